/*
 * Sets up one recovery record row. Five text views found by ID fill slots 1 to 5 of a 6-slot array
 * and are passed to the superclass in its parameter order. Slot 0 becomes the row's root
 * LinearLayout. Nothing is bound from variables: invalidateAll sets a pending flag and
 * executeBindings clears it without changing any view.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class RecoveryItemBinding extends RecoveryRecordItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set until the first executeBindings, so a freshly built row reports pending
     * bindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // The constructor reads these slots in the order 2, 4, 1, 5, 3 to match the base
        // constructor's parameters, not the order listed here.
        sViewsWithIds.put(R.id.tv_recovery_name, 1);
        sViewsWithIds.put(R.id.tv_recovery_time, 2);
        sViewsWithIds.put(R.id.tv_trumpet_id, 3);
        sViewsWithIds.put(R.id.tv_recovery_bmb, 4);
        sViewsWithIds.put(R.id.tv_recovery_state, 5);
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
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RecoveryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecoveryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's first text-view parameter receives slot 2 (R.id.tv_recovery_time) and
        // its third receives slot 1 (R.id.tv_recovery_name). All five are cast to TextView, so
        // swapping slots here would raise no cast error but would put the wrong text in each
        // field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
