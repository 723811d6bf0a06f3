/*
 * Binds a layout whose root LinearLayout holds an action bar and a RecyclerView, and hands both
 * views to the ActivityTimeLimitTaskBinding base. The two-argument constructor has
 * ViewDataBinding.mapBindings walk the root into a three-slot array, with the root at index 0, the
 * action bar at 1 and the recycler at 2. State is one dirty-flag word: invalidateAll marks it and
 * requests a rebind, executeBindings clears it without writing any view, and hasPendingBindings
 * reports whether it is nonzero.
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
import app.core.modules.appcenter.BR;
import app.viewmodel.task.TimeLimitTaskVM;

public class ActionBarRecyclerLayoutBinding extends ActivityTimeLimitTaskBinding  {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2;
     * every access happens under this object's monitor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActionBarRecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the highest index in sViewsWithIds plus one for the root at slot 0, so
        // adding an id there needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActionBarRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar)bindings[1], (RecyclerView)bindings[2]);
        this.mboundView0 = (LinearLayout)bindings[0];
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
        boolean variableSet = true;
        // Only BR.handlerId is accepted, and its value is cast to TimeLimitTaskVM, so a value of
        // another type throws ClassCastException; any other id changes nothing and returns false.
        if (BR.handlerId == variableId) {
            this.setViewModel((TimeLimitTaskVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimeLimitTaskVM ViewModel) {
        // Stores the model only; mDirtyFlags is left as it is and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 2L;
        }

        // Called after the synchronized block ends, so the rebind request does not run while this
        // object's monitor is held.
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
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
}
