/*
 * Opens a single URL, passed in the "webUrl" intent extra, in a full-screen WebView with a
 * back-closing title bar. Unlike the tab fragment, it lets links load in place. Each tapped link
 * hides the WebView and shows the progress dialog, and onPageFinished reveals the page and
 * dismisses the dialog half a second later. Resource requests whose lowercased URL ADFilterTool
 * flags are answered with an empty response, and SSL errors cancel the load.
 */
package co.telnofen.bxsdkdemo.ui.xiaomi.jita;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.databinding.FragmentWebViewHomejitaBinding;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;
import co.telnofen.bxsdkdemo.utils.ADFilterTool;

/**
 * 内容 浏览器 webView
 */
public class JiTaResultActivity extends BaseActivity {
    private static final String TAG = "FindFragment";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    /**
     * Read once from the intent in onCreate, then replaced when the radio group picks one of its
     * two fixed pages.
     */
    private String webUrl;
    FragmentWebViewHomejitaBinding binding;
    private View mView;
    private Dialog mDialog;

    public JiTaResultActivity() {
    }

    public static JiTaResultActivity getInstance() {
        return new JiTaResultActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // These run before super.onCreate, so the URL and binding are already set if the base
        // class's onCreate goes on to initViews, initAttrs or loadData.
        webUrl = getIntent().getStringExtra("webUrl");
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_web_view_homejita);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This listener mirrors the fragment's: rb_1 loads one page and any other checked id loads
        // the other.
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
        //监听导航栏
        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiTaResultActivity.this.finish();
            }
        });
    }

    @Override
    public void loadData() {
// 初始化WebView
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setTitle("内容");
        // The first load does not pass through shouldOverrideUrlLoading, so no dialog appears for
        // it. The WebView is simply hidden here and shown again 500 ms later by the posted
        // runnable.
        binding.webView.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化WebView设置
     */
    private void initWebView() {
        // Same settings as the fragment's WebView. Only the client behaviour differs.
        binding.webView.setWebViewClient(new MyWebViewClient()); //响应跳转
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        // 设置基本信息
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);

        // Back steps through WebView history while there is any. Once none is left the key is not
        // consumed, so the activity's own back handling closes it.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (binding.webView.canGoBack()) {
                                binding.webView.goBack();//返回上一页面
                                handled = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return handled;
            }
        });
    }


    /**
     * dialog消失
     */
    private void dialogDismiss() {
        // Dismisses the dialog only when it is showing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 重写WebViewClient
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each tapped link shows the dialog and hides the page until onPageFinished reveals
            // it. Returning false lets this WebView load the link itself.
            showDialog();
            binding.webView.setVisibility(View.GONE);
            return false;
        }

        /**
         * @param view
         * @param url
         */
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
            // 执行js隐藏页脚
            String jsUrl = "javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementById('footer').style.display='none';" +
                    "}";
            // Defines hideOther and then calls it, hiding the element with id footer.
            view.loadUrl(jsUrl);
            //再次执行
            view.loadUrl("javascript:hideOther();");

            // onPageFinished runs on the UI thread, so the new Handler posts to the main looper.
            // The 500 ms wait gives the footer script time to run before the page is shown and the
            // dialog dismissed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.webView.setVisibility(View.VISIBLE);
                    disMissDialog();
                }
            }, 500);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The load is always cancelled on a certificate error.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          String url) {
            // 转换为小写
            url = url.toLowerCase();
            // The lowercased URL goes both to the ad check and to the default handling. A flagged
            // URL gets a response with no MIME type, encoding or data, so nothing from it reaches
            // the page.
            return (!ADFilterTool.hasAd(JiTaResultActivity.this, url)) ? super
                    .shouldInterceptRequest(view, url) : new WebResourceResponse
                    (null, null, null);
        }
    }

    /**
     * 处理JavaScript Alert事件
     */
    public class MyWebViewChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Every alert is replaced by the same toast and confirmed at once, so scripts waiting
            // on the alert continue.
            Toast.makeText(JiTaResultActivity.this, "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
    }

}
