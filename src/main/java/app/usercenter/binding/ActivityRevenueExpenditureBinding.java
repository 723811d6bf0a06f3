/*
 * Binds the revenue-and-expenditure layout directly on ViewDataBinding, so it declares its own
 * final fields for the action bar, the TabLayout and the ViewPager. The library collects the three
 * ids and the root into a four-slot array, and the constructor copies slots 1 to 3 into those
 * fields. The root LinearLayout has its tag cleared but is not kept in a field. The dirty flag is
 * set during construction and cleared by the rebind pass.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/** The binding of activity_revenue_expenditure: it only finds the action bar, the tabs and the pager. */
public class ActivityRevenueExpenditureBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    static {
        // Slots 1 to 3 must line up with the casts in the constructor: action_bar, then
        // tab_layout, then view_pager.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public ActivityRevenueExpenditureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityRevenueExpenditureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields the library watches, so onFieldChange is never
        // given a field to handle.
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the rebind that clears it.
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
        // Every id is accepted and ignored, as the layout declares no variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
