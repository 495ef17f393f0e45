/*
 * Shows a web page in a WebView and lets a radio group in the title bar switch it between two
 * fixed pages. The starting URL and title arrive through getInstance and the arguments Bundle, and
 * onCreate reads them back into webUrl and nameTitle. loadData sets up the WebView, loads webUrl
 * and copies it into loadUrl, which MyWebViewClient then updates on every navigation.
 * shouldInterceptRequest reads loadUrl to pick which bundled asset image answers one fixed image
 * request. When each page finishes, a script hides the page's first footer element and the loading
 * view gives way to the web view.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.baotuwang;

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

public class FragmentBaoTuWangHome extends BaseFragment {
    private static final String TAG = "FindFragment";

    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    /**
     * URL_KJ and URL_KJ_PLCAE are the two pages the title radio group switches between.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";

    /**
     * Assigned in onCreateView, so every method that touches a view depends on running after it.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;
    private View mView;
    private Dialog mDialog;
    private String nameTitle;
    /**
     * The last URL loaded or navigated to; shouldInterceptRequest matches substrings of it to
     * choose the replacement image.
     */
    private String loadUrl;
    /**
     * The page to show; it comes from the arguments and is replaced whenever the radio group
     * changes.
     */
    private String webUrl;

    /**
     * Creates the fragment without arguments, so onCreate leaves webUrl and nameTitle at null.
     */
    public static FragmentBaoTuWangHome getInstance() {
        return new FragmentBaoTuWangHome();
    }

    /**
     * The url is kept in the arguments too, so a fragment that the system recreates reads it back
     * in onCreate.
     */
    public static FragmentBaoTuWangHome getInstance(String url, String name) {
        FragmentBaoTuWangHome sf = new FragmentBaoTuWangHome();
        sf.setUrl(url, name);
        return sf;
    }

    private void setUrl(String url, String name) {
        this.webUrl = url;
        this.nameTitle = name;
        // These keys must match the ones read in onCreate.
        Bundle arguments = new Bundle();
        arguments.putString("webUrl", url);
        arguments.putString("nameTitle", name);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null for a fragment made with the no-argument getInstance, and the fields
        // then keep their current values.
        if (getArguments() != null) {
            webUrl = getArguments().getString("webUrl");
            nameTitle = getArguments().getString("nameTitle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        // Binds the inflated layout once; the same binding object serves all later calls.
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Checking rb_1 loads URL_KJ and checking any other id loads URL_KJ_PLCAE; webUrl is
        // updated first so it always names the page chosen last.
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
        // An empty listener still makes the title bar clickable, so it takes the taps on it
        // instead of passing them to views behind it.
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void loadData() {
        // The loading view stays up until onPageFinished hides it.
        binding.loadView.setVisibility(View.VISIBLE);
        // Must run before loadUrl so the clients and settings are already in place for the first
        // page.
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        // Seeds loadUrl with the start page so image interception has a page to match before any
        // navigation happens.
        loadUrl = webUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initWebView() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        // JavaScript must be on for the hideOther script that onPageFinished injects to run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        //开启数据库存储
        binding.webView.getSettings().setDatabaseEnabled(true);

        // setMixedContentMode only exists from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //按兼容模式允许混合内容
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //适配屏幕
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // 取消滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        binding.webView.getSettings().setUseWideViewPort(true);
        // 设置WebView的竖向滚动条可以显示
        binding.webView.setVerticalScrollBarEnabled(true);

        //返回事件
        binding.webView.setOnKeyListener((v, keyCode, event) -> {
            // Only a back key-down is consumed, and only while the WebView has history. For
            // example, after going from page A to page B, back returns to A; on A, canGoBack is
            // false and the event goes on to the activity.
            boolean webViewIsCanGoBack = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                binding.webView.goBack();//返回上一页面
                webViewIsCanGoBack = true;
            }
            return webViewIsCanGoBack;
        });

    }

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
     * An inner class, so it can read and write the fragment's loadUrl and binding.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL the page navigates to is recorded before the decision is made. Returning
            // true stops the WebView from loading URLs that contain the fixed address; false lets
            // it load all others itself.
            loadUrl = url;
            if (url.contains("https://3g.scw98.com/app/index.php"))
                return true;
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
            // Defines hideOther, which sets display to none on the first element with class
            // footer. If the page has no such element, indexing [0] yields undefined and the
            // script throws at that point.
            String javascript="javascript:function hideOther() {" +

                    "document.getElementsByTagName('body')[0].innerHTML;" +

                    "document.getElementsByClassName('footer')[0].style.display='none';" +

                    "}";
            view.loadUrl(javascript);
            // The definition must be loaded before this call, or hideOther is not yet defined.
            view.loadUrl("javascript:hideOther();");


            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the load on any certificate error, so such a page never finishes.
            handler.cancel();
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response;
            // WebView calls this for every resource a page requests, so it runs once per image and
            // script as well as for the page itself.
            Log.d("TAG", "url----:" + url);
            //该图片的请求替换为assets/images中按当前页面选出的头像图片
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream is = null;
                try {
                    // Checks run in order: "rank" gives head2, "yy" head4, "yx" head3, anything
                    // else head1. For example, a loadUrl holding both "rank" and "yy" gets head2,
                    // because "rank" is tested first.
                    if (loadUrl.contains("rank"))
                        is = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    else if (loadUrl.contains("yy"))
                        is = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    else if (loadUrl.contains("yx"))
                        is = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    else
                        is = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                } catch (IOException e) {
                    // If the asset fails to open, is stays null, and that null stream is passed to
                    // the response.
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", is);
            } else {
                // The default implementation returns null, which lets the WebView fetch the
                // resource from the network as usual.
                response = super.shouldInterceptRequest(view, url);
            }
            return response;
        }

        /**
         * On API 21 and later WebView calls this overload instead, so its image logic must be kept
         * the same as the string version above.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response;
            String url = request.getUrl().toString();
            //该图片的请求替换为assets/images中按当前页面选出的头像图片
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream is = null;
                try {
                    if (loadUrl.contains("rank"))
                        is = view.getContext().getApplicationContext().getAssets().open("images/head2.png");
                    else if (loadUrl.contains("yy"))
                        is = view.getContext().getApplicationContext().getAssets().open("images/head4.png");
                    else if (loadUrl.contains("yx"))
                        is = view.getContext().getApplicationContext().getAssets().open("images/head3.png");
                    else
                        is = view.getContext().getApplicationContext().getAssets().open("images/head1.png");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", is);
            } else {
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
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Every JavaScript alert shows the same toast whatever its message, and is confirmed
            // so the page's script goes on.
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            // Confirming dismisses the alert on the page's side; returning true keeps the WebView
            // from showing its own dialog.
            result.confirm();
            return true;
        }
    }

    private void dialogDismiss() {
        if (mDialog.isShowing())
            mDialog.dismiss();
    }
}
