/*
 * Binds a layout whose root is a LinearLayout holding an action bar, a refresh layout and a
 * recycler view, and hands those three views to AbstractAmwayWallBinding. The short constructor
 * calls mapBindings to fill a four-slot array, with slot 0 as the root and slots 1 to 3 as the ids
 * in sViewsWithIds. The long constructor then casts each slot, tags the root and schedules a first
 * rebind. The layout has no variables, so mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AmwayWallBinding extends AbstractAmwayWallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indices cast in the three-argument constructor, or a view lands in the wrong position or
        // fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.amway_wall_refresh_layout, 2);
        sViewsWithIds.put(R.id.amway_wall_recycler_view, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the first
     * executeBindings. Every read and write is made while holding the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public AmwayWallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AmwayWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in slot order 1, 3, 2 (action bar, recycler view, refresh
        // layout), not in id-table order.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
