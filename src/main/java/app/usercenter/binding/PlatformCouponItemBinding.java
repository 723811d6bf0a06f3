/*
 * Gives typed access to the Guideline, three image views and four text views of the
 * item_platfor_coupon layout, and declares no bindable variables. Each inflate overload reaches
 * ViewDataBinding.inflateInternal, and each bind overload reaches ViewDataBinding.bind, with that
 * layout id. The forms without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class PlatformCouponItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView couponIcon;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatTextView couponTitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView expireText;
    @NonNull
    public final AppCompatTextView conditionText;

    /**
     * Stores the eight views positionally. The three image views share one type and the four text
     * views share another, so a swapped argument would still compile and only show up as the wrong
     * view being used.
     */
    public PlatformCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, AppCompatImageView couponIcon, AppCompatImageView statusIcon, AppCompatImageView arrowIcon, AppCompatTextView couponTitleText, AppCompatTextView amountText, AppCompatTextView expireText, AppCompatTextView conditionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.couponIcon = couponIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.couponTitleText = couponTitleText;
        this.amountText = amountText;
        this.expireText = expireText;
        this.conditionText = conditionText;
    }

    @NonNull
    public static PlatformCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same result as the deprecated four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlatformCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as the deprecated two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlatformCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout params to the inflated
        // view without becoming its parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_platfor_coupon, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlatformCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent at all, so the root view gets no layout params from one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_platfor_coupon, null, false, component);
    }

    public static PlatformCouponItemBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlatformCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding that ViewDataBinding.bind builds for view, and the
        // cast narrows its result.
        return (PlatformCouponItemBinding) ViewDataBinding.bind(component, view, R.layout.item_platfor_coupon);
    }
}
