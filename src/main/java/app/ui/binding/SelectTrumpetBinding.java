/*
 * Declares the single AppCompatTextView handle, titleView, and a bindable ChildUsersBean for the
 * item_select_trumpet layout. Setting the bean is left to the abstract setChildUsers, while
 * getChildUsers returns the mChildUsers field as it stands. Inflation and binding go through
 * static overloads that pass item_select_trumpet to ViewDataBinding, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

public abstract class SelectTrumpetBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatTextView titleView;

    @Bindable
    public ChildUsersBean mChildUsers;

    /**
     * The title view is stored as given; localFieldCount goes to ViewDataBinding unchanged.
     */
    public SelectTrumpetBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Abstract, so the concrete binding decides how the bean reaches titleView; null is allowed.
     */
    public abstract void setChildUsers(@Nullable ChildUsersBean childUsers);

    @Nullable
    public ChildUsersBean getChildUsers() {
        return mChildUsers;
    }

    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resolves to a SelectTrumpetBinding subclass and throws
        // ClassCastException otherwise.
        return (SelectTrumpetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_trumpet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the row view is detached until a container adds it.
        return (SelectTrumpetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_trumpet, (ViewGroup)null, false, bindingComponent);
    }

    public static SelectTrumpetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectTrumpetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; it must be the root of item_select_trumpet.
        return (SelectTrumpetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_select_trumpet);
    }
}
