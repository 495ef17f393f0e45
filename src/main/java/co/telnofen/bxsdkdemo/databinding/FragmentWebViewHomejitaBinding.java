/*
 * Resolves four views of the homejita layout by id, the same way as the loading-bottom binding.
 * Its title is a TitleView, whose child 0 is the back control and child 1 the title text.
 * DataBinderMapper builds it for content views, and bind covers views inflated elsewhere.
 */
package co.telnofen.bxsdkdemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.view.TitleView;

/**
 * Binding of layout/fragment_web_view_homejita, written by hand in place of generated code.
 */
public class FragmentWebViewHomejitaBinding extends NoVariableBinding {
    public final LinearLayout llTitle;
    public final TitleView tvTitle;
    public final RadioGroup rgTitle;
    public final WebView webView;

    public FragmentWebViewHomejitaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llTitle = root.findViewById(R.id.ll_title);
        // The result is assigned to a TitleView field, so the view at tv_title must be a TitleView
        // or the cast fails.
        tvTitle = root.findViewById(R.id.tv_title);
        rgTitle = root.findViewById(R.id.rg_title);
        webView = root.findViewById(R.id.web_view);
    }

    public static FragmentWebViewHomejitaBinding bind(View view) {
        return new FragmentWebViewHomejitaBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
