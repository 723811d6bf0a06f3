/*
 * Binds a pop-up whose root LinearLayout holds three TextViews with the tv_sort_* ids, found by id
 * and handed to the DialogSortTransactionBinding constructor. The root itself is kept in this
 * class's rootLayout. No variables or observables are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class SortPopupBindingImpl extends DialogSortTransactionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids in slots 1 to 3, plus the root in slot 0, give the array size of 4.
        sViewsWithIds.put(R.id.tv_sort_default, 1);
        sViewsWithIds.put(R.id.tv_sort_price_ascending, 2);
        sViewsWithIds.put(R.id.tv_sort_price_descending, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SortPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SortPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order match: default, ascending, descending. All three are
        // TextViews, so a swap would still compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root element must be a LinearLayout for this cast to succeed; the superclass
        // receives only the three text views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // Resets the flags under lock; nothing else runs because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
