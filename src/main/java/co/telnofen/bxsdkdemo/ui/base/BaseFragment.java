package co.telnofen.bxsdkdemo.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the web page fragments: once the view exists it runs initViews, initAttrs and loadData,
 * in that order, and it owns the loading dialog.
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog mLoadingDialog;

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initAttrs();

    public abstract void loadData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation. When the view is destroyed and made again, as a pager may
        // do, the hooks run again for the new view.
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initAttrs();
        loadData();
    }

    public void showDialog() {
        if (mLoadingDialog == null) {
            // Needs the fragment attached; otherwise getActivity is null and the dialog gets no
            // context.
            mLoadingDialog = new ProgressDialog(getActivity());
        }
        mLoadingDialog.show();
    }

    public void disMissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
