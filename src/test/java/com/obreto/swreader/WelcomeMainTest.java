/*
 * Exercises the start screens and the main tab host against the running server, using
 * Robolectric's paused main looper as the clock. welcome() opens the start screen and waits for
 * its pictures. idle() moves the looper clock by a given number of milliseconds, which steps the
 * countdown and the delayed hand-over to MainActivity exactly. The start screen's choice between
 * guide and ad depends on stored first-start state. In the first test, the first welcome() sees
 * the guide and later ones the ad; the ad-click test writes that state directly instead.
 */
package com.obreto.swreader;

import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obreto.swreader.view.activity.news.MainActivity;
import com.obreto.swreader.view.activity.news.WelcomeActivity;
import com.obreto.swreader.view.activity.news.WelcomeAdActivity;
import com.obreto.swreader.view.adapter.MainTabAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import yysd.common.mvp.BaseModel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welcome guide and ad, ad click, main tabs and back, the three page tabs. */
public class WelcomeMainTest extends AppTest {
    @Test
    public void guideFirstThenAdCountsDownOrIsSkipped() {
        WelcomeActivity guide = welcome();
        // The guide has three pages and shows no countdown.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.timer).getVisibility());

        WelcomeActivity ad = welcome();
        TextView timer = ad.findViewById(R.id.timer);
        assertTrue(timer.getText().toString().startsWith("跳过 "));
        // Polls in 100 ms steps, for at most 5 s, until the timer shows the switching text. A
        // fixed wait would depend on when the countdown began.
        for (int t = 0; t < 50 && !"正在跳转...".contentEquals(timer.getText()); t++) {
            idle(100); // the 4 s countdown ends 1 s before the switch
        }
        // No switch 850 ms after the switching text, then a switch 150 ms later. Together these
        // bracket the hand-over between 850 and 1000 ms after that text appears.
        idle(850);
        assertNull(next(ad));
        idle(150);
        assertStarted(MainActivity.class, next(ad));
        assertTrue(ad.isFinishing());

        WelcomeActivity skip = welcome();
        // Skipping starts MainActivity at once. The 5 s idle afterwards checks that the pending
        // timed switch does not start it a second time.
        skip.findViewById(R.id.timer).performClick();
        assertStarted(MainActivity.class, next(skip));
        idle(5000);
        assertNull(next(skip));

        // A third start, built directly. Backing out and destroying the screen must cancel the
        // timed switch; otherwise MainActivity would still open 5 s later.
        ActivityController<WelcomeActivity> back = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> ((ViewGroup) back.get().findViewById(R.id.pager)).getChildCount() > 0);
        back.get().onBackPressed();
        back.pause().stop().destroy();
        idle(5000); // the switch to the main screen no longer runs
        assertNull(next(back.get()));
    }

    @Test
    public void adClickIsCountedAndOpensAdPage() {
        // Setting first_start to false in the welcome preferences makes the screen show the ad
        // instead of the guide, without a prior start.
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome", 0).edit().putBoolean("first_start", false).commit();
        String url = SERVER + "ad/ad1";
        // Reading the count calls the counting request itself, which adds one. Example: before is
        // read as N; the tap in the app adds one and the second read adds another, so the second
        // read returns N + 2.
        int before = clicks(url);
        WelcomeActivity welcome = welcome();
        welcome.findViewById(R.id.image).performClick();
        // The count rises asynchronously, so the test waits for the app's log line before reading
        // it.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("广告访问数增加")));
        assertEquals(before + 2, clicks(url));
        Intent intent = next(welcome);
        assertStarted(WelcomeAdActivity.class, intent);
        assertEquals(url, intent.getStringExtra("url"));

        // The ad page loads the ad's own URL rather than an h5 path. Its back icon goes on to the
        // main screen instead of returning to the welcome screen.
        WelcomeAdActivity ad = open(WelcomeAdActivity.class, intent);
        assertEquals(url, page(ad, R.id.web));
        ad.findViewById(R.id.back_icon).performClick();
        assertStarted(MainActivity.class, next(ad));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() throws Exception {
        MainActivity main = open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager_id);
        Fragment[] pages = {new Fragment(), new Fragment()};
        // MainTabAdapter returns the very fragment instances it was given, by index.
        assertSame(pages[0], new MainTabAdapter(main.getSupportFragmentManager(), 1, pages).getItem(0));
        int[] buttons = {R.id.btn_special, R.id.btn_topic, R.id.btn_self, R.id.btn_main};
        // Buttons are clicked in the order special, topic, self, main. The expected page is
        // therefore (i + 1) % 4: 1, 2 and 3, then 0 for main.
        for (int i = 0; i < 4; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast. A second press soon after kills the process and
        // adds no new toast.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.dispatchKeyEvent(back);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
        // After 2.1 s the earlier press no longer counts. The third press acts as a first one
        // again: a second toast and no kill.
        Thread.sleep(2100);
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tabsLoadPagesOpenDetailsAndSearch() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Each row holds the page path the tab loads, the origin handed to search, the message
        // type and the detail screen that type opens.
        String[][] tabs = {
                {"/mobileIndex.do?channelId=shouye_1132&user_id=", "main", "article", "ArticleDelActivity"},
                {"/specialAndSearch?flag=1", "mainfind", "special", "SpecialDelActivity"},
                {"/topicAndSearch?channelId=index1&flag=1", "topic", "topic", "TopicDelActivity"}};
        // Each tab has its own web view id, looked up after its button has been clicked.
        int[] buttons = {R.id.btn_main, R.id.btn_special, R.id.btn_topic}, webs = {R.id.web, R.id.web_find, R.id.web_v};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            WebView web = main.findViewById(webs[i]);
            assertEquals(h5(tabs[i][0]), shadowOf(web).getLastLoadedUrl());
            // The ids 40, 41 and 42 differ per tab, so the extra checked below shows the message's
            // own id was passed on.
            js(web, "{\"type\":\"" + tabs[i][2] + "\",\"id\":\"4" + i + "\"}");
            Intent detail = next(main);
            assertTrue(detail.getComponent().getClassName().endsWith("." + tabs[i][3]));
            assertEquals("4" + i, detail.getStringExtra("id"));
            ((View) web.getParent()).findViewById(R.id.search_icon).performClick();
            // The icon clicked above is found under the web view's parent, so each tab's own
            // search icon is used rather than the first one in the activity.
            Intent search = next(main);
            assertEquals("com.obreto.swreader.view.activity.news.SearchActivity", search.getComponent().getClassName());
            assertEquals(tabs[i][1], search.getStringExtra("origin"));
            if (i == 0) {
                // On the first tab, a channal message reloads the same web view with that channel
                // id instead of starting a screen.
                js(web, "{\"type\":\"channal\",\"id\":\"c7\"}");
                assertEquals(h5("/mobileIndex.do?channelId=c7"), shadowOf(web).getLastLoadedUrl());
                assertNull(next(main));
            }
        }
    }

    /**
     * Opens the welcome screen and waits until its pages show their pictures. Each picture fades in
     * when it arrives, and Robolectric runs the fade's frames at once, moving the clock on by them;
     * waiting here keeps such jumps out of the countdown's timing.
     */
    private static WelcomeActivity welcome() {
        WelcomeActivity a = open(WelcomeActivity.class);
        ViewGroup pager = a.findViewById(R.id.pager);
        // Every child's image must be set, and at least one child must exist; an empty pager would
        // otherwise pass the loop.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) {
                    return false;
                }
            }
            return pager.getChildCount() > 0;
        });
        return a;
    }

    private static void idle(long ms) {
        // idleFor advances the paused looper's clock and runs only the tasks that fall due within
        // it, so delays are stepped exactly.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static int clicks(String url) {
        // Blocks on the server call and parses the count it returns. The same call also adds a
        // click, as the before + 2 check relies on.
        return Integer.parseInt(BaseModel.apiService.addWelcomeAdCount("1", url).blockingFirst().getDataList());
    }
}
