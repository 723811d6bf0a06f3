/*
 * Wraps the reward-details dialog layout for DialogRewardDetailsBinding: mapBindings collects the
 * root and five views into six slots, and the constructor forwards slots 1 to 5 in slot order,
 * clears the root's tag and registers the binding on the root view. The root is not stored.
 * executeBindings has no expressions, so a rebind only resets mDirtyFlags, which all three state
 * methods guard with the instance lock.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of dialog_reward_details: finds the dialog's views by id; it binds no variables.
 */
public class DialogRewardDetailsBinding2 extends DialogRewardDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.confirm_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    /**
     * -1 marks a rebind as pending until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogRewardDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogRewardDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaxHeightRecyclerView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false, so the generic setVariable path reports every id as unknown.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
