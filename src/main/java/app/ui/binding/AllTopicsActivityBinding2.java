/*
 * Concrete binding for the all-topics screen. The one-argument constructor has mapBindings collect
 * the root and three id-tagged views into a four-slot array, and the array constructor casts each
 * slot into a typed field. The layout has no variables, so the dirty flag only tracks whether a
 * rebind is still due: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/** The binding of R.layout.all_topics_activity: views only, no variables. */
public class AllTopicsActivityBinding2 extends AllTopicsActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order set here, not the order of the parent constructor's parameters:
        // toolbar is 1, the refresh layout 2 and the list 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public AllTopicsActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the slot count: the root in slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AllTopicsActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slot 3 feeds recyclerView and
        // slot 2 feeds refreshLayout, matching the id map rather than the parameter order.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
