/*
 * Stand-in for ShareSDK's PlatformDb (see ShareSDK): the signed-in account of a platform.
 * exportData gives it as JSON with the keys userID, nickname, icon, gender and token, or "" when
 * no account is signed in. The stand-in has no icon and no gender: both are "".
 */
package cn.sharesdk.framework;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {
    private String userId = "";
    private String userName = "";
    private String token = "";

    void set(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        this.token = Integer.toHexString((userId + ":" + userName).hashCode());
    }

    void clear() {
        userId = "";
        userName = "";
        token = "";
    }

    public String exportData() {
        if (userId.isEmpty()) {
            return "";
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("userID", userId);
        data.put("nickname", userName);
        data.put("icon", getUserIcon());
        data.put("gender", getUserGender());
        data.put("token", token);
        return new Gson().toJson(data);
    }

    public String getToken() {
        return token;
    }

    public String getUserGender() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
