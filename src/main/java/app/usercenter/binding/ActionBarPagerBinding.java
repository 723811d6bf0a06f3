/*
 * Abstract binding base for the coupon pack screen. It only stores four views given by a subclass,
 * plus a bindable CouponPackageVM field that a subclass's setter must fill.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.usercenter.cashflow2.CouponPackageVM;

/**
 * Base binding of activity_cash_coupon: the action bar, the tab indicator, the buy-card text
 * (clicked through the card pack's view model) and the pager.
 */
public abstract class ActionBarPagerBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    @Nullable
    public CouponPackageVM viewModel;

    public ActionBarPagerBinding(Object bindingComponent, View root, int localFieldCount, BamenActionBar actionBar,
            MagicIndicator magicIndicator, TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The only setter for the CouponPackageVM is named setClickHandler, not setViewModel, and this
     * class has no getter for it.
     */
    public abstract void setClickHandler(@Nullable CouponPackageVM clickHandler);
}
