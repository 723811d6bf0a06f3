/*
 * Typed view access for the activity_all_cash_coupon layout: the constructor stores its action
 * bar, RecyclerView and SmartRefreshLayout as final fields, and the static methods produce
 * instances. Every factory ends in one of two ViewDataBinding calls: inflateInternal inflates the
 * layout and creates the binding, while bind wraps views already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component. The class declares no bound
 * variables, so callers only read the view fields.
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

public abstract class AllCashCouponActivityBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The base constructor receives the component, the root and the count of observed local fields
     * before the already-located views are stored.
     */
    public AllCashCouponActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {

        super(_bindingComponent, _root, _localFieldCount);

        this.actionBar = actionBar;

        this.recyclerView = recyclerView;

        this.refreshLayout = refreshLayout;

    }

    /**
     * Inflates through the deprecated overload below. When attachToRoot is false, root only
     * supplies layout params and the view is not added to it.
     */
    @NonNull
    public static AllCashCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AllCashCouponActivityBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCashCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_cash_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static AllCashCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCashCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_cash_coupon, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static AllCashCouponActivityBinding bind(@NonNull View view, @Nullable Object component) {

        return (AllCashCouponActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_all_cash_coupon);
    }

}
