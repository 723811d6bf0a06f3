/*
 * Sets up the purchase record screen's views but binds no data to them. The static table maps
 * twelve view IDs to slots 1 through 12. The first constructor collects those views into a 13-slot
 * array, and the second passes them to the superclass and keeps slot 0 as the root. The dirty-flag
 * methods only track whether a rebind is pending: executeBindings clears the flag and sets no view
 * values, so any content reaches the views through the superclass fields.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseRecordBinding extends SuperValueBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each number is the array slot that mapBindings fills for that ID, and the second
        // constructor reads the same slots. For example, R.id.banner lands in slot 3 and is cast
        // to AppCompatImageView.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rule_desc, 4);
        sViewsWithIds.put(R.id.purchase_record, 5);
        sViewsWithIds.put(R.id.interval_recycler, 6);
        sViewsWithIds.put(R.id.game_choice_layout, 7);
        sViewsWithIds.put(R.id.game_clean, 8);
        sViewsWithIds.put(R.id.game_choices, 9);
        sViewsWithIds.put(R.id.sort_tv, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
        sViewsWithIds.put(R.id.mask, 12);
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

    public PurchaseRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 for the layout root plus the twelve IDs listed in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PurchaseRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so each cast
        // must match the view type the ID has in the layout.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (RecyclerView) bindings[6]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[11]
            , (SmartRefreshLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[10]
            );
        // Slot 0 always holds the layout root; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so every new instance is
        // scheduled for one pass at once.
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
