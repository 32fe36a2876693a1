/*
 * Checks text against password, mobile-number and email patterns, with each check returning false
 * for null, and turns a string into its lowercase hex SHA-256 digest.
 */
package yysd.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 文字校验工具
 */
public class TextUtil {
    // 密码：6-20 位的字母、数字、字符
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9\\p{Punct}]{6,20}$");
    // 手机号：1[3-9] 开头的 11 位数字
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 邮箱
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean rexCheckPassword(String str) {
        // \p{Punct} covers ASCII punctuation only, so a space fails: "ab 1" is rejected, as is any
        // length outside 6 to 20.
        return str != null && PASSWORD.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    // 密码的 SHA-256 摘要（十六进制），本地只存它，不存明文
    public static String sha256(String str) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two lowercase hex digits, so 32 digest bytes give 64
                // characters; a byte of -1 prints as "ff", with no sign.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
