/*
 * Finds the views of the withdrawal-records layout and keeps four of them in final fields; the
 * root only has its tag cleared and is not stored. The two-argument constructor has mapBindings
 * fill a five-slot array from sViewsWithIds, and the flag methods only track a pending pass since
 * no values are bound.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/** The binding of activity_withdrawal_records: it only finds the action bar, the totals line, the refresh layout and the list. */
public class ActivityWithdrawalRecordsBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until invalidateAll in the constructor sets it to 1; executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final AppCompatTextView tvTotalAmount;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycleView;

    static {
        // Each number is the slot the array constructor reads: 2 must be an AppCompatTextView, 3 a
        // SmartRefreshLayout, 4 a RecyclerView.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_total_amount, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }

    public ActivityWithdrawalRecordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and ids numbered 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityWithdrawalRecordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.tvTotalAmount = (AppCompatTextView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.recycleView = (RecyclerView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never requests a rebind.
        return false;
    }
}
