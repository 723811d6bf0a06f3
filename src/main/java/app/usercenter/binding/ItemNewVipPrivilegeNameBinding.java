/*
 * Finds the three views of a privilege group row and hands them to ItemVipPrivilegeNameBinding,
 * keeping the root LinearLayout for itself. Nothing is bound from data. executeBindings only
 * clears the dirty flags that the constructor's invalidateAll set, so the screen fills the title,
 * line and grid directly.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binds item_new_vip_privilege_name: a privilege group title, its line and the grid of privilege cells.
 */
public class ItemNewVipPrivilegeNameBinding extends ItemVipPrivilegeNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number indexes the array that mapBindings returns. The constructor casts slots
        // 1 to 3 in this order, so a new id needs both a new slot and a matching cast.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.line_image, 2);
        sViewsWithIds.put(R.id.privilege_grid, 3);
    }

    @NonNull
    public final android.widget.LinearLayout rootView;
    /**
     * Starts at -1 and becomes 1 in invalidateAll. Either value reads as pending until
     * executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public ItemNewVipPrivilegeNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three ids above. A smaller count would leave slots out
        // of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemNewVipPrivilegeNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the row observes nothing, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.GridLayout) bindings[3]);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // setRootTag ties this binding to the root so it can be found again from the view.
        setRootTag(root);
        this.invalidateAll();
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
