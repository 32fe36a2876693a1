/*
 * Writes error-level log messages, under the fixed tag "swreader" unless the caller gives a tag.
 */
package yysd.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class L {
    private static final String TAG = "swreader";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Log 不接受 null 信息
        Log.e(tag, String.valueOf(msg));
    }
}
