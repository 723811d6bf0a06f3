/*
 * Maps the views of a FrameLayout-rooted layout into the superclass fields and tracks one dirty
 * bit. The public constructor has mapBindings walk the root and fill a seven-slot array by the ids
 * in sViewsWithIds, and the second constructor casts each slot to its view type. Construction ends
 * with invalidateAll, which sets the flag and requests a rebind. The rebind's executeBindings
 * clears the flag, and hasPendingBindings reports whether that has happened.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Concrete binding for activity_new_game_starting: a FrameLayout root with the refreshable list
 * and the title bar. There are no bound expressions, so executeBindings only clears the dirty flag.
 */
public class ActivityNewGameStartingBinding extends NewGameStartingBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityNewGameStartingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, plus the six ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityNewGameStartingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: 1 is iv_back, 2 the list, 3 the refresh layout, 4 and 5 the
        // two RelativeLayouts and 6 the title. A changed number there needs the matching cast
        // here, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2],
                (SmartRefreshLayout) bindings[3], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root carries a binding tag from the layout, and it is cleared once the slots are
        // filled.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.first_layout, 4);
        sViewsWithIds.put(R.id.second_layout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
}
