/*
 * Concrete binding for a layout holding a MagicIndicator, a split view and a frame container, on
 * top of PlayOnlineListBinding. Construction maps four slots, forwards slots 3, 1 and 2 to the
 * superclass in that order, keeps slot 0 as the root and requests a rebind. With no variables or
 * expressions, a binding pass only resets dirtyFlags to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRankIndicatorBinding extends PlayOnlineListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the indicator, split view and frame in slots 1, 2 and 3; slot 0 is left for the root,
     * which is found by its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_rank_game, 1);
        sViewsWithIds.put(R.id.view_type_split, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
    }

    public HomeRankIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind() is called after the synchronized block, so it runs without holding this monitor.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public HomeRankIndicatorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[3], (MagicIndicator) bindings[1], (View) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable id is accepted without effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever calls
        // for a rebind.
        return false;
    }
}
