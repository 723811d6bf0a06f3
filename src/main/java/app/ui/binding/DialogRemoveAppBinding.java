/*
 * Concrete DialogAppRemoveBinding for a dialog layout with a close view, a remove-app text and a
 * cancel text inside a root LinearLayout. The two-argument constructor maps four slots with
 * mapBindings and passes three of them, cast to their view types, to the superclass. It keeps slot
 * 0 as rootLayout. No data variables exist, so mDirtyFlags only toggles between a pending value
 * and 0 as invalidateAll and executeBindings run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRemoveAppBinding extends DialogAppRemoveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the array index the constructor reads it from; index 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_close, 1);
        sViewsWithIds.put(R.id.tv_remove_app, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Non-zero at construction, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogRemoveAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus dialog_close, tv_remove_app and tv_cancel.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogRemoveAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is set by the superclass signature: slot 1 (close), then slot 3 (cancel), then
        // slot 2 (remove).
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag gives it this binding.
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
        // Called after releasing the lock; executeBindings later sets the flag back to 0.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification marks the binding dirty.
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
        // The value is discarded, and true is returned for any id.
        return variableSet;
    }


}
