/*
 * Concrete FragmentAppDetailsStrategyBinding for a layout made of a SmartRefreshLayout containing
 * a RecyclerView under a LinearLayoutCompat root. mapBindings gathers three slots. The
 * RecyclerView and refresh layout go to the superclass, and the root is kept locally as
 * rootLayout. There are no variables, so the dirty flag only records whether executeBindings has
 * run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerRefreshBinding4 extends FragmentAppDetailsStrategyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // refreshLayout maps to slot 1 and recycler_view to slot 2; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Starts pending so the first frame runs executeBindings.
     */
    public long mDirtyFlags = -1L;

    public RecyclerRefreshBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of three: root, refresh layout and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerRefreshBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView first, so slot 2 precedes slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag ties the binding to it.
        this.rootLayout.setTag(null);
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
        // Asks for executeBindings to run later; that method just zeroes the flag.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so notifications never mark the binding dirty.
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
        // Accepts any id without keeping the value.
        return variableSet;
    }


}
