/*
 * Gives fragments a data-binding view, one reusable loading dialog and a ViewModel lookup scoped
 * to the fragment. The framework drives the order of calls: onAttach keeps the context and host
 * activity and then calls onAttached. Next, onCreateView inflates the layout from getLayoutId and
 * copies every entry of getBindingConfig's SparseArray into the binding. Finally, onViewCreated
 * keeps the root view and calls onViewReady. showLoading and dismissLoading share the
 * loadingDialog field with onDestroy, which clears the field if the dialog is still showing.
 */
package app.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.vm.BindingConfig;
import app.dialog.DialogHelper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A base [Fragment] that inflates its layout with data binding.
 * Subclasses supply the layout id through [.getLayoutId] and may set
 * binding variables by overriding [.getBindingConfig].
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    @Nullable
    public Dialog loadingDialog;

    /**
     * Builds a dialog only when loadingDialog is null, so message is used on the first call only.
     * A later call with different text shows the existing dialog again until dismissLoading clears
     * the field. Nothing happens while the fragment has no context, and the dialog can't be
     * cancelled with back or by touching outside it.
     */
    public void showLoading(@Nullable String message) {
        Context context = getContext();
        if (context != null) {
            if (loadingDialog == null) {
                loadingDialog = DialogHelper.showProgress(context, message).create();
            }
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
            }
            if (loadingDialog != null) {
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Setting the field to null makes the next showLoading build a new dialog with its own
            // message.
            loadingDialog = null;
        }
    }

    @Nullable
    public T binding;
    @Nullable
    public BindingConfig bindingConfig;

    @Nullable
    public final T getBinding() {
        return binding;
    }

    @Nullable
    public BindingConfig getBindingConfig() {
        return null;
    }

    @Nullable
    public Context attachedContext;

    @Nullable
    public final Context getAttachedContext() {
        return attachedContext;
    }

    @Nullable
    public View rootView;

    @Nullable
    public final View getRootView() {
        return rootView;
    }

    public void onAttached() {
    }

    public void onViewReady() {
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an AppCompatActivity.
        this.hostActivity = (AppCompatActivity) context;
        onAttached();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            int intValue = layoutId.intValue();
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, intValue, viewGroup, false);
            T binding = (T) dataBinding;
            // Ties LiveData observation in the layout to the view lifecycle, so observers stop
            // when the view is destroyed, not only when the fragment is.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            BindingConfig config = getBindingConfig();
            this.bindingConfig = config;
            if (config != null) {
                SparseArray<Object> bindings = config.getBindings();
                int size = bindings.size();
                // Each key is a binding variable id; for example, a config holding {7: model}
                // leads to setVariable(7, model).
                for (int i = 0; i < size; i++) {
                    binding.setVariable(bindings.keyAt(i), bindings.valueAt(i));
                }
            }
            this.binding = binding;
            return binding != null ? binding.getRoot() : null;
        }
        // A null layout id hands view creation to the plain Fragment implementation.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.loadingDialog;
        // The dialog is dismissed and released only if it is currently showing; a dialog that
        // exists but is hidden keeps its reference.
        if (dialog != null && (dialog == null || !dialog.isShowing() ? 0 : 1) != 0) {
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            this.loadingDialog = null;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.rootView = view;
        onViewReady();
    }

    @Nullable
    public ViewModelProvider viewModelProvider;

    @Nullable
    public abstract Integer getLayoutId();

    @Nullable
    public Activity hostActivity;

    @Nullable
    public final Activity getHostActivity() {
        return hostActivity;
    }

    public final void setAttachedContext(@Nullable Context context) {
        attachedContext = context;
    }

    public final void setHostActivity(@Nullable Activity activity) {
        hostActivity = activity;
    }

    public final void setRootView(@Nullable View view) {
        rootView = view;
    }

    public final void setBinding(@Nullable T t2) {
        binding = t2;
    }

    /**
     * The provider is built on the first call and scoped to this fragment, so repeated calls with
     * the same class return the same ViewModel for as long as the fragment's ViewModelStore lives.
     */
    @Nullable
    public <T extends ViewModel> T getViewModel(@NotNull Class<T> cls) {
        if (this.viewModelProvider == null) {
            this.viewModelProvider = new ViewModelProvider(this);
        }
        ViewModelProvider provider = this.viewModelProvider;
        if (provider != null) {
            return provider.get(cls);
        }
        return null;
    }
}
