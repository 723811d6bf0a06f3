/*
 * Binds the app detail item layout to its superclass's view fields: the two-argument constructor
 * lets mapBindings collect the tree into a twelve-slot array by id, and the three-argument
 * constructor casts each slot to its view type and keeps the ConstraintLayout root. No variable or
 * field is bound, so the only state is mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public class AppDetailItemBinding2 extends BaseAppDetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per view id, 1 to 11, in the array mapBindings returns; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so a rebind is pending until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.itemview, 1);
        sViewsWithIds.put(R.id.download_layout, 2);
        sViewsWithIds.put(R.id.bpb_item_down, 3);
        sViewsWithIds.put(R.id.linear_activity, 4);
        sViewsWithIds.put(R.id.tv_circle, 5);
        sViewsWithIds.put(R.id.tv_voucher, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
        sViewsWithIds.put(R.id.ll_history_version, 9);
        sViewsWithIds.put(R.id.tv_historical_version_number, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
    }

    public AppDetailItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the top slot, 11, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Written under the lock because Java does not make a plain long write atomic.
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

    public AppDetailItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example bpb_item_down has slot 3, so bindings[3] is cast to
        // BmDetailProgressNewButton; arguments follow the superclass's parameter order, not slot
        // order.
        super(bindingComponent, root, 0, (BmDetailProgressNewButton) bindings[3], (LinearLayout) bindings[2], (BmAppInfoItemView) bindings[1], (ImageView) bindings[11], (LinearLayout) bindings[4], (LinearLayout) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[6], (View) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id while ignoring the value, as executeBindings reads no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so none requests a rebind.
        return false;
    }
}
