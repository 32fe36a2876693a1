/*
 * Formats epoch-millisecond strings as dates and passes any other text through.
 */
package yysd.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 毫秒时间戳转成 pattern 格式的日期；不是时间戳时原样返回
     */
    public static String getWantDate(String time, String pattern) {
        // Only digits-only text is parsed; "", "abc" or "-5" come back unchanged and null becomes
        // "". A digit string beyond the long range makes Long.parseLong throw.
        if (time == null || !time.matches("\\d+")) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(time)));
    }
}
