/*
 * Binds a RelativeLayout root that holds a SmartRefreshLayout and a RecyclerView, with one
 * variable, an AppCommonVM accepted under BR.viewModel. The constructor maps the views into a
 * three-slot array, passes the recycler and the refresh layout to the superclass, keeps the root
 * and calls invalidateAll(). invalidateAll() sets mDirtyFlags, executeBindings() clears it and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.modules.appcenter.BR;
import appcenter.vm.AppCommonVM;
import com.torvenix.pellanix.appcenter.R;

public class AppCommonRefreshBindingImpl extends AppCommonRefreshBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_common_refreshLayout, 1);
        sViewsWithIds.put(R.id.app_common_recyclerview, 2);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout root;

    public AppCommonRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: the root in slot 0, then the two views at the indices
        // given by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppCommonRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, recycler before refresh layout,
        // so slot 2 is passed ahead of slot 1. The two casts name different types, so swapping
        // them throws ClassCastException at runtime.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell the
        // value was not applied. A value for that id that is not an AppCommonVM throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AppCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppCommonVM ViewModel) {
        // Only the reference is stored. mDirtyFlags is untouched, so this call does not affect
        // hasPendingBindings().
        this.mViewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 rather than 0x1. hasPendingBindings() only tests for a nonzero value, so
            // either one marks the binding dirty.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, since the local field count passed up is 0 and no field is
        // observed.
        return false;
    }
}
