package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Holds the views of one R.layout.item_platfor_coupon row; it has no view model field, so each
 * row's data is set on the views directly.
 */
public abstract class PlatformCouponItemBinding extends ViewDataBinding {

    /**
     * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
     */
    @e.b.o0
    public final Guideline guideline;
    @e.b.o0
    public final AppCompatImageView couponIcon;
    @e.b.o0
    public final AppCompatImageView statusIcon;
    @e.b.o0
    public final AppCompatImageView arrowIcon;
    @e.b.o0
    public final AppCompatTextView couponTitleText;
    @e.b.o0
    public final AppCompatTextView amountText;
    @e.b.o0
    public final AppCompatTextView expireText;
    @e.b.o0
    public final AppCompatTextView conditionText;

    /**
     * Views are stored exactly as passed, with no null checks.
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

    @e.b.o0
    public static PlatformCouponItemBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.l.m_2.a());
    }

    @e.b.o0
    public static PlatformCouponItemBinding inflate(@e.b.o0 LayoutInflater inflater) {
        return inflate(inflater, e.l.m_2.a());
    }

    @Deprecated
    @e.b.o0
    public static PlatformCouponItemBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
        return ViewDataBinding.a(inflater, R.layout.item_platfor_coupon, root, attachToRoot, component);
    }

    @Deprecated
    @e.b.o0
    public static PlatformCouponItemBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 Object component) {
        // A null parent and attachToRoot false leave the root unattached; list adapters usually
        // use the three-argument form with attachToRoot false instead.
        return ViewDataBinding.a(inflater, R.layout.item_platfor_coupon, null, false, component);
    }

    public static PlatformCouponItemBinding bind(@e.b.o0 View view) {
        return bind(view, e.l.m_2.a());
    }

    @Deprecated
    public static PlatformCouponItemBinding bind(@e.b.o0 View view, @e.b.q0 Object component) {
        // The cast throws ClassCastException if the returned binding is not a
        // PlatformCouponItemBinding.
        return (PlatformCouponItemBinding) ViewDataBinding.a(component, view, R.layout.item_platfor_coupon);
    }
}
