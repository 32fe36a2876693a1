/*
 * Runs the app's launch path end to end and mostly prints what each screen shows rather than
 * asserting. It starts WelcomeActivity twice, then lets the timed hand-over to MainActivity run,
 * then draws the main screen into a bitmap. The recursive print walks the decor view tree, skips
 * hidden subtrees and shows web views by their last loaded URL. Order matters: the first start is
 * finished before the second, and the clocks are moved on before the next intent is read.
 */
package com.obreto.swreader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obreto.swreader.view.activity.news.MainActivity;
import com.obreto.swreader.view.activity.news.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;

/**
 * The app's start under Robolectric, its host here (README: mvn -B test -Dtest=StartApp; the
 * normal test run leaves it out). The launcher is started twice, as Android starts an app: the
 * first start shows the guide, a later one the ad, which hands over to MainActivity after 5 s.
 * Prints what each screen shows and writes the main screen to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for the wait that follows.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        waitFor(() -> ((ViewGroup) first.findViewById(R.id.pager)).getChildCount() > 0);
        print("first start", first);
        first.finish();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        waitFor(() -> ((ViewGroup) welcome.findViewById(R.id.pager)).getChildCount() > 0);
        print("later start", welcome);
        // Both clocks are moved. SystemClock.sleep advances Robolectric's system clock, and
        // idleFor runs main-looper work that falls due within those 5 s, so posted delayed work
        // such as the hand-over gets to run.
        SystemClock.sleep(5000);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = next(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The intent the welcome screen started is used as it is, so MainActivity receives
        // whatever extras it carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> true);
        View decor = main.getWindow().getDecorView();
        print("main screen", main);
        // createBitmap throws if either size is 0, so this depends on layout having run during
        // setup. NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run from. The target directory must
        // already exist there, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so returning here
        // prunes the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // A WebView is also a ViewGroup, so its children are still visited below. Text views with
        // empty text are skipped to keep blank lines out of the output.
        if (view instanceof WebView) {
            System.out.println("[web] " + Shadows.shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited depth first in child order, so the output follows the layout's
        // nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
