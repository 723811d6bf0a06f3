/*
 * Binds the coupon package page to a CouponPackageVM for one action. Each pass sets the buy-card
 * text's click listener to the model's goBuyCard, or removes the listener when no model is set.
 * setViewModel and invalidateAll both set the single dirty bit and ask for a pass.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.usercenter.cashflow2.CouponPackageVM;
import app.usercenter.config.BindingVariables;

/**
 * The binding of activity_coupon_package: the buy-card text at the bottom goes to the view
 * model's goBuyCard.
 */
public class ActivityCouponPackageBinding2 extends ActivityCouponPackageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 the buy-card text, which has no entry here and is found by
        // its binding tag.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityCouponPackageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityCouponPackageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; titleText comes from slot 1, out of id order.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[2], (MagicIndicator) bindings[3],
                (TextView) bindings[1], (ViewPager) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag from the text view once it has been mapped.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CouponPackageVM couponPackageVM) {
        this.viewModel = couponPackageVM;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that viewModel changed.
        notifyPropertyChanged(BindingVariables.viewModel);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        CouponPackageVM vm;
        synchronized (this) {
            // Reads the model under the same lock that clears the flag, so a model set during the
            // pass marks the binding dirty again.
            vm = this.viewModel;
            mDirtyFlags = 0;
        }
        // The method reference needs goBuyCard to take a View; a null model clears any earlier
        // listener.
        titleText.setOnClickListener(vm == null ? null : vm::goBuyCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CouponPackageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
