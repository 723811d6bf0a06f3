/*
 * Exposes the activity_coupon_package layout's action bar, MagicIndicator, title text and
 * ViewPager, plus a bindable CouponPackageVM slot. The static inflate and bind overloads all
 * resolve to this layout id, using DataBindingUtil's default component when the caller gives none.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.cashflow2.CouponPackageVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCouponPackageBinding extends ViewDataBinding {
    @Bindable
    public CouponPackageVM viewModel;

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views are assigned by position; the view model is not a constructor argument and has to be
     * supplied afterwards through setViewModel.
     */
    public ActivityCouponPackageBinding(Object obj, View view, int localFieldCount, BamenActionBar bamenActionBar, MagicIndicator magicIndicator, TextView textView, ViewPager viewPager) {
        super(obj, view, localFieldCount);
        this.actionBar = bamenActionBar;
        this.magicIndicator = magicIndicator;
        this.titleText = textView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CouponPackageVM getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how the model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable CouponPackageVM couponPackageVM);

    @Deprecated
    @NonNull
    public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The cast holds only because this layout id maps to this binding type.
        return (ActivityCouponPackageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_coupon_package, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponPackageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent and without attaching, leaving placement of the returned root
        // to the caller.
        return (ActivityCouponPackageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_coupon_package, (ViewGroup) null, false, obj);
    }

    @Deprecated
    public static ActivityCouponPackageBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an existing hierarchy that was inflated from activity_coupon_package.
        return (ActivityCouponPackageBinding) ViewDataBinding.bind(obj, view, R.layout.activity_coupon_package);
    }
}
