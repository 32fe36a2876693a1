/*
 * Encodes a bitmap as Base64 text of its JPEG bytes and saves such text in a private preferences
 * file. The two static methods share no state, so a caller encodes first and then stores the
 * result.
 */
package com.obreto.swreader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 头像的 Base64 存取
 */
public class SharePrefrenceTools {
    private static final String NAME = "head_image";
    private static final String KEY = "base64";

    // 图片压缩为 JPEG 后转为 Base64 字符串
    public static String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 60 of 100; the compressed bytes stay in memory until they are encoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    // 保存头像的 Base64 字符串
    public static void putBase64(Context context, String base64) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY, base64).apply();
    }
}
