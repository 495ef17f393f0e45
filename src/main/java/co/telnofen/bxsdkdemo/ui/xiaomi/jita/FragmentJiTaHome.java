/*
 * Shows one web page per tab in a WebView and sends tapped links out of it. The host creates it
 * through getInstance with a URL and title. onCreate restores both from the arguments,
 * onCreateView inflates and binds the layout, and loadData installs the WebView clients, starts
 * the load and sets the title. Links are never followed in place: MyWebViewClient records each
 * tapped URL in loadUrl and opens the ones that don't match the portal address in
 * JiTaResultActivity. The same loadUrl later picks which local asset replaces one remote picture,
 * and each finished page has its footer hidden by injected script.
 */
package co.telnofen.bxsdkdemo.ui.xiaomi.jita;

import android.app.Dialog;
import android.content.Intent;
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
import co.telnofen.bxsdkdemo.databinding.FragmentWebViewHomejitaBinding;
import co.telnofen.bxsdkdemo.ui.base.BaseFragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * 内容 浏览器 webView
 */
public class FragmentJiTaHome extends BaseFragment {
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
     * Created in onCreateView from the inflated view. Every listener and client below reaches the
     * WebView, the radio group and the title bar through it.
     */
    FragmentWebViewHomejitaBinding binding;
    private View mView;
    /**
     * The page to load. It comes from setUrl or the arguments, and the radio group overwrites it
     * when the user switches pages.
     */
    private String webUrl;
    /**
     * The most recent URL this fragment loaded or saw tapped. shouldInterceptRequest reads it to
     * choose the replacement image, so it must be set before the first intercepted request;
     * loadData seeds it.
     */
    private String loadUrl;
    private String nameTitle;
    private Dialog mDialog;

    public FragmentJiTaHome() {
    }

    public static FragmentJiTaHome getInstance() {
        return new FragmentJiTaHome();
    }

    /**
     * Factory used by the tab host: the URL and title are kept in fields and only read later in
     * loadData, so they must be set before the fragment's view is built; the arguments keep them
     * for a fragment that the system rebuilds.
     */
    public static FragmentJiTaHome getInstance(String webUrl,String nameTitle) {
        FragmentJiTaHome sf = new FragmentJiTaHome();
        sf.setUrl(webUrl,nameTitle);
        return sf;
    }

    /**
     * 跳转 切换
     * @param url
     */
    private void setUrl(String url,String nameTitle){
        this.webUrl = url;
        this.nameTitle = nameTitle;
        // The same two values also go into the arguments Bundle, because onCreate reads them back
        // from there and overwrites the fields.
        Bundle arguments = new Bundle();
        arguments.putString("webUrl", url);
        arguments.putString("nameTitle", nameTitle);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the no-argument getInstance has no arguments. In that case webUrl
        // and nameTitle keep whatever setUrl stored, which is null.
        if (getArguments() != null) {
            webUrl = getArguments().getString("webUrl");
            nameTitle = getArguments().getString("nameTitle");
        }
    }


    @Override
    public
    @Nullable
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The layout is inflated with a null parent, and the binding is then attached to that
        // already inflated view rather than inflating a second copy.
        mView = inflater.inflate(R.layout.fragment_web_view_homejita, null);
        binding = FragmentWebViewHomejitaBinding.bind(mView);
        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The rb_1 button loads one fixed page, and any other checked id loads the other fixed
        // page. Both overwrite webUrl, but loadUrl is only updated when a later link tap passes
        // through shouldOverrideUrlLoading.
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    webUrl = URL_KJ;

