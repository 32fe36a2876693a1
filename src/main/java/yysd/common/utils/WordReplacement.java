/*
 * Masks every printable ASCII character, space through tilde, with an asterisk when set as a
 * field's transformation method; other characters show unchanged.
 */
package yysd.common.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 密码输入框显示为 "*"：可输入的字母、数字、字符都替换成 "*"
 */
public class WordReplacement extends ReplacementTransformationMethod {
    private static final char[] ORIGINAL = new char[0x7f - 0x20];
    private static final char[] REPLACEMENT = new char[0x7f - 0x20];

    static {
        // 0x7f - 0x20 gives 95 slots, 0x20 through 0x7e, paired by index with an asterisk.
        for (int i = 0; i < ORIGINAL.length; i++) {
            ORIGINAL[i] = (char) (0x20 + i);
            REPLACEMENT[i] = '*';
        }
    }

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
