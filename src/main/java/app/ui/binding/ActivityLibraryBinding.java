/*
 * Hands the library screen's views to its binding superclass: the two-argument constructor maps
 * the inflated tree into an array, and the three-argument one casts each entry to the type the
 * superclass takes. No variables or fields are bound, so executeBindings only resets the dirty
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityLibraryBinding extends GameLibraryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the ids
     * take slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a rebind is pending from construction. invalidateAll() narrows it to 1
     * and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.status_bar_fix, 1);
        sViewsWithIds.put(R.id.iv_library_search, 2);
        sViewsWithIds.put(R.id.iv_library_download, 3);
        sViewsWithIds.put(R.id.iv_download_red_point, 4);
        sViewsWithIds.put(R.id.iv_library_message, 5);
        sViewsWithIds.put(R.id.tv_message_unReadCount, 6);
        sViewsWithIds.put(R.id.iv_library_sign, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public ActivityLibraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one; adding an id at slot 10 would need 11 here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Whether a rebind is pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock, so the monitor is not held while the rebind is scheduled.
        requestRebind();
    }

    public ActivityLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot comes from sViewsWithIds, for example refresh_layout is 8 so bindings[8]
        // becomes the SmartRefreshLayout; a layout view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (CustomLottieView) bindings[3], (ImageView) bindings[5], (TextView) bindings[2], (ImageView) bindings[7], (RecyclerView) bindings[9], (SmartRefreshLayout) bindings[8], (View) bindings[1], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from there.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends construction at 1, not -1.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is neither checked nor stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
