/*
 * Shows a toast of short or long length; both shortcuts pass their message to show, which builds
 * the toast and displays it at once.
 */
package yysd.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    // duration: Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
