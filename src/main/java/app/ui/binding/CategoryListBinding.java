/*
 * Binds the category list layout: mapBindings gathers the root and six id-mapped views into a
 * seven-slot array, and the second constructor casts them to the superclass's view types and keeps
 * the FrameLayout root. With no variables or fields, executeBindings only clears mDirtyFlags,
 * which invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public class CategoryListBinding extends BaseCategoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit; any nonzero value is what hasPendingBindings reports as pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.rv_type_list, 2);
        sViewsWithIds.put(R.id.linear_condition, 3);
        sViewsWithIds.put(R.id.linear_game_order, 4);
        sViewsWithIds.put(R.id.tv_apk_size, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    public CategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Whether a rebind is pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example fragment_container is slot 6, so bindings[6] is passed as a FrameLayout; the
        // order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root after its mapping tag is cleared.
        setRootTag(root);
        // Overwrites the initial -1 with 1 and queues the first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is reported as unhandled.
        return false;
    }

}
