/*
 * Wires three click targets of a coin page to a view model and only looks up the rest of its
 * views. setViewModel sets flag bit 1 and invalidateAll sets bit 2, and each then schedules a
 * rebind. executeBindings takes and clears the flags under the lock. When either bit was set, it
 * replaces the three listeners, and clears them if the view model is null. No live data or
 * observable is watched, so the listeners change only when the view model is set again or
 * everything is invalidated.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM;

import app.usercenter.config.BindingVariables;

/**
 * The binding of activity_my_eight_gate_coin: the recharge text (secondText), the withdrawal button
 * and the customer-service text (thirdText) call the view model's goPay, goWithdrawal and
 * contactCustomerService; the other views are only found by id.
 */
public class ActivityMyEightGateCoinBinding2 extends ActivityMyEightGateCoinBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
     * asked for 9 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 2 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.firstText, 4);
        sViewsWithIds.put(R.id.secondText, 5);
        sViewsWithIds.put(R.id.thirdText, 6);
        sViewsWithIds.put(R.id.fourthText, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public ActivityMyEightGateCoinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills slot 0 with the root and slots 1 to 8
        // with the views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMyEightGateCoinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, so there are no registrations for
        // onFieldChange to receive.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (AppCompatButton) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (View) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Makes the first pass bind the listeners even with no view model: the flags become 2, and
        // 2 & 3 is non-zero.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MyEightGateCoinVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs bit 1 so a pending full invalidation (bit 2) is kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags before binding, so a setViewModel that arrives during the pass
            // leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        MyEightGateCoinVM vm = this.viewModel;
        // Mask 3 covers both bits: view model set (1) and full invalidation (2).
        if ((dirtyFlags & 3) != 0) {
            // The method reference is captured at bind time; replacing the view model has effect
            // only after the next pass.
            this.secondText.setOnClickListener(vm == null ? null : vm::goPay);
            this.button.setOnClickListener(vm == null ? null : vm::goWithdrawal);
            this.thirdText.setOnClickListener(vm == null ? null : vm::contactCustomerService);
        }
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
            // Assigns rather than ORs, which also drops bit 1; that bit is redundant because bit 2
            // already hits the same mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so the caller knows the variable does not
        // belong to this layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((MyEightGateCoinVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
