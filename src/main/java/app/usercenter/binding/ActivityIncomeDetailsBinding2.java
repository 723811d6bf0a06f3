/*
 * Finds the views of the income details page and binds no data or clicks. The constructor maps a
 * seven-slot bindings array, passes six views to the superclass and keeps the root LinearLayout.
 * It then schedules one pass. executeBindings only clears the pending flag, so hasPendingBindings
 * is true just until that pass runs.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_income_details: it only finds the action bar, the list and its
 * refresh layout and the three column titles; the page sets them up itself.
 */
public class ActivityIncomeDetailsBinding2 extends ActivityIncomeDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1. executeBindings returns it
     * to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.tv_income_amount_title, 4);
        sViewsWithIds.put(R.id.tv_income_date_title, 5);
        sViewsWithIds.put(R.id.tv_income_status_title, 6);
    }

    public ActivityIncomeDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root at index 0 and the six ids at indexes 1 to 6. For example,
        // tv_income_status_title ends up in bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityIncomeDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because this binding registers no observable fields.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The pass it schedules has nothing to bind. It only clears the flag.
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
        // Neither the id nor the value is used or stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered here, so no change can require a rebind.
        return false;
    }
}
