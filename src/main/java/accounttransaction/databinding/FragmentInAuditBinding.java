/*
 * Wraps the fragment_in_audit layout, exposing its RecyclerView and SmartRefreshLayout as final
 * fields, with no bindable variables. The static inflate and bind overloads supply the default
 * component when none is given and end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 审核 模块 - 审核中
 */
public abstract class FragmentInAuditBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the views resolved by the concrete binding; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public FragmentInAuditBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentInAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInAuditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_audit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned view is detached and has no parent layout parameters.
        return (FragmentInAuditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_audit, null, false, component);
    }

    @Deprecated
    public static FragmentInAuditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating one. The cast needs the
        // layout's binding to be of this type.
        return (FragmentInAuditBinding) ViewDataBinding.bind(component, view, R.layout.fragment_in_audit);
    }
}
