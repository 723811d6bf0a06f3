/*
 * A binding with no variables. Its constructor maps the layout's views by id, passes the action
 * bar, list and refresh layout up to BraroRiaBinding, and marks everything dirty. mDirtyFlags is
 * its only state. invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to
 * 0, and hasPendingBindings reports whether it is nonzero. Each of those three methods holds the
 * object's lock while it touches the flag. setVariable accepts any id and stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBraroRiaBinding extends BraroRiaBinding{
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public ActivityBraroRiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the root, and slots 1 to 3 are the views listed in
        // sViewsWithIds, so 4 is the highest index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityBraroRiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 matches onFieldChange always returning false. The slots are read as 1, 3
        // and 2 to fit the constructor's order of action bar, list, refresh.
        super(bindingComponent, root, 0, (BamenActionBar)bindings[1], (RecyclerView)bindings[3], (SmartRefreshLayout)bindings[2]);
        this.mboundView0 = (LinearLayoutCompat)bindings[0];
        this.mboundView0.setTag((Object)null);
        // After this call, DataBindingUtil.getBinding on root returns this object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes read by the constructor's casts. Changing
        // a value means changing the matching index there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
