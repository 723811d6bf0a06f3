/*
 * Binds a layout whose only mapped view is its root, with no variables and no observed fields, so
 * each binding pass just clears the dirty flag. The constructor maps one slot, clears the root's
 * tag and invalidates, which leaves one pending pass that has nothing to do.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the game search's recently played head (transaction_playing_recently, included in
 * activity_game_search); it has no variables.
 */
public class GameSearchHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;

    public GameSearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and a null id table: mapBindings fills only slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public GameSearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable belongs to this layout, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set once super returns, before the rest of the constructor runs, so the constructor's
     * invalidateAll then replaces it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
