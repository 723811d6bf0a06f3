/*
 * Binds a layout whose root is a SmartRefreshLayout containing one RecyclerView with id
 * rv_treasure_record, and passes both to FragmentTreasureRecordListBinding. Because the root is
 * itself one of the superclass's views, this class keeps no extra field for it. mDirtyFlags is the
 * only mutable field here: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class TreasureRecordBindingImpl extends FragmentTreasureRecordListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // One id plus the root in slot 0 make the array size 2.
        sViewsWithIds.put(R.id.rv_treasure_record, 1);
    }

    public TreasureRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TreasureRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view comes from slot 1 and the refresh layout from slot 0, which is the
        // root.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // refreshLayout is the inherited field just filled from slot 0. Its tag is cleared, and
        // setRootTag then records this binding on root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 overrides the all-ones value from field initialization; any nonzero value
                // makes hasPendingBindings return true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
