/*
 * Subclasses supply a layout id and, optionally, a DataBindingConfig whose variables are set on
 * the newly inflated binding. View models come from providers created on first use, one scoped to
 * the fragment and one to the activity. A single loading dialog is created on demand, reused until
 * dismissed, and dismissed in onDestroy.
 */
package com.torvenix.pellanix.basecommons.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvenix.pellanix.basecommons.base.DataBindingConfig;

import app.dialog.DialogHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A fragment whose layout is inflated with data binding. The order is: initViewModel (onCreate),
 * the binding and the variables of getDataBindingConfig (onCreateView), observe (onViewCreated).
 */
public abstract class BaseVmFragment<T extends ViewDataBinding> extends Fragment {

    @Nullable
    public T binding;
    @Nullable
    public View rootView;
    @Nullable
    public Dialog loadingDialog;
    @Nullable
    private ViewModelProvider fragmentProvider;
    @Nullable
    private ViewModelProvider activityProvider;

    /**
     * Returning null skips data binding and leaves the view to Fragment's own onCreateView, so
     * binding stays null.
     */
    @Nullable
    public abstract Integer getLayoutId();

    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }

    public void initViewModel() {
    }

    public void observe() {
    }

    @Nullable
    public final T getBinding() {
        return binding;
    }

    public final void setBinding(@Nullable T binding) {
        this.binding = binding;
    }

    @Nullable
    public final View getRootView() {
        return rootView;
    }

    /** The activity this fragment is attached to (null once detached). */
    @Nullable
    public final android.app.Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, once per fragment instance and before any view exists.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Integer layoutId = getLayoutId();
        if (layoutId == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        T dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // Tied to the view lifecycle, so LiveData bound in the layout stops updating when the view
        // is destroyed, even while the fragment lives on.
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        DataBindingConfig config = getDataBindingConfig();
        if (config != null) {
            SparseArray<Object> params = config.getBindingParams();
            // Variables are set in ascending variable-id order, since SparseArray keeps its keys
            // sorted.
            for (int i = 0; i < params.size(); i++) {
                dataBinding.setVariable(params.keyAt(i), params.valueAt(i));
            }
        }
        binding = dataBinding;
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Runs on every view creation, after binding and rootView are set.
        observe();
    }

    /** A view model scoped to this fragment. */
    @NotNull
    public <VM extends ViewModel> VM getViewModel(@NotNull Class<VM> modelClass) {
        if (fragmentProvider == null) {
            fragmentProvider = new ViewModelProvider(this);
        }
        return fragmentProvider.get(modelClass);
    }

    /** A view model shared with the host activity. */
    @NotNull
    public <VM extends ViewModel> VM getActivityViewModel(@NotNull Class<VM> modelClass) {
        if (activityProvider == null) {
            // requireActivity throws when the fragment is not attached.
            activityProvider = new ViewModelProvider(requireActivity());
        }
        return activityProvider.get(modelClass);
    }

    /** Shows a progress dialog that neither back nor a touch outside closes. */
    public void showLoading(@Nullable String message) {
        Context context = getContext();
        // With no context, as before attachment, nothing is shown.
        if (context == null) {
            return;
        }
        // The message applies only when the dialog is created; later calls show the existing
        // dialog with its first message.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showProgress(context, message).create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that the next showLoading builds a new dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the dialog from outliving the fragment.
        dismissLoading();
    }
}
