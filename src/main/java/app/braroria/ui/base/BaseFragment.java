/*
 * Template for fragments. onAttach stores the host activity, onCreateView inflates getLayoutId()
 * using shouldAttachToRoot(), onViewCreated calls bindViews, and onActivityCreated calls initData.
 * Subclasses can therefore find views in bindViews and rely on them in initData. A single loading
 * dialog is created lazily and shared by showLoading and dismissLoading.
 */
package app.braroria.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dialog.DialogHelper;

import androidx.annotation.Nullable;

public abstract  class BaseFragment extends Fragment {
    public View rootView;

    public Dialog loadingDialog;
    public Activity hostActivity;
    /**
     * 获取fragment的布局Id
     */
    public abstract int getLayoutId();

    public abstract boolean shouldAttachToRoot();

    /**
     * 在root布局加载完后立即初始化控件
     */
    public abstract void bindViews();

    /**
     * 在root布局加载完后初始化数据
     */
    public abstract void initData();

    public void showLoading(String loadingTxt) {
        if (null == loadingDialog) {
            // The text is applied only when the dialog is built. A second showLoading before
            // dismissLoading reuses the old dialog and ignores the new text.
            loadingDialog = DialogHelper.showProgress(hostActivity, loadingTxt).create();
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showLoading build a fresh dialog with its own
            // text.
            loadingDialog = null;
        }
    }

    /**
     * The activity this fragment is attached to; null before onAttach.
     */
    public Activity getHostActivity() {
        return hostActivity;
    }

    public <T extends View> T findView(int id) {
        // Valid only after onCreateView has set rootView. The return type is inferred from the
        // assignment target.
        return rootView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, shouldAttachToRoot());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化所有控件
        bindViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化数据
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }
}
