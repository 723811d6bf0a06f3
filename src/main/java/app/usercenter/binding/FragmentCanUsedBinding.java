/*
 * Binds the usable cards and vouchers layout to a CouponPackageVM so the two "see all" rows call
 * it on click. The constructor maps the root and seven child views by the slot numbers in
 * sViewsWithIds, then calls invalidateAll. setVm, or setVariable with BindingVariables.viewModel,
 * stores the view model, sets dirty bit 1 and requests a rebind. executeBindings then reads the
 * stored view model under the lock and attaches the listeners, or clears them when there is none.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import app.usercenter.cashflow2.CouponPackageVM;
import app.usercenter.config.BindingVariables;

/**
 * The binding of fragment_can_used: the usable cards and vouchers, each with a "see all" row that
 * goes to the view model's goCardHave / goCouponHave.
 */
public class FragmentCanUsedBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are the slots in the mapped array; with the root at 0 the highest is 7, so
        // mapBindings is asked for 8 views.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.card_more_layout, 2);
        sViewsWithIds.put(R.id.view_all_cards_text, 3);
        sViewsWithIds.put(R.id.card_recycler_view, 4);
        sViewsWithIds.put(R.id.coupon_more_layout, 5);
        sViewsWithIds.put(R.id.view_all_coupons_text, 6);
        sViewsWithIds.put(R.id.coupon_recycler_view, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final NestedScrollView contentLayout;
    @NonNull
    public final LinearLayout cardMoreLayout;
    @NonNull
    public final TextView viewAllCardsText;
    @NonNull
    public final RecyclerView cardRecyclerView;
    @NonNull
    public final LinearLayout couponMoreLayout;
    @NonNull
    public final TextView viewAllCouponsText;
    @NonNull
    public final RecyclerView couponRecyclerView;
    /**
     * Read by executeBindings under this object's lock; null clears both click listeners.
     */
    @Nullable
    public CouponPackageVM vm;

    public FragmentCanUsedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentCanUsedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.contentLayout = (NestedScrollView) bindings[1];
        this.cardMoreLayout = (LinearLayout) bindings[2];
        this.viewAllCardsText = (TextView) bindings[3];
        this.cardRecyclerView = (RecyclerView) bindings[4];
        this.couponMoreLayout = (LinearLayout) bindings[5];
        this.viewAllCouponsText = (TextView) bindings[6];
        this.couponRecyclerView = (RecyclerView) bindings[7];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(@Nullable CouponPackageVM vm) {
        // The field is written before the flag is set, so the rebind that requestRebind schedules
        // sees the new view model.
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        CouponPackageVM handler;
        synchronized (this) {
            // Reads the view model and clears the flags in one locked step, so a setVm on another
            // thread either lands before this read or marks the binding dirty again.
            handler = this.vm;
            mDirtyFlags = 0;
        }
        // Each method reference captures the view model read above, so the rows keep calling it
        // until another rebind runs; goCardHave must accept the clicked View to fit
        // OnClickListener.
        cardMoreLayout.setOnClickListener(handler == null ? null : handler::goCardHave);
        couponMoreLayout.setOnClickListener(handler == null ? null : handler::goCouponHave);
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
        // Only the viewModel id is taken, and the cast throws if the value is not a
        // CouponPackageVM; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setVm((CouponPackageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