                    binding.webView.loadUrl(webUrl);
                }else{
                    webUrl = URL_KJ_PLCAE;

                    binding.webView.loadUrl(webUrl);
                }
            }
        });
    }

    @Override
    public void initAttrs() {
        //监听导航栏
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void loadData() {
// 初始化进度进展
        showDialog();
// 初始化WebView
        initWebView();

        // initWebView runs first, so the clients and JavaScript settings are in place before this
        // load starts and its callbacks arrive.
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setTitle(nameTitle);
        binding.tvTitle.setShowLeftDrawable(false);
        // Seeds the image-replacement choice with the tab's own URL so that it has a value before
        // any link is tapped.
        loadUrl =  webUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化WebView设置
     */
    private void initWebView() {
        // The custom client takes over link handling, page-finished work, SSL errors and resource
        // interception. The chrome client takes over JavaScript alerts.
        binding.webView.setWebViewClient(new MyWebViewClient()); //响应跳转
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        // 设置基本信息
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        // Wide viewport together with overview mode makes the page lay out at its declared width
        // and then scale to fit the screen.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);

        // Only the key-down of BACK is consumed, and only while the WebView has history to go back
        // to. Otherwise handled stays false, the key passes on to the hosting activity, and its
        // own back handling runs.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode,KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (binding.webView.canGoBack()){
                                binding.webView.goBack();//返回上一页面
                                handled = true;
                            }
                            break;
                        default:break;
                    }
                }
                return handled;
            }
        });
    }

    /**
     * 返回事件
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
     * dialog消失
     */
    private void dialogDismiss() {
        // The dialog is hidden only if it is currently showing.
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
            // Records every tapped URL so that later image requests from the new page are matched
            // against it.
            loadUrl = url;
            // 其他链接在新页面中打开
            if (!url.contains("https://m.portal.example/app/index.php")){
                Intent intent = new Intent(getActivity(),JiTaResultActivity.class);
                intent.putExtra("webUrl",url);
                intent.putExtra("article_title","内容");
                startActivity(intent);
            }
            // The method always returns true, so this WebView never navigates on its own. URLs
            // containing the portal address are neither loaded here nor forwarded to
            // JiTaResultActivity.
            return true;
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
            //加载完成执行js方法隐藏页脚
            String jsUrl = "javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementById('footer').style.display='none';" +
                    "}";
            // The first call only defines hideOther in the page. The second call runs it, which
            // sets the element with id footer to display none.
            view.loadUrl(jsUrl);
            //再次执行
            view.loadUrl("javascript:hideOther();");

            // The WebView is made visible and the progress dialog shown in loadData is dismissed
            // once the page reports finished.
            binding.webView.setVisibility(View.VISIBLE);
            disMissDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancelling the handler means a page with any certificate error is not loaded; no
            // prompt is shown.
            handler.cancel();
        }

        /**
         * 替换图片
         * @param view
         * @param url
         * @return
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Android delivers requests to this String overload only below API 21. From API 21 on,
            // the WebResourceRequest overload below receives them, so both overloads carry the
            // same replacement logic.
            Log.d("TAG", "url----:" + url);
            //拦截资源url，判断图片地址并替换为本地assets文件夹下的png图片
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream localCopy = null;
                try {
                    //根据需要替换的图在assets文件的地址进行设置
                    if (loadUrl.contains("rank")){
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head2.png");
                    }else if(loadUrl.contains("yy")){
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head4.png");
                    }else if(loadUrl.contains("yx")){
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head3.png");
                    }else{
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head1.png");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the asset fails to open, the stack trace is printed and the image response is
                // built with a null stream.
                return new WebResourceResponse("image/png", "utf-8", localCopy);
            } else {
                // Every other URL is loaded normally.
                return super.shouldInterceptRequest(view, url);
            }
        }

        @Nullable
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The URL is taken from the request and compared as an exact string against the same
            // single address as in the String overload.
            String url = request.getUrl().toString();
            //拦截资源url，判断图片地址并替换为本地assets文件夹下的png图片
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream localCopy = null;
                try {
                    //根据需要替换的图在assets文件的地址进行设置
                    if (loadUrl.contains("rank")){
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head2.png");
                    }else if(loadUrl.contains("yy")){
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head4.png");
                    }else if(loadUrl.contains("yx")){
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head3.png");
                    }else{
                        localCopy = view.getContext().getApplicationContext().getAssets()
                                .open("images/head1.png");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse("image/png", "utf-8", localCopy);
            } else {
                return super.shouldInterceptRequest(view, request);
            }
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
            // Every JavaScript alert is swallowed and shows the same fixed toast whatever the
            // message; the alert is confirmed so the page's script goes on.
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            // The handler returns true so WebView shows no dialog of its own.
            result.confirm();
            return true;
        }
    }

}
