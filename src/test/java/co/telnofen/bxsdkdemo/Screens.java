package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.telnofen.bxsdkdemo.ui.xiaomi.jita.JiTaResultActivity;
import co.telnofen.bxsdkdemo.ui.xiaomi.jita.MainJiTaActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.baotuwang.MainBaoTuWangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.fuzhuang.MainFuZhuangActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.nuoxin.MainNuoXinActivity;
import co.telnofen.bxsdkdemo.ui.xiaominew.wotuwang.MainWoTuWangActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as Android and the WebView would: starts screens, lets the pager make pages,
 * sends keys and hands requests to the clients that the pages installed.
 */
final class Screens {
    /** The home screens whose first page is a web page fragment of its own. */
    static final List<Class<? extends Activity>> SITES = Collections.unmodifiableList(Arrays.asList(
            MainJiTaActivity.class, MainBaoTuWangActivity.class, MainFuZhuangActivity.class,
            MainNuoXinActivity.class, MainWoTuWangActivity.class));

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and visible. The idle then runs work posted during
        // them, such as fragment transactions.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.view_pager_home);
    }

    /** Shows page index of a home screen and returns its fragment's view. */
    static View page(Activity activity, int index) {
        ViewPager pager = pager(activity);
        // The idle lets the pager attach the page's fragment, so its view exists before it is
        // returned.
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Page 0 of each of SITES, then the JiTa result screen: every web page with its own rules. */
    static List<View> webPages() {
        List<View> pages = new ArrayList<>();
        for (Class<? extends Activity> site : SITES) {
            pages.add(page(start(site), 0));
        }
        // The result screen has no pager; its decor view holds the web_view, so it serves as the
        // page.
        pages.add(start(JiTaResultActivity.class, new Intent().putExtra("webUrl", "https://www.jitatang.com/a/1.html"))
                .getWindow().getDecorView());
        return pages;
    }

    static WebView webView(View page) {
        return page.findViewById(R.id.web_view);
    }

    static WebViewClient client(View page) {
        return shadowOf(webView(page)).getWebViewClient();
    }

    static String lastUrl(View page) {
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    /** A back press as the window delivers it to the activity when no view takes it. */
    static void pressBack(Activity activity) {
        // A down and an up, as a real press delivers them, because back handling may act on either
        // event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A key down as a focused WebView hands it to its OnKeyListener; Robolectric's WebView
     * delegates key dispatch to a provider that does not, so the listener is taken from the view.
     */
    static boolean keyDown(WebView webView, int keyCode) throws Exception {
        // mListenerInfo stays null until some listener is set. Either lookup then throws if the
        // page installed no key listener.
        Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(webView);
        Field keyField = info.getClass().getDeclaredField("mOnKeyListener");
        keyField.setAccessible(true);
        return ((View.OnKeyListener) keyField.get(info))
                .onKey(webView, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** A subresource request for url, as the WebView hands it to its client. */
    static WebResourceRequest request(final String url) {
        // Only the URL varies. Every request is a GET, not for the main frame, with no gesture,
        // redirect or headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // With a non-empty buffer, read blocks until it has at least one byte. So it never returns
        // 0 here, and the loop ends at -1.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
