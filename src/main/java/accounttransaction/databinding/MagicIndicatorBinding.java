/*
 * Concrete binding for a layout made of an action bar, a MagicIndicator and a
 * NoHorizontalViewPager. mapBindings gathers the tree into a four-slot array, and three of the
 * views go, cast, to the FragmentTransactionRecordBinding constructor. This class keeps only the
 * root LinearLayout. No variables are bound, so the dirty flags only track whether the first pass
 * has run.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class MagicIndicatorBinding extends FragmentTransactionRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 3 come from these ids, giving the 4 slots passed to
     * mapBindings; changing an id or index means changing both constructors.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.id_fragment_magicIndicator, 2);
        sViewsWithIds.put(R.id.id_vp_fragmentContainer, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public MagicIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the tree once; the constructor below then reads fixed slots, so the count 4 must
        // cover the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MagicIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is registered; the argument order follows the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the root's tag, marks root as owned by this binding, then schedules the first
        // pass through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value and stays set until executeBindings clears
                // it.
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
            // No variable ids are handled here, so any id reports success without storing
            // anything.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, a pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
