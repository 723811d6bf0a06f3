/*
 * Fills a four-slot bindings array from the fragment_download_manager views and passes three of
 * them to the parent constructor. Two views are found by id, and the FrameLayout is found through
 * its binding tag. After construction there are no expressions to evaluate, so the single dirty
 * flag only tracks whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.R;

public class FragmentDownloadManagerBindingImpl extends FragmentDownloadManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 is the empty view and slot 3 the list; slot 1 is absent because the FrameLayout is
     * located by its tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_emptyView, 2);
        sViewsWithIds.put(R.id.listView, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentDownloadManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 gives slots 0 to 3: the root, the frame, the empty view and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[3]
            );
        // Clears the tag that placed the frame in slot 1, now that the lookup is finished.
        this.frameLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, overwriting the initial -1.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to apply, so this only marks the binding clean.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is non-zero only between invalidateAll and the next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and its value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }


}
