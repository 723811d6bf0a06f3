/*
 * Wraps the views of the new-tour-launch screen for its activity. mapBindings sorts the root and
 * the three children found through sViewsWithIds into four slots. The slot constructor then hands
 * the action bar, the list and the refresh layout to the superclass and keeps the LinearLayout
 * root. Before any executeBindings call, hasPendingBindings is true because mDirtyFlags starts at
 * -1 and the constructor's invalidateAll sets it to 1.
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

/**
 * Concrete binding for activity_new_tour_launch: a LinearLayout root holding an action bar, refresh layout and list.
 * There are no bound expressions, so executeBindings only clears the dirty flag.
 */
public class ActivityNewTourLaunchBinding extends NewTourLaunchBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under this binding's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityNewTourLaunchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three views keyed by the ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityNewTourLaunchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list before the refresh layout, so slot 3 is passed ahead of
        // slot 2.
        super(bindingComponent, root, 0, (BamenActionBar)bindings[1], (RecyclerView)bindings[3], (SmartRefreshLayout)bindings[2]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // mapBindings found the root by this tag, so the tag is cleared before setRootTag links
        // the root to the binding.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings, which here only clears the flag set just above.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        // These ids belong to this screen's refresh layout and list, so they differ from the
        // generic refreshLayout and recycler_view ids.
        sViewsWithIds.put(R.id.new_tour_launch_refresh_layout, 2);
        sViewsWithIds.put(R.id.new_tour_launch_list, 3);
    }
}
