/*
 * Binds one historical-activity row and records when its game entity changes. Construction maps
 * six slots, passes five views to the superclass, links the binding to the root and calls
 * invalidateAll. setGame and invalidateAll each set flag bits and schedule a rebind.
 * executeBindings clears all bits without reading the game.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;

/**
 * Binding of item_game_historical, a past activity of a game: its icon, title, time, the way its
 * reward is had (the adapter sets the label) and the red point of an application to make. The root
 * is slot 0.
 */
public class ItemGameHistoricalBinding extends GameHistoricalItemBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_active_icon, 1);
        viewsWithIds.put(R.id.tv_active_title, 2);
        viewsWithIds.put(R.id.tv_active_time, 3);
        viewsWithIds.put(R.id.tv_active_state, 4);
        viewsWithIds.put(R.id.view_red_dot, 5);
    }

    /**
     * The value 1 marks a new game and the value 2 marks an invalidateAll. For example,
     * invalidateAll gives 2, a following setGame makes it 2 | 1 = 3, and executeBindings brings it
     * back to 0.
     */
    public long dirtyFlags = -1;

    public ItemGameHistoricalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ItemGameHistoricalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * ORs its bit in, so a pending invalidateAll stays recorded; the entity itself is written
     * outside the lock.
     */
    @Override
    public void setGame(@Nullable GameActivityEntity game) {
        mGame = game;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending setGame bit is replaced. The value stays
            // nonzero, so a rebind is still due.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the game can only be set through setGame.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
