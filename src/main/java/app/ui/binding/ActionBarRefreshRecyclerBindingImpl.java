/*
 * Concrete binding for a layout whose LinearLayoutCompat root holds an action bar, a
 * SmartRefreshLayout and a RecyclerView, which are passed up to BrowseRecordsBinding as its view
 * fields. The first constructor maps the inflated tree into a four-slot array through
 * sViewsWithIds and hands that array to the second constructor. The second casts each slot, tags
 * the root and marks the binding dirty. No variables are bound here, so executeBindings only
 * clears the flag that invalidateAll sets, and hasPendingBindings reads that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class ActionBarRefreshRecyclerBindingImpl extends BrowseRecordsBinding {
    //region Data Binding
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
     * the three ids take slots 1, 2 and 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    /**
     * Starts at -1 so the binding already counts as pending before the constructor's invalidateAll
     * stores 1. Zero means nothing is left to bind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    public ActionBarRefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActionBarRefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.root = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        // Clears the tag the inflated root carries. setRootTag then records this binding on the
        // root view that was passed to the constructor.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Every read and write of the flag takes the instance lock, so invalidateAll and
        // executeBindings on different threads see each other's writes.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Runs outside the lock and asks the base class to schedule a pass that will call
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //endregion
}
