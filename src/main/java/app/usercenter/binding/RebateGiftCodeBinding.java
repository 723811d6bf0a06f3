/*
 * Gives typed access to the action bar, the RecyclerView and the SmartRefreshLayout of
 * activity_rebate_gift_code, and provides static inflate and bind entry points for that layout.
 * Calls without a component use DataBindingUtil.getDefaultComponent() and go to the overloads that
 * take one. Those overloads call ViewDataBinding with the layout id and cast the result to this
 * type.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract: the factories below return a concrete subclass, so callers use this type only to reach
 * the three views.
 */
public abstract class RebateGiftCodeBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RebateGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // Only stores the views it is given and binds no values. All three fields are final, so
        // they cannot be swapped after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;

        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RebateGiftCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot
        // true, the inflated view is also added to root.
        return (RebateGiftCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate_gift_code, root, attachToRoot, component);
    }

    @NonNull
    public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view stays detached until the caller places it.
        return (RebateGiftCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate_gift_code, null, false, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static RebateGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_rebate_gift_code instead of
        // inflating a new one.
        return (RebateGiftCodeBinding) bind(component, view, R.layout.activity_rebate_gift_code);
    }
}
