/*
 * Wraps the inflated row layout: mapBindings collects the root and four views into a five-slot
 * array, the constructor hands slots 1 to 4 to the superclass and keeps slot 0 as rootView. No
 * variables or observable fields are bound, so executeBindings only clears mDirtyFlags, which
 * invalidateAll and hasPendingBindings also use under the instance lock.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binds adapter_small_recycling: one row of a privilege table (two cells and their dividers).
 */
public class AdapterSmallRecyclingBinding2 extends AdapterSmallRecyclingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the three-argument constructor and must stay
        // below the count 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }

    @NonNull
    public final android.widget.LinearLayout rootView;
    public long mDirtyFlags = -1L;

    public AdapterSmallRecyclingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slot 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AdapterSmallRecyclingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            // Any non-zero value marks a rebind as pending; requestRebind then schedules
            // executeBindings, which sets it back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as accepted although there is no field to store it in.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
