/*
 * Shows a web page in a WebView under a two-button radio header that swaps between two fixed
 * pages. The URL and title come in through the fragment arguments written by getInstance(url,
 * name) and read back in onCreate. loadData configures the WebView, loads webUrl and records it in
 * loadUrl. shouldOverrideUrlLoading keeps loadUrl current on each link navigation, and the request
 * interceptors read it to choose which bundled PNG replaces one fixed remote image. When a page
 * finishes, injected script hides its footer and the loading view gives way to the WebView.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.nuoxin;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.databinding.FragmentWebViewHomeLoadingBottomBinding;
import co.telnofen.bxsdkdemo.ui.base.BaseFragment;

import java.io.IOException;
import java.io.InputStream;

public class FragmentNuoXinHome extends BaseFragment {

    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    /**
     * URL_KJ is loaded when rb_1 is checked and URL_KJ_PLCAE when any other radio id is checked.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    /**
     * Last URL the page navigated to, set by loadData and by shouldOverrideUrlLoading. Both
     * interceptors read it to pick a replacement image.
     */
    private String loadUrl;

    private View mView;
    /**
     * Starts as the argument URL and is overwritten by the radio header's choice.
     */
    private String webUrl;
    private String nameTitle;
    private Dialog mDialog;
    FragmentWebViewHomeLoadingBottomBinding binding;
    private static final String TAG = "FindFragment";

    /**
     * Creates a fragment without arguments, so onCreate leaves webUrl and nameTitle at null.
     */
    public static FragmentNuoXinHome getInstance() {
        return new FragmentNuoXinHome();
    }

    public static FragmentNuoXinHome getInstance(String url, String name) {
        FragmentNuoXinHome sf = new FragmentNuoXinHome();
        sf.setUrl(url, name);
        return sf;
    }

    /**
     * Writes the values to the fields and to the argument bundle. The bundle copy is what onCreate
     * reads, so the values outlive the system recreating the fragment from its arguments.
     */
    private void setUrl(String url, String name) {
        webUrl = url;
        nameTitle = name;
        Bundle arguments = new Bundle();
        arguments.putString("webUrl", url);
        arguments.putString("nameTitle", name);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only for instances built by the no-argument getInstance(), and
        // then the fields keep their current values.
        if (getArguments() != null) {
            webUrl = getArguments().getString("webUrl");
            nameTitle = getArguments().getString("nameTitle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_* attributes are not
        // applied against the container.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        // Every later method reaches its views through binding, so they rely on onCreateView
        // having run first.
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each change of checked button reloads the WebView at once. A programmatic loadUrl does
        // not pass through shouldOverrideUrlLoading, so loadUrl keeps its old value until the user
        // follows a link.
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                } else {
                    webUrl = URL_KJ_PLCAE;
                    binding.webView.loadUrl(webUrl);
                }
            }
        });
    }

    @Override
    public void initAttrs() {
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void loadData() {
        // The loading view stays visible until onPageFinished hides it.
        binding.loadView.setVisibility(View.VISIBLE);
        // Clients and settings are installed before the first loadUrl so that they apply to the
        // first page.
        initWebView();
        binding.webView.loadUrl(webUrl);
        // The title text is filled in but the view is hidden right after.
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        loadUrl = webUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);//支持js脚本
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持js打开新窗口
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);//启用插件
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应
        binding.webView.getSettings().setLoadWithOverviewMode(true);  //设置WebView是否使用预览模式加载界面。
        binding.webView.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        // Together with setLoadWithOverviewMode, a wide viewport makes the page start zoomed out
        // to fit the screen width.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);//显示垂直滚动条
        // BACK is consumed only on key-down and only when there is history, so the page steps
        // back. On the first page, or on key-up, it returns false and the key passes on to the
        // activity.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Page script can call this only after the object is registered as a JavaScript interface.
     * Such calls arrive off the UI thread, which is why the work is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void back() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Dismisses only while showing, and needs mDialog to have been assigned beforehand.
     */
    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is stored in loadUrl before the decision, so the interceptors see
            // the newest page. Returning true for URLs that contain the given address cancels them
            // inside the WebView, and every other URL loads normally.
            loadUrl = url;
            if (url.contains("https://3g.scw98.com/app/index.php")) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Defines hideOther in the page, then calls it with a second load. The definition has
            // to come first for the call to find it, and the function hides the first element with
            // class footer.
            String javascript = "javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementsByClassName('footer')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript);
            view.loadUrl("javascript:hideOther();");
            // Swaps the loading view for the content once any page, including a later one,
            // finishes.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

        /**
         * With an empty body, load errors cause no change in the UI here.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient behaviour cancels the load when an SSL error occurs.
            super.onReceivedSslError(view, handler, error);
        }

        //拦截WebView请求的各种资源，比如网页，比如图片
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Only the one fixed image URL is replaced. The asset is chosen by the first match in
            // loadUrl: "rank" gives head2, then "yy" gives head4, then "yx" gives head3, and
            // anything else gives head1. For example, a loadUrl of ".../yx/list" serves
            // images/head3.png, and a URL containing both "rank" and "yy" gets head2.
            WebResourceResponse response = null;
            Log.d("TAG", "url----:" + url);
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream is = null;
                try {
                    if (loadUrl.contains("rank")) {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the asset fails to open, is stays null and the response is built with a null
                // stream.
                response = new WebResourceResponse("image/png", "utf-8", is);
            } else {
                // For every other URL the superclass returns null, which lets WebView fetch it
                // from the network.
                response = super.shouldInterceptRequest(view, url);
            }
            return response;
        }

        //拦截WebView请求的各种资源，比如网页，比如图片
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = null;
            // On API 21 and later WebView calls this overload, and it repeats the same single-URL
            // image swap.
            String url = request.getUrl().toString();
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream is = null;
                try {
                    if (loadUrl.contains("rank")) {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        is = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", is);
            } else {
                // The superclass version forwards to the String overload above, so non-matching
                // requests on API 21+ are also logged there before they fall through to the
                // network.
                response = super.shouldInterceptRequest(view, request);
            }
            return response;
        }
    }

    public class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Every script alert, whatever its message, becomes the same short toast.
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            // Confirming the result and returning true marks the alert as handled, so page script
            // continues without a native dialog.
            result.confirm();
            return true;
        }
    }

}
