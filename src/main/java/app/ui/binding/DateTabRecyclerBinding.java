/*
 * Binds a list layout whose LinearLayout root holds a date-tab LinearLayout, a refresh layout and
 * a recycler view, and passes the three children to OpenServiceListBinding. mapBindings fills four
 * slots, with the root in slot 0 and the ids from sViewsWithIds in 1 to 3. The constructor keeps
 * the root as rootLayout2, tags it and schedules a rebind. With no variables, mDirtyFlags only
 * signals whether a rebind is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DateTabRecyclerBinding extends OpenServiceListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both slot 0 (the root) and slot 1 (ll_date_tab) are LinearLayouts, so a mix-up between
        // them would still cast without error. Only the slot number tells them apart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_date_tab, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout2;

    public DateTabRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DateTabRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in the order 1, 3, 2: date tab, recycler view, refresh
        // layout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 and then calling requestRebind leaves hasPendingBindings true until the
        // scheduled executeBindings resets the flag to 0.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
