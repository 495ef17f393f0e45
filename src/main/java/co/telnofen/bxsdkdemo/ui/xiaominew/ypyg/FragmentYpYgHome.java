/*
 * Shows one URL in a WebView. getInstance stores the URL through setUrl, and onCreateView inflates
 * the loading-bottom layout and binds it. BaseFragment then calls loadData, which hides the title
 * row and the loader and loads the page with JavaScript enabled.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.ypyg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.databinding.FragmentWebViewHomeLoadingBottomBinding;
import co.telnofen.bxsdkdemo.ui.base.BaseFragment;

/**
 * A plain web page: shows the page given to getInstance in its WebView.
 */
public class FragmentYpYgHome extends BaseFragment {
    FragmentWebViewHomeLoadingBottomBinding binding;
    private String webUrl;

    public static FragmentYpYgHome getInstance(String url, String nameTitle) {
        FragmentYpYgHome sf = new FragmentYpYgHome();
        sf.setUrl(url);
        return sf;
    }

    /**
     * FragmentFeekrHome's factory also calls this, which is why it is protected rather than
     * private.
     */
    protected void setUrl(String url) {
        webUrl = url;
        Bundle arguments = new Bundle();
        arguments.putString("webUrl", url);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read back from the arguments because a fragment that the system recreates
        // gets its arguments Bundle back, but setUrl is not run again and the field starts out
        // null.
        webUrl = getArguments().getString("webUrl");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(view);
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initAttrs() {
    }

    @Override
    public void loadData() {
        binding.llTitle.setVisibility(View.GONE);
        binding.loadView.setVisibility(View.GONE);
        // With a plain WebViewClient set, link navigation stays inside this WebView instead of
        // being passed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(webUrl);
    }
}
