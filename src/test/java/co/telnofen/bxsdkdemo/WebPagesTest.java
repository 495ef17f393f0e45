/*
 * Exercises the WebViewClient and WebChromeClient that each site's first web page installs. Each
 * test starts the site activity, takes page 0 and calls the client callbacks directly with chosen
 * URLs. It then checks what the callbacks leave behind: override results, the visibility of the
 * WebView and the loading view, the strings handed to loadUrl, intercepted asset responses, toasts
 * and dialogs.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.telnofen.bxsdkdemo.ui.xiaomi.jita.MainJiTaActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.baotuwang.MainBaoTuWangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.fuzhuang.MainFuZhuangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.nuoxin.MainNuoXinActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.wotuwang.MainWoTuWangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static co.telnofen.bxsdkdemo.Screens.bytes;
import static co.telnofen.bxsdkdemo.Screens.client;
import static co.telnofen.bxsdkdemo.Screens.lastUrl;
import static co.telnofen.bxsdkdemo.Screens.page;
import static co.telnofen.bxsdkdemo.Screens.request;
import static co.telnofen.bxsdkdemo.Screens.start;
import static co.telnofen.bxsdkdemo.Screens.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages' own rules, through the clients that each page installed in its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The clients answer this image URL from bundled assets. Any other URL on the same host must
     * not be intercepted.
     */
    private static final String PLACEHOLDER =
            "http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png";
    private static final String APP_PAGE = "https://3g.scw98.com/app/index.php?i=2";

    @Test
    public void baoTuWangAndNuoXinDropLinksToTheAppPage() {
        for (Class<? extends Activity> site : Arrays.asList(MainBaoTuWangActivity.class,
                MainNuoXinActivity.class)) {
            View page = page(start(site), 0);
            // Returning true means the client handled the URL itself, so the WebView never
            // navigates to the app page. An ordinary list link returns false and loads normally.
            assertTrue(client(page).shouldOverrideUrlLoading(webView(page), APP_PAGE));
            assertFalse(client(page).shouldOverrideUrlLoading(webView(page), "https://m.ibaotu.com/list/1.html"));
        }
    }

    @Test
    public void fuZhuangDropsPublishLinksAndHidesLoginPages() {
        View page = page(start(MainFuZhuangActivity.class), 0);
        WebView webView = webView(page);
        View loadView = page.findViewById(R.id.load_view);
        WebViewClient client = client(page);
        client.onPageFinished(webView, "https://www.eeff.net/plugin.php?id=xigua_hb");

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.eeff.net/plugin.php?id=xigua_hb&ac=pub"));
        // After onPageFinished the loading view is gone. A dropped publish link leaves it gone,
        // while a followed category link shows it again for the new load.
        assertEquals(View.GONE, loadView.getVisibility());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.eeff.net/plugin.php?id=xigua_hb&ac=cat"));
        assertEquals(View.VISIBLE, loadView.getVisibility());

        // Ordinary pages keep the WebView visible at page start; the login and register pages
        // below must hide it.
        client.onPageStarted(webView, "https://www.eeff.net/forum.php?mod=list", null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        for (String hidden : new String[]{"https://www.eeff.net/member.php?action=login",
                "https://www.eeff.net/member.php?mod=register"}) {
            // Resetting before each URL keeps a GONE left by the previous URL from passing the
            // assertion on its own.
            webView.setVisibility(View.VISIBLE);
            client.onPageStarted(webView, hidden, null);
            assertEquals(hidden, View.GONE, webView.getVisibility());
        }
    }

    @Test
    public void woTuWangHidesThePageBehindTheLoadingViewForLogin() {
        View page = page(start(MainWoTuWangActivity.class), 0);
        WebView webView = webView(page);
        View loadView = page.findViewById(R.id.load_view);
        WebViewClient client = client(page);
        client.onPageFinished(webView, "https://m.ooopic.com/");

        // Both links are followed (false). An ordinary link keeps the page visible, but the login
        // link hides the WebView and shows the loading view over it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.ooopic.com/pic_1.html"));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, loadView.getVisibility());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.ooopic.com/login/"));
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, loadView.getVisibility());
    }

    @Test
    public void aFinishedPageGetsItsFooterScriptAndIsShown() {
        // Each row holds the activity class, the finished URL and the DOM expression whose element
        // the script must hide. FuZhuang appears three times because its hidden element depends on
        // the URL.
        Object[][] sites = {
                {MainJiTaActivity.class, "https://www.jitatang.com/", "getElementById('footer')"},
                {MainBaoTuWangActivity.class, "https://m.ibaotu.com/", "getElementsByClassName('footer')[0]"},
                {MainNuoXinActivity.class, "http://wx01.lecake.com/h5/", "getElementsByClassName('footer')[0]"},
                {MainWoTuWangActivity.class, "https://m.ooopic.com/", "getElementsByClassName('fl way-qq')[0]"},
                {MainFuZhuangActivity.class, "https://www.eeff.net/", "getElementsByClassName('register-icon')[0]"},
                {MainFuZhuangActivity.class, "https://www.eeff.net/?action=login", "getElementsByClassName('logo')[0]"},
                {MainFuZhuangActivity.class, "https://www.eeff.net/?ac=pub", "getElementsByClassName('weui-cells__title')[0]"}};
        for (Object[] site : sites) {
            @SuppressWarnings("unchecked")
            View page = page(start((Class<? extends Activity>) site[0]), 0);
            String url = (String) site[1];
            WebView webView = webView(page);
            View loadView = page.findViewById(R.id.load_view);
            // Hiding the WebView first means the later VISIBLE check proves that onPageFinished
            // showed it.
            webView.setVisibility(View.GONE);
            // Counted beforehand because a site without a load_view must instead close a dialog,
            // leaving one fewer showing.
            int dialogsShowing = dialogsShowing();

            final List<String> scripts = new ArrayList<>();
            // This WebView receives the callback so that each loadUrl string is recorded rather
            // than run. The visibility checks read the activity's own webView, so the client must
            // act on that view, not on the one passed in.
            WebView sameWebView = new WebView(page.getContext()) {
                @Override
                public void loadUrl(String script) {
                    scripts.add(script);
                }
            };
            client(page).onPageFinished(sameWebView, url);

            // There must be exactly two loads: first the script that defines hideOther and sets
            // display to none on the site's element, then the call that runs it.
            assertEquals(url, 2, scripts.size());
            assertTrue(scripts.get(0), scripts.get(0).startsWith("javascript:function hideOther() {"));
            assertTrue(url + ": " + scripts.get(0), scripts.get(0).contains(site[2] + ".style.display='none'"));
            assertEquals("javascript:hideOther();", scripts.get(1));
            assertEquals(View.VISIBLE, webView.getVisibility());
            if (loadView != null) {
                assertEquals(View.GONE, loadView.getVisibility());
            } else {
                assertEquals("the loading dialog closes", dialogsShowing - 1, dialogsShowing());
            }
        }
    }

    @Test
    public void thePlaceholderImageIsAnsweredFromAssetsByPage() throws Exception {
        // Each pair is a path segment of a navigated URL and the asset then served for the
        // placeholder. For example, after a link ending in /rank/ the placeholder must come back
        // as images/head2.png.
        String[][] cases = {{"rank", "head2"}, {"yy", "head4"}, {"yx", "head3"}, {"list", "head1"}};
        for (Class<? extends Activity> site : Screens.SITES) {
            View page = page(start(site), 0);
            WebView webView = webView(page);
            WebViewClient client = client(page);
            for (String[] c : cases) {
                // Navigating first decides which asset the client picks; the return value is
                // ignored here.
                client.shouldOverrideUrlLoading(webView, "https://m.example.com/" + c[0] + "/");
                byte[] asset = bytes(RuntimeEnvironment.getApplication().getAssets().open("images/" + c[1] + ".png"));
                // Both overloads, by URL string and by WebResourceRequest, must return the same
                // bytes as the asset file.
                WebResourceResponse byUrl = client.shouldInterceptRequest(webView, PLACEHOLDER);
                WebResourceResponse byRequest = client.shouldInterceptRequest(webView, request(PLACEHOLDER));
                assertEquals("image/png", byRequest.getMimeType());
                assertArrayEquals(site + " " + c[0], asset, bytes(byUrl.getData()));
                assertArrayEquals(site + " " + c[0], asset, bytes(byRequest.getData()));
            }
            // Other images on the same host get null, so the WebView fetches them itself.
            assertNull(client.shouldInterceptRequest(webView, request("http://img.acgjc.com/other.png")));
        }
    }

    @Test
    public void theRadioButtonsLoadTheDrawOrThePlaceList() {
        // Every page from Screens.webPages must load the same two fixed URLs from its two radio
        // buttons.
        for (View page : Screens.webPages()) {
            page.findViewById(R.id.rb_1).performClick();
            assertEquals("http://m.zhcw.com/kaijiang/index.jsp", lastUrl(page));
            page.findViewById(R.id.rb_2).performClick();
            assertEquals("http://m.zhcw.com/kaijiang/place_list.jsp?id=7", lastUrl(page));
        }
    }

    @Test
    public void anAlertBecomesALoginToastAndAnSslErrorCancelsTheLoad() {
        for (View page : Screens.webPages()) {
            WebView webView = webView(page);
            WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
            int toasts = ShadowToast.shownToastCount();
            final List<JsResult> answered = new ArrayList<>();
            // The receiver records the JsResult once the chrome client confirms it; an alert left
            // unanswered would block the page's script.
            JsResult result = new JsResult(new JsResult.ResultReceiver() {
                @Override
                public void onJsResultComplete(JsResult result) {
                    answered.add(result);
                }
            });
            // Whatever the message, the chrome client must handle the alert itself, show one toast
            // with the fixed text checked below, and confirm the result.
            assertTrue(chrome.onJsAlert(webView, lastUrl(page), "hello", result));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
            assertEquals("the page's script goes on", Arrays.asList(result), answered);
            assertTrue(result.getResult());

            // The flag sits in an array cell so the anonymous handler can set it; if cancel is
            // never called, the assertion fails.
            final boolean[] cancelled = {false};
            // The client gets a null SslError and must still cancel the load.
            client(page).onReceivedSslError(webView, new SslErrorHandler() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                }
            }, null);
            assertTrue(cancelled[0]);
        }
    }

    /**
     * getShownDialogs lists dialogs that have been shown, so each one is checked with isShowing
     * and only the dialogs still open are counted.
     */
    private static int dialogsShowing() {
        int showing = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            showing += dialog.isShowing() ? 1 : 0;
        }
        return showing;
    }
}
