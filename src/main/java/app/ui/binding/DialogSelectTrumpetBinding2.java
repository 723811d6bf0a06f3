/*
 * Binds the pick-a-child-account dialog: a five-slot array is filled from the root, with the root
 * in slot 0 and four views in slots 1 to 4 passed to the base class. The rest of the class tracks
 * only whether a rebind is pending. invalidateAll sets mDirtyFlags to 1 and schedules one,
 * executeBindings resets the flag, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

/**
 * Binding for dialog_select_trumpet: the child-account list, the title (closes), the confirm text
 * and the action text. It binds no variables.
 */
public class DialogSelectTrumpetBinding2 extends DialogSelectTrumpetBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indexes are the same numbers the constructor reads from bindings, the list at 1
        // and the three texts at 2 to 4.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.message_view, 3);
        sViewsWithIds.put(R.id.action_view, 4);
    }

    public long mDirtyFlags = -1L;

    public DialogSelectTrumpetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSelectTrumpetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three texts share a type, so swapping two of these indexes would still compile but
        // bind the wrong views.
        super(bindingComponent, root, 0, (MaxHeightRecyclerView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 right after the -1 initializer ran and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested but executeBindings has not yet run.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
