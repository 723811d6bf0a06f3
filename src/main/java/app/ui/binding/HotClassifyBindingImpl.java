/*
 * Concrete binding for the hot-classify layout, whose LinearLayout root holds an action bar, a
 * SmartRefreshLayout and a RecyclerView that are handed to HotClassifyBinding. The first
 * constructor maps the inflated tree into a four-slot array using sViewsWithIds, and the second
 * constructor casts the slots, tags the root and calls invalidateAll. No variables are bound, so a
 * binding pass only resets mDirtyFlags to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class HotClassifyBindingImpl extends HotClassifyBinding {
    //region Data Binding
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 of the bindings array belongs to the root, so the three ids map to slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.hot_classify_refresh_layout, 2);
        sViewsWithIds.put(R.id.hot_classify_recycler_view, 3);
    }

    /**
     * -1 marks the binding as pending from construction. invalidateAll then sets it to 1, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;

    public HotClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 equals the root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HotClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow HotClassifyBinding's order, action bar, list, refresh layout,
        // which is not the slot order 1, 3, 2.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.root = ((LinearLayout) bindings[0]);
        // Clears the root's inflation tag. setRootTag then attaches this binding to the root view
        // that was passed to the constructor.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        // The lock makes the write visible to hasPendingBindings and executeBindings on other
        // threads. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 1;
        }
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
