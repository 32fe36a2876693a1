/*
 * Stand-in for the app's backend server (API.APP_ADDR), which can't be had. A small HTTP server on
 * 127.0.0.1 that answers every call of yysd.common.network.APIService under mobile_data/ in the
 * envelope of BaseRequestMode: respCode "0" and the dataList on success, respCode "1" and a
 * Chinese respMsg on failure. Users, tokens, profiles, avatars, comments and ad clicks are kept in
 * memory; welcome pictures, security questions, search tags, texts and share data come from the
 * resource /server/data.json, where "{base}" stands for this server's address. Pictures under img/
 * are a tiny PNG, uploaded avatars are served back under avatar/, ads under ad/.
 * Membership activation (activateFrontUser) is a licence check: it is always refused.
 * start() runs the server once per class loader at a free port and sets the system property
 * swreader.server to its address.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static String base;
    private static JsonObject data;
    private static int lastId = 1000;
    private static int avatarCount = 0;
    private static final Map<String, User> users = new HashMap<>();      // by user id
    private static final Map<String, String> names = new HashMap<>();    // user name -> user id
    private static final Map<String, String> linked = new HashMap<>();   // "platform:account" -> user id
    private static final Map<String, Integer> adClicks = new HashMap<>();

    private static class User {
        String id, name, password, question, answer, token;
        String gender = "", phone = "", email = "", avatar = "";
        byte[] avatarBytes;
        boolean mayReset;
        int browse, favorite, comments;
    }

    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static synchronized String start() {
        if (base == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                try (InputStream in = StubServer.class.getResourceAsStream("/server/data.json")) {
                    data = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", address), JsonObject.class);
                }
                server.createContext("/", StubServer::handle);
                server.start();
                base = address;
                System.setProperty("swreader.server", base);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("/avatar/")) {
                byte[] img = avatar(name.replaceFirst("\\..*", ""));
                send(ex, img == null ? 404 : 200, "image/jpeg", img);
            } else if (path.startsWith("/ad/")) {
                String page = "<html><body><img src=\"" + base + "img/" + name + ".png\" width=\"100%\"></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/mobile_data/")) {
                Map<String, Object> reply = new LinkedHashMap<>();
                try {
                    Object dataList = call(name, q);
                    reply.put("respCode", "0");
                    reply.put("respMsg", "成功");
                    reply.put("dataList", dataList);
                } catch (Fail f) {
                    reply.put("respCode", "1");
                    reply.put("respMsg", f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", null);
            }
        } finally {
            ex.close();
        }
    }

    private static synchronized byte[] avatar(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.avatarBytes;
    }

    private static synchronized Object call(String name, Map<String, String> q) {
        switch (name) {
            case "logon_signup": {
                String userName = need(q, "user_name", "用户名不能为空");
                String password = need(q, "password", "密码不能为空");
                String question = need(q, "pw_question", "请选择密保问题");
                String answer = need(q, "pw_answer", "请填写密保答案");
                if (names.containsKey(userName)) throw new Fail("用户名已存在");
                if (!data.getAsJsonArray("questions").contains(GSON.toJsonTree(question))) throw new Fail("密保问题无效");
                User u = newUser(userName);
                u.password = password;
                u.question = question;
                u.answer = answer;
                u.gender = q.getOrDefault("gender", "");
                names.put(userName, u.id);
                return u.id;
            }
            case "logon_signon": {
                User u = users.get(names.get(q.get("user_name")));
                if (u == null || !Objects.equals(u.password, q.get("password"))) throw new Fail("用户名或密码错误");
                u.token = UUID.randomUUID().toString();
                return map("user_id", u.id, "access_token", u.token);
            }
            case "otherPlatform": {
                String key = need(q, "platform", "授权信息不完整") + ":" + need(q, "user_id", "授权信息不完整");
                User u = users.get(linked.get(key));
                if (u == null) {
                    u = newUser(q.getOrDefault("nickname", ""));
                    u.avatar = q.getOrDefault("headImg", "");
                    u.gender = q.getOrDefault("sex", "");
                    linked.put(key, u.id);
                }
                return u.id;
            }
            case "logon_forget_password": {
                User u = users.get(names.get(q.get("user_name")));
                if (u == null) throw new Fail("用户不存在");
                if (!u.question.equals(q.get("pw_question")) || !u.answer.equals(q.get("pw_answer"))) throw new Fail("密保答案错误");
                u.mayReset = true;
                return u.id;
            }
            case "reset_password": {
                User u = user(q.get("user_id"));
                if (!u.mayReset) throw new Fail("请先通过密保验证");
                u.password = need(q, "newPassword", "新密码不能为空");
                u.mayReset = false;
                return u.id;
            }
            case "logon_change_password": {
                User u = user(q.get("user_id"));
                if (u.password == null || !u.password.equals(q.get("oldPassword"))) throw new Fail("原密码错误");
                u.password = need(q, "newPassword", "新密码不能为空");
                return u.id;
            }
            case "profile_info": {
                User u = user(q.get("user_id"));
                return map("avatar", u.avatar, "sex", u.gender, "phone", u.phone, "email", u.email, "name", u.name);
            }
            case "profile_change": {
                User u = user(q.get("user_id"));
                if (!q.containsKey("phone") && !q.containsKey("email") && !q.containsKey("gender")) throw new Fail("没有要修改的内容");
                u.phone = q.getOrDefault("phone", u.phone);
                u.email = q.getOrDefault("email", u.email);
                u.gender = q.getOrDefault("gender", u.gender);
                return u.id;
            }
            case "profile_change_avatar": {
                User u = user(q.get("user_id"));
                try {
                    u.avatarBytes = Base64.getMimeDecoder().decode(need(q, "body", "头像不能为空"));
                } catch (IllegalArgumentException e) {
                    throw new Fail("头像格式错误");
                }
                u.avatar = base + "avatar/" + u.id + "." + q.getOrDefault("ext", "jpg") + "?v=" + (++avatarCount);
                return u.avatar;
            }
            case "login_info": {
                User u = user(q.get("user_id"));
                return map("nickName", u.name, "browseCount", String.valueOf(u.browse), "favoriteCount", String.valueOf(u.favorite),
                        "commentCount", String.valueOf(u.comments), "leaguer", "false", "headImg", u.avatar);
            }
            case "commit_comment":
                return comment(q.get("user_id"), "article:" + need(q, "article_id", "文章不存在"), q.get("comment_content"));
            case "activity_comment":
                return comment(q.get("talker_id"), "topic:" + need(q, "topic_id", "话题不存在"), q.get("talk_content"));
            case "heatRank": {
                int page;
                try {
                    page = Integer.parseInt(q.get("currentPage"));
                } catch (NumberFormatException e) {
                    throw new Fail("页码无效");
                }
                JsonArray tags = data.getAsJsonArray("tags");
                if (page < 1) throw new Fail("页码无效");
                JsonArray labels = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(tags.size(), page * PAGE_SIZE); i++) labels.add(tags.get(i));
                return map("labelList", labels, "totalLabel", String.valueOf(Math.max(1, (tags.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
            }
            case "app_start": {
                JsonElement pictures = data.getAsJsonObject("pictures").get(String.valueOf(q.get("pic_type")));
                return pictures == null ? new JsonArray() : pictures;
            }
            case "advertisementClick": {
                String id = need(q, "advertisement_id", "广告不存在");
                boolean known = false;
                for (JsonElement ad : data.getAsJsonObject("pictures").getAsJsonArray("2")) {
                    known |= id.equals(ad.getAsJsonObject().get("articleId").getAsString());
                }
                if (!known) throw new Fail("广告不存在");
                adClicks.merge(id, 1, Integer::sum);
                return String.valueOf(adClicks.get(id));
            }
            case "logon_question":
                return data.get("questions");
            case "text_content": {
                JsonElement texts = data.getAsJsonObject("texts").get(String.valueOf(q.get("content_type")));
                if (texts == null) throw new Fail("内容不存在");
                return texts;
            }
            case "news_share": {
                String id = need(q, "article_id", "文章不存在");
                Map<String, Object> share = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("share").entrySet()) {
                    share.put(e.getKey(), e.getValue().getAsString().replace("{id}", id));
                }
                return share;
            }
            case "activateFrontUser":
                throw new Fail("激活码无效");
            default:
                throw new Fail("接口不存在");
        }
    }

    private static Object comment(String userId, String target, String text) {
        User u = users.get(userId);
        if (u == null) throw new Fail("请先登录");
        if (text == null || text.trim().isEmpty()) throw new Fail("评论内容不能为空");
        if (text.length() > 200) throw new Fail("评论内容不能超过200字");
        u.comments++;
        return String.valueOf(u.comments);
    }

    private static User newUser(String name) {
        User u = new User();
        u.id = String.valueOf(++lastId);
        u.name = name;
        users.put(u.id, u);
        return u;
    }

    private static User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private static String need(Map<String, String> q, String key, String msg) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new Fail(msg);
        return v;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
    }
}
