/*
 * Exposes five views of the loading-bottom web page layout as final fields, each resolved once by
 * findViewById under the root. bind wraps a view that was already inflated, using the default
 * binding component; FragmentYpYgHome calls it right after inflating this layout.
 */
package co.telnofen.bxsdkdemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

/**
 * Binding of layout/fragment_web_view_home_loading_bottom, written by hand in place of generated
 * code.
 */
public class FragmentWebViewHomeLoadingBottomBinding extends NoVariableBinding {
    public final LinearLayout llTitle;
    public final TextView tvTitle;
    public final RadioGroup rgTitle;
    public final WebView webView;
    public final ProgressBar loadView;

    public FragmentWebViewHomeLoadingBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = root.findViewById(R.id.tv_title);
        rgTitle = root.findViewById(R.id.rg_title);
        webView = root.findViewById(R.id.web_view);
        // If an id is missing from the inflated layout, findViewById returns null, so that field
        // stays null and nothing fails here.
        loadView = root.findViewById(R.id.load_view);
    }

    public static FragmentWebViewHomeLoadingBottomBinding bind(View view) {
        return new FragmentWebViewHomeLoadingBottomBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
