package android.databinding;

import android.view.View;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.databinding.ActivityMainTestBinding;
import co.telnofen.bxsdkdemo.databinding.FragmentWebViewHomejitaBinding;

/**
 * Written by hand in place of the class that the data binding annotation processor generates:
 * DataBindingUtil asks it for the binding of each layout that an activity sets as content view.
 */
public class DataBinderMapper {
    /**
     * Package-private, so it can be read only by classes in android.databinding.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * DataBindingUtil passes the id of the layout whose root it inflated. Only these two layouts
     * have bindings here; any other id gives null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main_test:
                return new ActivityMainTestBinding(bindingComponent, view);
            case R.layout.fragment_web_view_homejita:
                return new FragmentWebViewHomejitaBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
