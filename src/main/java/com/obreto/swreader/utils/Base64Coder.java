/*
 * Encodes bytes to Base64 text using Android's Base64 with its DEFAULT flags.
 */
package com.obreto.swreader.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Coder {

    // 编码并每 76 个字符换行
    public static String encodeLines(byte[] in) {
        return Base64.encodeToString(in, Base64.DEFAULT);
    }
}
