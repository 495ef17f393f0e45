/*
 * Checks the JiTa screen under Robolectric. Its four tabs switch the no-scroll pager at once and
 * swap icons. Home links either open JiTaResultActivity or are consumed on the spot. The result
 * screen delays showing each page, shows a loading dialog meanwhile, and answers ad requests with
 * empty responses. Views are found by the same ids the binding classes use, and title bar children
 * by TitleView's order.
 */
package co.telnofen.bxsdkdemo;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.ui.xiaomi.jita.JiTaResultActivity;
import co.telnofen.bxsdkdemo.ui.xiaomi.jita.MainJiTaActivity;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static co.telnofen.bxsdkdemo.Screens.client;
import static co.telnofen.bxsdkdemo.Screens.lastUrl;
import static co.telnofen.bxsdkdemo.Screens.page;
import static co.telnofen.bxsdkdemo.Screens.pager;
import static co.telnofen.bxsdkdemo.Screens.request;
import static co.telnofen.bxsdkdemo.Screens.start;
import static co.telnofen.bxsdkdemo.Screens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The JiTa screen: its tabs, and links opened in the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JiTaTest {
    private static final String LINK = "https://www.jitatang.com/a/1.html";

    @Test
    public void tappingATabShowsItsPageAtOnce() {
        MainJiTaActivity activity = start(MainJiTaActivity.class);
        CommonTabLayout tabs = activity.findViewById(R.id.tl_title);
        ViewPager pager = pager(activity);
        String[] titles = {"首页", "课堂", "推荐", "教学"};
        String[] urls = {"https://www.jitatang.com/", "https://www.jitatang.com/jiaocheng",
                "https://www.jitatang.com/product/", "https://www.jitatang.com/video"};
        int[] icons = {R.mipmap.home_bar_12, R.mipmap.home_bar_22, R.mipmap.home_bar_32, R.mipmap.home_bar_52};
        int[] selectedIcons = {R.mipmap.home_bar_12_sel, R.mipmap.home_bar_22_sel, R.mipmap.home_bar_32_sel,
                R.mipmap.home_bar_52_sel};
        assertEquals(4, tabs.getTabCount());
        // Clicks run from the last tab down so that each one changes the selection; the screen
        // opens on tab 0, so clicking tab 0 first would change nothing.
        for (int i = 3; i >= 0; i--) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            // Finishes any pending scroll and runs the queued work, so the checks see the settled
            // state.
            pager.computeScroll();
            ShadowLooper.idleMainLooper();

            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
            assertEquals(selectedIcons[i], iconOf(tabs, i));
            // Tab (i + 1) % 4 was the previous selection, for example tab 0 when i = 3, so it must
            // now show its unselected icon.
            assertEquals(icons[(i + 1) % 4], iconOf(tabs, (i + 1) % 4));
            assertEquals(i, pager.getCurrentItem());
            // Without an animation the pager lands on page i at once: with a width of w, clicking
            // tab 2 must leave scrollX at exactly 2w.
            assertEquals("no page-switch animation", i * pager.getWidth(), pager.getScrollX());
            assertEquals(urls[i], lastUrl(page(activity, i)));
        }
        long now = SystemClock.uptimeMillis();
        // A touch at (300, 100) that would start a swipe; the pager must neither intercept nor
        // consume it, so pages change only through the tabs.
        MotionEvent swipe = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0);
        assertFalse(pager.onInterceptTouchEvent(swipe));
        assertFalse(pager.onTouchEvent(swipe));
    }

    @Test
    public void aLinkOnTheHomeOpensInTheResultScreen() {
        MainJiTaActivity home = start(MainJiTaActivity.class);
        View page = page(home, 0);
        // A return of true means the home page consumed the link, and the test expects that to
        // start the result screen.
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), LINK));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(JiTaResultActivity.class.getName(), intent.getComponent().getClassName());

        JiTaResultActivity result = start(JiTaResultActivity.class, intent);
        assertEquals(LINK, lastUrl(result.getWindow().getDecorView()));
        ViewGroup title = result.findViewById(R.id.tv_title);
        // Child 1 of the TitleView is the title text and child 0 the back control; here the back
        // control must be visible, and clicking it must finish the screen.
        assertEquals("内容", ((TextView) title.getChildAt(1)).getText().toString());
        assertTrue(title.getChildAt(0).isShown());
        title.getChildAt(0).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void theHomeKeepsPortalLinksAndHidesItsTitleBack() {
        MainJiTaActivity home = start(MainJiTaActivity.class);
        View page = page(home, 0);
        // A portal link is consumed, but it must start nothing and must not leave the home screen.
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), "https://m.portal.example/app/index.php?a=1"));
        assertNull(shadowOf(home).getNextStartedActivity());
        ViewGroup title = page.findViewById(R.id.tv_title);
        assertEquals("首页", ((TextView) title.getChildAt(1)).getText().toString());
        assertFalse(title.getChildAt(0).isShown());
    }

    @Test
    public void theResultScreenShowsAPageHalfASecondAfterItFinishes() {
        JiTaResultActivity result = start(JiTaResultActivity.class, new Intent().putExtra("webUrl", LINK));
        WebView webView = result.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The WebView starts hidden and appears only after 500 ms of main-looper time.
        assertEquals(View.GONE, webView.getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());

        // A further link loads in place: the client returns false, shows the loading dialog and
        // hides the WebView again.
        assertFalse("loads in place", client.shouldOverrideUrlLoading(webView, LINK + "?p=2"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, webView.getVisibility());

        client.onPageFinished(webView, LINK + "?p=2");
        // 499 ms after the page finishes nothing has changed yet; one more millisecond, reaching
        // 500, shows the WebView and dismisses the dialog, which pins the delay at exactly half a
        // second.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, webView.getVisibility());
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theResultScreenAnswersAdRequestsEmpty() throws Exception {
        JiTaResultActivity result = start(JiTaResultActivity.class, new Intent().putExtra("webUrl", LINK));
        WebView webView = result.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Host matching is expected to ignore case; each ad request must get a response with no
        // data, so the resource stays empty.
        for (String ad : new String[]{"https://pos.baidu.com/s?id=1", "https://Stats.G.DoubleClick.net/x.js"}) {
            WebResourceResponse response = client.shouldInterceptRequest(webView, request(ad));
            assertNotNull(ad, response);
            assertNull(response.getData());
        }
        // Ordinary pages, a URL that names an ad host only in its query, and a non-http scheme
        // must all get null, which lets the WebView load them normally.
        for (String page : new String[]{LINK, "https://www.jitatang.com/?ref=doubleclick.net", "about:blank"}) {
            assertNull(page, client.shouldInterceptRequest(webView, request(page)));
        }
    }

    private static int iconOf(CommonTabLayout tabs, int index) {
        // Robolectric's shadow of the drawable records the resource id it was created from.
        return shadowOf(tabs.getIconView(index).getDrawable()).getCreatedFromResId();
    }
}
