package com.obreto.swreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;
import yysd.common.mvp.BaseModel;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the stub server runs and the app points at it before any of its
 * classes builds Retrofit; replies come back on the io thread and are delivered on the main
 * looper, which waitFor runs until the condition holds. Each Robolectric sandbox loads these classes
 * anew: only the first starts the server, the others use its address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        if (System.getProperty("swreader.server") == null) {
            StubServer.start();
        }
    }

    /** The stub server's base address, set by its start above. */
    public static final String SERVER = System.getProperty("swreader.server");
    /** The security question of the users register gives, one of the server's list. */
    public static final String Q = "您出生的城市是？";

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The address of a page of the server's mobile_h5. */
    public static String h5(String path) {
        return SERVER + "mobile_h5" + path;
    }

    /** The address last loaded by the activity's WebView web. */
    public static String page(Activity a, int web) {
        return Shadows.shadowOf((WebView) a.findViewById(web)).getLastLoadedUrl();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the screen with the String extras given as name, value, name, value... */
    public static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return open(c, i);
    }

    /** The page calls the bridge "test" with json. */
    public static void js(WebView web, String json) throws Exception {
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("test");
        Method m = bridge.getClass().getDeclaredMethod("h5CallAppAnd2And3", String.class);
        m.setAccessible(true);
        m.invoke(bridge, json);
    }

    /** Registers a user through the app's API as the register screen does (question Q, answer "上海"); gives its id. */
    public static String register(String name, String password) {
        Map<String, String> m = new HashMap<>();
        m.put("user_name", name);
        m.put("password", password);
        m.put("pw_question", Q);
        m.put("pw_answer", "上海");
        m.put("gender", "1");
        return BaseModel.apiService.doRegister(m).blockingFirst().getDataList();
    }
}
