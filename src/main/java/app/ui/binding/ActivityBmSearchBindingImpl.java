/*
 * Concrete binding for the search activity that wires in an included search-view binding and keeps
 * its own dirty state in step with it. It uses two bits: 0x2 marks the whole binding invalid, and
 * 0x1 marks a change that the included binding reports through onFieldChange. Invalidation, the
 * pending-binding check, the lifecycle owner and execution are each passed on to viewSearch, so
 * the child runs whenever this binding runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.basecommons.R;

import androidx.databinding.library.baseAdapters.BR;

public class ActivityBmSearchBindingImpl extends ActivityBmSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. Slot 0, the root, holds one include, include_view_search, which mapBindings
        // places in slot 1, and fl_layout goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_view_search"}, new int[]{1}, new int[]{R.layout.include_view_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.fl_layout, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityBmSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityBmSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because field 0 is the included viewSearch binding, whose
        // change events arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (app.databinding.IncludeViewSearchBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included binding has work of its own.
        if (viewSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewSearch((app.databinding.IncludeViewSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSearch(app.databinding.IncludeViewSearchBinding ViewSearch, int fieldId) {
        // Only a notification for all properties sets bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound here directly; execution only forwards to the included search binding.
        ViewDataBinding.executeBindingsOn(this.viewSearch);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
