/*
 * Binds a layout with a linear root, a completion text view and a recycler view, with no
 * variables. The constructor maps the views and hands the text and recycler views to the parent
 * binding, and the bind it schedules only clears the dirty flags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

public class TakeTreasureCompleteBindingImpl extends CancelTransactionPopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are filled by id with the completion text and the recycler view, and slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_complete, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    // 更新标志
    public long mDirtyFlags = -1L;

    public TakeTreasureCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TakeTreasureCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots; the recycler view from slot 2 and the text view from slot
        // 1 are passed in the parent constructor's order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means a full refresh.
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
        // Every variable id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags so hasPendingBindings turns false, without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
