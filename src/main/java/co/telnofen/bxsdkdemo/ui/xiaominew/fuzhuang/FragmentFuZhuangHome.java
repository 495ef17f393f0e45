/*
 * Shows a web page in a WebView inside a fragment, starting from a URL given to the factory and
 * kept in the arguments. Switching the radio group swaps in one of two fixed URLs. The client
 * records each navigation in loadUrl and blocks links containing "ac=pub". It keeps login and
 * register pages hidden until they finish loading, then injects a script that hides page elements.
 * It also answers one exact image URL with a bundled asset chosen from loadUrl. Every view method
 * uses binding, so onCreateView must run before initViews, initAttrs or loadData.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.fuzhuang;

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

public class FragmentFuZhuangHome extends BaseFragment {

    /**
     * URL that loadData loads. It comes from the arguments in onCreate and is replaced whenever
     * the radio group changes.
     */
    private String webUrl;
    FragmentWebViewHomeLoadingBottomBinding binding;
    private Dialog mDialog;
    private String nameTitle;
    private static final String TAG = "FindFragment";
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    /**
     * Last URL the page navigated to, read by shouldInterceptRequest to pick the replacement
     * image. It is seeded by loadData and updated by shouldOverrideUrlLoading.
     */
    private String loadUrl;

    /**
     * Sets no arguments, so webUrl and nameTitle stay null unless set later.
     */
    public static FragmentFuZhuangHome getInstance(){
        return new FragmentFuZhuangHome();
    }
    /**
     * The URL and title are kept in the arguments too, so a fragment the system rebuilds reads
     * them back in onCreate.
     */
    public static FragmentFuZhuangHome getInstance(String url, String nameTitle){
        FragmentFuZhuangHome sf = new FragmentFuZhuangHome();
        sf.setUrl(url, nameTitle);
        return sf;
    }

    /**
     * Writes the fields for immediate use and the argument bundle for a rebuilt fragment.
     * setArguments is only allowed before the fragment is added, which holds when called from the
     * factory.
     */
    private void setUrl(String url, String nameTitle) {
        webUrl = url;
        this.nameTitle = nameTitle;
        Bundle arguments = new Bundle();
        arguments.putString("webUrl", url);
        arguments.putString("nameTitle", nameTitle);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the fields keep whatever values they already had.
        if (getArguments() != null) {
            webUrl = getArguments().getString("webUrl");
            nameTitle = getArguments().getString("nameTitle");
        }
    }

    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        // The binding made from this view is the one every later method reads.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Two-way choice: rb_1 loads URL_KJ and any other checked id loads URL_KJ_PLCAE. webUrl is
        // kept in step with what is shown.
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1){
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                }else {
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
        // The loading view stays up until onPageFinished hides it.
        binding.loadView.setVisibility(View.VISIBLE);
        // Clients and settings must be installed before the first loadUrl, or the first page loads
        // without the script injection and image substitution.
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        // Set after the load call, but requests are handled asynchronously, so the image lookup
        // sees the start URL until the first navigation replaces it.
        loadUrl = webUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        // JavaScript must be on for the hideOther script injected in onPageFinished to run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Single-column layout with overview mode and a wide viewport fits the page to the screen
        // width.
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);

        // Back is consumed only on key-down and only when the WebView has history to go back to.
        // Otherwise false passes it on to the activity, whose onBackPressed runs its double-press
        // exit.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理向下事件
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Each page alert is replaced by the same fixed toast. confirm() lets the page script
         * continue, and returning true stops the WebView from showing its own dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recorded before the filter, so even a blocked "ac=pub" URL becomes loadUrl.
            // Returning true cancels the navigation; returning false lets the WebView load it
            // while the loading view shows.
            loadUrl = url;
            if (url.contains("ac=pub")){
                return true;
            }

            binding.loadView.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Login and register pages are hidden from the start and made visible again in
            // onPageFinished, after the script has run.
            if (url.contains("action=login") || url.contains("mod=register"))
                binding.webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String javascript;
            // Picks which elements to hide by URL; "action=login" is checked before "ac=pub", and
            // anything else gets the footer variant. In the default script, a missing 'footer'
            // element makes the [0] lookup throw, so 'register-icon' is then not hidden.
            if (url.contains("action=login"))
                javascript = "javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;document.getElementsByClassName('logo')[0].style.display='none';}";
            else if (url.contains("ac=pub"))
                javascript = "javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;document.getElementsByClassName('weui-cells__title')[0].style.display='none';}";
            else {
                javascript = "javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;"
                        + "document.getElementsByClassName('footer')[0].style.display='none';"
                        + "document.getElementsByClassName('register-icon')[0].style.display='none';"
                        + "}";
            }
            // The function must be defined before it is called, so these two loads keep this
            // order.
            view.loadUrl(javascript);
            view.loadUrl("javascript:hideOther();");

            // Runs for every finished page, so the WebView is shown again even after onPageStarted
            // hid it.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load.
            handler.cancel();
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Logs every resource request the page makes.
            Log.d("TAG", "url----:" + url);
            // Only this exact URL is replaced. The asset is chosen by the first match in loadUrl:
            // "rank" gives head2, then "yy" gives head4, then "yx" gives head3, else head1. A
            // loadUrl containing both "rank" and "yy" gets head2. If the asset fails to open, a
            // response is still returned, with a null stream.
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream in = null;
                try {
                    if(loadUrl.contains("rank"))
                        in = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    else if(loadUrl.contains("yy"))
                        in = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    else if(loadUrl.contains("yx"))
                        in = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    else
                        in = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse("image/png", "utf-8", in);
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }

        /**
         * API 21+ WebViews call this overload. It carries the same mapping as the String version,
         * so the two must be changed together.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream in = null;
                try {
                    if(loadUrl.contains("rank"))
                        in = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    else if(loadUrl.contains("yy"))
                        in = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    else if(loadUrl.contains("yx"))
                        in = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    else
                        in = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse("image/png", "utf-8", in);
            } else {
                return super.shouldInterceptRequest(view, request);
            }
        }
    }

    /**
     * JavaScript bridge calls arrive on a WebView background thread, so any view work has to be
     * posted to the UI thread. The posted body is empty.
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

    private void dialogDismiss() {
        // Dismisses only a dialog that is showing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
