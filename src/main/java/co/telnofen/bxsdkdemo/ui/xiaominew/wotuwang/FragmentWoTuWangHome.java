/*
 * Hosts a WebView that opens a start URL passed in through the fragment arguments and keeps the
 * page's own navigation inside the view. loadData sets up the WebView, then loads webUrl behind a
 * loading view; onPageFinished hides that view, shows the page and runs injected script that hides
 * some page elements. A radio group switches between two fixed pages. loadUrl holds the latest
 * navigation target, and the two request interceptors read it to pick which bundled asset image to
 * serve in place of one specific remote image. The back key walks back through WebView history
 * before the host activity sees it.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.wotuwang;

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

public class FragmentWoTuWangHome extends BaseFragment {
    private static final String TAG = "FindFragment";
    private View mView;
    FragmentWebViewHomeLoadingBottomBinding binding;
    /**
     * Start URL; onCreate reads it back from the arguments, and a radio selection overwrites it.
     */
    private String webUrl;
    private String nameTitle;
    /**
     * Last URL the WebView was sent to, set in loadData and shouldOverrideUrlLoading and read by
     * the interceptors, which WebView calls off the UI thread.
     */
    private String loadUrl;
    private Dialog mDialog;
    /**
     * Loaded when the first radio button is checked; the next constant is loaded for every other
     * choice.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";

    /**
     * Sets no arguments, so onCreate leaves webUrl and nameTitle null.
     */
    public static FragmentWoTuWangHome getInstance() {
        return new FragmentWoTuWangHome();
    }

    /**
     * Preferred factory; the values go into the arguments bundle so they survive the system
     * recreating the fragment, where plain fields would be lost.
     */
    public static FragmentWoTuWangHome getInstance(String url, String name) {
        FragmentWoTuWangHome fragment = new FragmentWoTuWangHome();
        fragment.setUrl(url, name);
        return fragment;
    }

    private void setUrl(String url, String name) {
        this.webUrl = url;
        this.nameTitle = name;
        Bundle arguments = new Bundle();
        arguments.putString("webUrl", url);
        arguments.putString("nameTitle", name);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment came from the no-argument factory.
        if (getArguments() != null) {
            webUrl = getArguments().getString("webUrl");
            nameTitle = getArguments().getString("nameTitle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Inflated without a parent, so the XML root's layout parameters are not applied.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        // Every later method reaches its views through this binding, so they all depend on
        // onCreateView having run first.
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_1 loads the second page, including -1 when the group's
                // selection is cleared.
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
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void loadData() {
        // Stays visible until onPageFinished hides it.
        binding.loadView.setVisibility(View.VISIBLE);
        // Clients and settings must be installed before the first loadUrl, or the first page would
        // load without JavaScript and without the interceptors.
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        // Seeds loadUrl so the interceptors have a value before any in-page navigation; e.g. a
        // start URL containing "rank" makes them serve head2.png.
        loadUrl = webUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        //支持通过JS自动打开新窗口
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21; ALWAYS_ALLOW lets plain http resources load
        // inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);//按概览模式加载，内容缩放至控件宽度

        binding.webView.setHorizontalScrollBarEnabled(false);//禁用水平滚动条。
        binding.webView.getSettings().setUseWideViewPort(true); //加载的页面适应手机屏幕。
        binding.webView.setVerticalScrollBarEnabled(true); //垂直滚动条可用

        binding.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // True only when the press was used to go back; returning false lets the
                // activity's own back handling (double-press exit) run, e.g. on the first page
                // where canGoBack is false.
                boolean handled = false;
                //按回退键且WebView可以回退
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                    binding.webView.goBack();   //后退
                    handled = true;
                }
                return handled;
            }
        });
    }

    @JavascriptInterface
    public void back() {
        // getActivity() is null once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件的。常用的方法有：
     * onLoadResource 加载资源时
     * onPageStarted 页面开始
     * onPageFinished 页面完成
     * onReceivedError 加载错误
     * shouldOverrideUrlLoading 页面内跳转
     */

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recorded before returning so interceptors for the new page's requests pick the image
            // by the URL being opened; returning false lets WebView load it itself.
            loadUrl = url;
            // Any URL containing "login" hides the page behind the loading view until the next
            // onPageFinished shows it again.
            if (url.contains("login")) {
                binding.loadView.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
            }
            return false;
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

            // 隐藏页面中的QQ入口和页脚
            String javascript = "javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementsByClassName('fl way-qq')[0].style.display='none';" +
                    "document.getElementsByClassName('footer')[0].style.display='none';" +
                    "}";
            // The first call only defines hideOther in the page and the second runs it, so the
            // order matters; if the first element is missing the function throws and the footer
            // stays visible.
            view.loadUrl(javascript);
            view.loadUrl("javascript:hideOther();");

            // Reverses the loading-view state set in loadData and shouldOverrideUrlLoading.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

        /**
         * 接收到错误时触发的方法
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load instead of proceeding.
            handler.cancel();

        }

        // 拦截H5 页面的请求的图片地址
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response;
            Log.d("TAG", "url----:" + url);

            // Only this one exact URL is replaced; every other request falls through to the
            // default, which lets WebView fetch it normally.
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream inputStream = null;
                try {
                    // Checked in this order, so a loadUrl containing both "rank" and "yx" gets
                    // head2.png; a URL matching none gets head1.png.
                    if (loadUrl.contains("rank")) {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    // On failure inputStream stays null and is still passed on as the response
                    // body.
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", inputStream);
            } else {
                response = super.shouldInterceptRequest(view, url);
            }
            return response;
        }

        // 拦截H5 页面的请求地址
        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response;
            String url = request.getUrl().toString();

            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream inputStream = null;
                try {
                    if (loadUrl.contains("rank")) {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        inputStream = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", inputStream);
            } else {
                response = super.shouldInterceptRequest(view, request);
            }
            return response;
        }

    }

    /**
     * 辅助WebView处理Javascript的对话框，网站图标，网站标题等等。
     */
    public class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Every page alert becomes this fixed toast whatever its message; confirm() releases
            // the page script waiting on the alert, and returning true suppresses the default
            // dialog.
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
    }


}
