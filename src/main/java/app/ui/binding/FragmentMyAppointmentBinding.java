/*
 * Binds the appointment list layout directly on ViewDataBinding and holds its three views itself:
 * the LinearLayout root in slot 0, the SmartRefreshLayout in slot 1 and the RecyclerView in slot
 * 2. It registers no observable fields, since the super call passes 0. The dirty-flag word is its
 * only changing state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * The binding of fragment_my_appointment: the refresh layout and the list of reserved games. It has no variables.
 */
public class FragmentMyAppointmentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at its declaration so the static block below can fill it; static initializers run in
     * source order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * All bits set at first, then replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycler;

    public FragmentMyAppointmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root slot plus the two mapped ids, whose highest slot is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentMyAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        // The field named recycler holds the view with id recycler_view, from slot 2.
        this.recycler = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word with 1, so hasPendingBindings stays true until executeBindings
            // sets it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, since no variables are declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
