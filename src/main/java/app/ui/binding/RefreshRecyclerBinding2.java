/*
 * Concrete FragmentMyGiftReceivedBinding with the same shape: a SmartRefreshLayout as root holding
 * a RecyclerView found by id. mapBindings builds a two-slot array, the constructor passes the list
 * and the root to the superclass, and the binding then clears the root's tag and tags it with
 * itself. Since no variables are declared, invalidateAll and executeBindings only switch
 * mDirtyFlags between pending and clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RefreshRecyclerBinding2 extends FragmentMyGiftReceivedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view takes slot 1, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * Non-zero so the binding reports pending work right after construction.
     */
    public long mDirtyFlags = -1L;

    public RefreshRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root plus the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RefreshRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 must be a SmartRefreshLayout, otherwise this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // The root view's tag is cleared before setRootTag stores the binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Triggers a later executeBindings that just clears the flag.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no notification is accepted.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variableId is reported as set; the value is dropped.
        return variableSet;
    }


}
