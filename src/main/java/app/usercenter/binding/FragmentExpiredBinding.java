/*
 * Binds the expired vouchers layout to a CouponPackageVM so a click calls its goCouponHave. The
 * constructor maps the root and four children, gives the children to the base class and calls
 * invalidateAll. setViewModel, or setVariable with the viewModel id, stores the view model, marks
 * the binding dirty and asks for a rebind. executeBindings then attaches the listener, or null
 * when no view model is set.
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
 * The binding of fragment_expired: the expired vouchers, with a "see all" row that goes to the
 * view model's goCouponHave.
 */
public class FragmentExpiredBinding extends ExpiredFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4, plus the root at 0, give the 5 views requested from mapBindings; the base
        // constructor takes them in its own order, not in slot order.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.coupon_more_layout, 2);
        sViewsWithIds.put(R.id.view_all_coupons_text, 3);
        sViewsWithIds.put(R.id.coupon_recycler_view, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentExpiredBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentExpiredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[2],
                (NestedScrollView) bindings[1], (RecyclerView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CouponPackageVM viewModel) {
        // Stored in the base class's field before the dirty bit is set, so the scheduled rebind
        // reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        CouponPackageVM handler;
        synchronized (this) {
            // Copying the view model and clearing the flags under one lock keeps a concurrent
            // setViewModel from being lost: it either lands before this read or marks the binding
            // dirty again.
            handler = this.viewModel;
            mDirtyFlags = 0;
        }
        // The listener goes on the base's contentLayout and is bound to the view model read above,
        // so a new view model needs another rebind to take effect.
        contentLayout.setOnClickListener(handler == null ? null : handler::goCouponHave);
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
