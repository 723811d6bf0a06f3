/*
 * Builds the concrete binding for a layout rooted in a LinearLayout. It finds seven child views by
 * id, puts them in fixed slots, and hands them to the FragmentAppDetailsTransactionBinding parent.
 * The two-argument constructor maps the view tree into an eight-slot array. The three-argument
 * constructor then casts each slot, tags the root and marks the binding dirty. The only state is a
 * dirty flag guarded by this object's monitor: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class AnniversaryActivityBindingImpl extends FragmentAppDetailsTransactionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot index must be unique and below the slot count given to mapBindings. Here ids
        // use 1 to 7 out of 8 slots, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rl_anniversary_activity, 2);
        sViewsWithIds.put(R.id.linear_adv, 3);
        sViewsWithIds.put(R.id.iv_anniversary_bg, 4);
        sViewsWithIds.put(R.id.iv_anniversary_two_bg, 5);
        sViewsWithIds.put(R.id.tv_anniversary_trans_bean, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AnniversaryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order, so the first one
     * is slot 4 (iv_anniversary_bg). Each cast must match the view's class in the layout, or
     * construction fails with a ClassCastException.
     */
    public AnniversaryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root view, which has no entry in sViewsWithIds. Its tag is cleared once
        // it sits in its slot.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this call replaces that
        // with 1. As a result, hasPendingBindings returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Clearing the flag is the whole bind pass, because no view is written here.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 passed to the parent, nothing is observed, so every change
        // reports false.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
