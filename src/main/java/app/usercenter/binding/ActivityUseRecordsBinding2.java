/*
 * Binds the use-records layout: mapBindings fills a four-slot array whose slot 0 is the root and
 * slots 1 to 3 hold the action bar, refresh layout and RecyclerView, and the array constructor
 * casts each into a final field. No values are bound, so the flag methods only record whether a
 * pass is pending, set by invalidateAll and cleared by executeBindings.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_use_records: the action bar and the paged list of a card's usage records. It has no variables.
 */
public class ActivityUseRecordsBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array and must match the indexes cast in the array
        // constructor.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * -1 marks the binding pending before the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityUseRecordsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityUseRecordsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value; any id returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change causes a rebind.
        return false;
    }
}
