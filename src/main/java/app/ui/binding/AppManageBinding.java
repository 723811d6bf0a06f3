/*
 * Concrete binding built on ActivityDraftsBinding for a layout holding an action bar, a
 * RelativeLayout, two Buttons, a RecyclerView and a plain View. The constructor maps the inflated
 * tree into a seven-slot array by view id, passes slots 1 to 6 up to the parent and keeps slot 0
 * as the root layout. No variables or observable fields are bound, so a rebind only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class AppManageBinding extends ActivityDraftsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. For example, R.id.btn_delete maps to 6,
        // so that Button reaches the parent as bindings[6], the third view argument.
        viewIdMap.put(R.id.action_bar, 1);
        viewIdMap.put(R.id.bottom_view, 4);
        viewIdMap.put(R.id.btn_delete, 6);
        viewIdMap.put(R.id.btn_select_all, 5);
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(R.id.view, 3);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it to zero.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public AppManageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public AppManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
