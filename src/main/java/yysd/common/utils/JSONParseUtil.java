/*
 * Parses JSON into an instance of the given class with one shared Gson.
 */
package yysd.common.utils;

import com.google.gson.Gson;

/**
 * JSON 解析工具
 */
public class JSONParseUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
