/*
 * Pins the validation rules in TextUtil, the success and error paths of CustomObserver against
 * live replies, and what the DES self-check prints. Each test stands alone. desTestRuns swaps
 * System.out and System.err for the call and restores them in finally, so a throwing main cannot
 * leave them redirected.
 */
package com.obreto.swreader.rules;

import com.obreto.swreader.AppTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.utils.TextUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the account screens rest on, CustomObserver's split of replies, and what the DES check prints. */
public class RulesTest extends AppTest {
    @Test
    public void textRules() {
        // Length bounds: 5 characters fail, 6 and 20 pass, 21 fail. A space or non-ASCII letters
        // fail at any length, and null is refused rather than throwing.
        assertFalse(TextUtil.rexCheckPassword("ab12!"));
        assertTrue(TextUtil.rexCheckPassword("ab12!?"));
        assertTrue(TextUtil.rexCheckPassword("abcdefghij0123456789"));
        assertFalse(TextUtil.rexCheckPassword("abcdefghij0123456789x"));
        assertFalse(TextUtil.rexCheckPassword("ab 1234"));
        assertFalse(TextUtil.rexCheckPassword("密码12345"));
        assertFalse(TextUtil.rexCheckPassword(null));
        // Exactly 11 digits are needed: 10 and 12 fail. 199 passes while 129 fails, so the second
        // digit is restricted.
        assertTrue(TextUtil.isPhone("19912345678"));
        assertFalse(TextUtil.isPhone("12912345678"));
        assertFalse(TextUtil.isPhone("1381234567"));
        assertFalse(TextUtil.isPhone("138123456789"));
        // Dots, underscores and plus are allowed before the @. A domain without a dot, an empty
        // local part or a space all fail.
        assertTrue(TextUtil.isEmail("a_b.c+d@mail.example.cn"));
        assertFalse(TextUtil.isEmail("a@b"));
        assertFalse(TextUtil.isEmail("@b.cn"));
        assertFalse(TextUtil.isEmail("a b@c.cn"));
        assertTrue(TextUtil.isEmpty(null));
        assertTrue(TextUtil.isEmpty(""));
        // Whitespace is not empty: only null and the empty string count.
        assertFalse(TextUtil.isEmpty(" "));
    }

    /** Retrofit's RxJava 2 calls run on the subscribing thread: each reply has arrived on return. */
    @Test
    public void observerSplitsReplies() {
        List<Object> got = new ArrayList<>();
        CustomObserver<Object> observer = new CustomObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                got.add(o);
            }

            @Override
            public void onError(Throwable e) {
                got.add(e.getMessage());
            }
        };
        // The first reply is a success, and its data list reaches onSuccess. The login with an
        // unknown name fails, and the server's message reaches onError. The indexes below rely on
        // each reply arriving before the next call.
        BaseModel.apiService.getMiBaoQList().subscribe((CustomObserver) observer);
        BaseModel.apiService.doLogin("nobody" + System.nanoTime(), "x", "d").subscribe((CustomObserver) observer);
        assertTrue(((List<?>) got.get(0)).contains("您母亲的姓名是？"));
        assertEquals("用户名或密码错误", got.get(1));
    }

    @Test
    public void desTestRuns() {
        // Both streams go into one buffer, since the self-check's output may appear on either of
        // them.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        try {
            yysd.common.encrypt.Test.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // The check must report that no key is held and nothing is decoded, and it must never
        // print an encoded text.
        assertTrue(printed.toString().contains("java.lang.Exception: DES: no key is held, nothing is decoded"));
        assertFalse(printed.toString().contains("DES encode text is"));
    }
}
