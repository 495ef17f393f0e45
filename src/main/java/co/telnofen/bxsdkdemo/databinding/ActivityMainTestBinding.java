/*
 * Gives typed access to the tab bar and the no-scroll pager of the main test layout.
 * DataBinderMapper builds it when that layout becomes the content view, and each field is looked
 * up once by id under the root view.
 */
package co.telnofen.bxsdkdemo.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.view.NoScrollViewPager;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding of layout/activity_main_test, written by hand in place of generated code.
 */
public class ActivityMainTestBinding extends NoVariableBinding {
    public final CommonTabLayout tlTitle;
    public final NoScrollViewPager viewPagerHome;

    public ActivityMainTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tlTitle = root.findViewById(R.id.tl_title);
        viewPagerHome = root.findViewById(R.id.view_pager_home);
    }
}
