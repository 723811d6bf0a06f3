/*
 * Typed view holder for the fragment_platform_coupon layout, which exposes its root
 * LinearLayoutCompat, a RecyclerView and a SmartRefreshLayout as final fields supplied by a
 * concrete subclass. Overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which call ViewDataBinding.inflateInternal with the
 * layout id. bind wraps an already inflated view.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlatformCouponBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views are stored in the order root layout, list, refresh layout. The int is the local
     * field count passed to ViewDataBinding.
     */
    public PlatformCouponBinding(Object obj, View view, int i, LinearLayoutCompat
            linearLayoutCompat, RecyclerView recyclerView,
                                 SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.rootLayout = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static PlatformCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlatformCouponBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable Object obj) {
        // Inflated detached and without a parent, so the caller must add the binding's root view
        // to a hierarchy.
        return (PlatformCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_platform_coupon, null, false, obj);
    }

    @NonNull
    public static PlatformCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlatformCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal is generic, so no cast is needed here, unlike in bind below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_platform_coupon, viewGroup,
                z, obj);
    }

    public static PlatformCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlatformCouponBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind returns the base binding type, hence the cast to this class.
        return (PlatformCouponBinding) ViewDataBinding.bind(obj, view,
                R.layout.fragment_platform_coupon);
    }
}
