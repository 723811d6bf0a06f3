/*
 * Builds the concrete binding for a layout of five mapped views plus a LinearLayout root. It casts
 * each slot and passes all six, root included, to the DialogCloudGameBinding parent. Unlike the
 * sibling bindings, it declares no root field of its own and reads rootLayout from the parent.
 * Construction tags the root with this binding and calls invalidateAll. One dirty flag, guarded by
 * this object's monitor, is then set by invalidateAll, cleared by executeBindings and tested by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class PlayTimeItemBindingImpl extends DialogCloudGameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and ids 1 to 5 cover the five mapped views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_remain_time, 1);
        sViewsWithIds.put(R.id.tv_total_time, 2);
        sViewsWithIds.put(R.id.tv_recommend_download, 3);
        sViewsWithIds.put(R.id.goPlay, 4);
        sViewsWithIds.put(R.id.close, 5);
    }

    public PlayTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is slot 5 plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlayTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) goes first, then slots 4, 3, 1, 2 and 5 in the parent constructor's
        // order. Slot 5 (close) is cast to LinearLayout, not TextView, so that id must name a
        // LinearLayout in the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // the root layout is held by the superclass
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the data binding runtime can return it for that
        // view later.
        setRootTag(root);
        // Must follow the field initializer, which set mDirtyFlags to all ones. This call narrows
        // the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Clears the flag only; none of the five mapped views receives a value from this
                // binding.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether the all-ones initial value or the 1
            // written by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to the parent, so there is never an observed field
        // to handle.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
