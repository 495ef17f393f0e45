/*
 * Runs each home activity under Robolectric through the Screens helpers and checks what a user
 * sees. Each screen has four pages with its site loaded on the first, and keeps that site after a
 * system recreation. Later pages load the URLs they were given. Leaving takes two back presses,
 * and back navigates the WebView while it has history. HOME_SCREENS and SITES are parallel lists,
 * so index i pairs a screen with its expected first URL.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import co.telnofen.bxsdkdemo.ui.xiaomi.jita.MainJiTaActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.baotuwang.MainBaoTuWangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.fuzhuang.MainFuZhuangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.nuoxin.MainNuoXinActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.wotuwang.MainWoTuWangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.ypyg.MainYpYgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static co.telnofen.bxsdkdemo.Screens.keyDown;
import static co.telnofen.bxsdkdemo.Screens.lastUrl;
import static co.telnofen.bxsdkdemo.Screens.page;
import static co.telnofen.bxsdkdemo.Screens.pager;
import static co.telnofen.bxsdkdemo.Screens.pressBack;
import static co.telnofen.bxsdkdemo.Screens.start;
import static co.telnofen.bxsdkdemo.Screens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The six home screens: start, their pages, and leaving with a double back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private static final String EXIT_HINT = "再按一次退出APP";
    private static final List<Class<? extends Activity>> HOME_SCREENS = Arrays.asList(
            MainJiTaActivity.class, MainBaoTuWangActivity.class, MainFuZhuangActivity.class,
            MainNuoXinActivity.class, MainWoTuWangActivity.class, MainYpYgActivity.class);

    /**
     * Kept in HOME_SCREENS order. The loops run to SITES.length, so a screen added to only one
     * list would go unchecked or be paired with the wrong URL.
     */
    private static final String[] SITES = {"https://www.jitatang.com/", "https://m.ibaotu.com/",
            "https://www.eeff.net/plugin.php?id=xigua_hb", "http://wx01.lecake.com/h5/",
            "https://m.ooopic.com/", "https://www.1p1g.com/"};

    @Test
    public void eachHomeScreenOpensItsSiteOnPageZero() {
        for (int i = 0; i < SITES.length; i++) {
            Activity activity = start(HOME_SCREENS.get(i));
            assertEquals(4, pager(activity).getAdapter().getCount());
            assertEquals(0, pager(activity).getCurrentItem());
            assertEquals(SITES[i], lastUrl(page(activity, 0)));
            // Only index 0, the JiTa screen, is expected to show its tab bar; every other screen
            // must hide it.
            assertEquals("tab bar of " + activity, i == 0, activity.findViewById(R.id.tl_title).isShown());
        }
    }

    @Test
    public void aHomeScreenThatTheSystemRecreatesStillOpensItsSite() {
        for (int i = 0; i < SITES.length; i++) {
            // setup drives the activity to resumed. recreate then destroys it and builds a new
            // instance whose fragment manager restores the saved fragments.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(HOME_SCREENS.get(i)).setup();
            controller.recreate();
            // Runs the work queued on the main looper so the restored page has finished setting up
            // before it is checked.
            ShadowLooper.idleMainLooper();
            // The pager hands on the page that the fragment manager restored, not a new one.
            Fragment restored = ((FragmentActivity) controller.get()).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager_home + ":0");
            // This passes only if the restored fragment recovers its URL without its factory being
            // called again.
            assertEquals(SITES[i], lastUrl(restored.getView()));
        }
    }

    @Test
    public void laterPagesLoadTheUrlTheyWereGiven() {
        Object[][] screens = {
                {MainBaoTuWangActivity.class, "https://www.1p1g.com/"},
                {MainNuoXinActivity.class, "https://www.1p1g.com/"},
                {MainYpYgActivity.class, "https://www.1p1g.com/"},
                {MainFuZhuangActivity.class, "http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<? extends Activity>) screen[0]);
            // Page 0 is covered by the first test; here pages 1 to 3 of each screen must all load
            // the single URL given for it.
            for (int index = 1; index < 4; index++) {
                assertEquals(screen[1], lastUrl(page(activity, index)));
            }
        }
    }

    @Test
    public void doubleBackSendsEveryHomeScreenToTheLauncher() throws Exception {
        for (Class<? extends Activity> screen : HOME_SCREENS) {
            Activity activity = start(screen);
            pressBack(activity);
            assertEquals(EXIT_HINT, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());

            // A 200 ms wait falls inside the exit window, so the second press counts as a double
            // back; the next test shows that a 1500 ms wait falls outside it.
            Thread.sleep(200);
            pressBack(activity);
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_MAIN, home.getAction());
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            // The screen is expected to send an ACTION_MAIN intent with the home category, not to
            // finish itself.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backAfterTheExitWindowOnlyShowsTheHintAgain() throws Exception {
        Activity activity = start(MainYpYgActivity.class);
        pressBack(activity);
        Thread.sleep(1500);
        pressBack(activity);
        // Both presses showed the hint and neither started the launcher, so the window had lapsed
        // and the second press counted as a new first press.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(EXIT_HINT, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesBackInTheWebViewWhileItHasHistory() throws Exception {
        // These are page 0 of each of the five sites plus the JiTa result screen; MainYpYgActivity
        // is not among them.
        List<View> pages = Screens.webPages();
        for (View page : pages) {
            WebView webView = webView(page);
            // With no history the listener declines the key, so back can reach the activity.
            assertFalse("no history yet", keyDown(webView, KeyEvent.KEYCODE_BACK));

            // Two history entries give the WebView a page to go back to; the shadow counts goBack
            // calls without navigating.
            shadowOf(webView).pushEntryToHistory("https://www.jitatang.com/");
            shadowOf(webView).pushEntryToHistory("https://www.jitatang.com/a/1.html");
            assertTrue(keyDown(webView, KeyEvent.KEYCODE_BACK));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            // Only the back key is consumed; ENTER must pass through.
            assertFalse("other keys pass", keyDown(webView, KeyEvent.KEYCODE_ENTER));
        }
    }
}
