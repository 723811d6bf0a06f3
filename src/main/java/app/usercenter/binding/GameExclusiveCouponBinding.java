/*
 * Exposes the root LinearLayoutCompat, a refresh layout and a coupon RecyclerView of the
 * fragment_game_exclusive_coupon layout as typed fields, with no view model. Static inflate and
 * bind overloads produce the binding. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which do the inflating or
 * binding.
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

public abstract class GameExclusiveCouponBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The parameter order (root layout, then list, then refresh layout) differs from the field
     * order. Callers must follow the parameters, not the fields.
     */
    public GameExclusiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat rootLayout, RecyclerView couponList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.couponList = couponList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Inflating with a parent but attachToRoot false lets root's layout parameters apply,
        // while leaving the view for its container to add.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_exclusive_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so layout attributes on the root element are not resolved against any
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_exclusive_coupon, null, false, component);
    }

    public static GameExclusiveCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameExclusiveCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that already exist instead of creating new ones; the layout id selects the
        // binding type for the cast.
        return (GameExclusiveCouponBinding)ViewDataBinding.bind(component, view, R.layout.fragment_game_exclusive_coupon);
    }
}
