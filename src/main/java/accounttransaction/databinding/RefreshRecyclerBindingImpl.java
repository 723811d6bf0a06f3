/*
 * Concrete binding for a layout whose root FrameLayout holds a SmartRefreshLayout and a
 * RecyclerView, which are located by id and handed to the FragmentInAuditBinding constructor. It
 * declares no variables and observes nothing. Its dirty flags only record whether a binding pass
 * is still due: invalidateAll sets 0x1 and requests a rebind, and executeBindings clears the
 * flags.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.accounttransaction.R;

public class RefreshRecyclerBindingImpl extends FragmentInAuditBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The two ids fill slots 1 and 2 of the array from mapBindings. Slot 0 is the root
        // container, which gives the size 3 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public RefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public RefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange never matches
        // a case.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
