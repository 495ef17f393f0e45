package co.telnofen.bxsdkdemo.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the activities that build their page themselves: onCreate runs initViews, initAttrs and
 * loadData, in that order, so a subclass sets its content view before calling super.onCreate. It
 * owns the loading dialog.
 */
public abstract class BaseActivity extends FragmentActivity {
    private ProgressDialog mLoadingDialog;

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initAttrs();

    public abstract void loadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first. The three hooks run on every creation, including after the
        // system recreates the activity.
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        initAttrs();
        loadData();
    }

    public void showDialog() {
        // Made lazily on the first show and then reused, so only one dialog exists per activity.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.show();
    }

    public void disMissDialog() {
        // Does nothing if showDialog was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
