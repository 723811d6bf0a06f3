/*
 * Binds a LinearLayout root that holds an action bar, a MagicIndicator and a ViewPager, with no
 * variables. The constructor maps four slots, passes slots 1 to 3 in order to the superclass,
 * keeps the root and then calls invalidateAll(). mDirtyFlags is the only state, and the three
 * methods that touch it each do so under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class H5GameActivityBindingImpl extends ActivityHomeH5Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 follow the order of these puts, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.magic_h5_game, 2);
        sViewsWithIds.put(R.id.vp_h5_game, 3);
    }
    // pending-binding flags, nonzero while a rebind is due
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout root;

    public H5GameActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three views mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public H5GameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping read from the root; setRootTag(root) then records this
        // binding on that view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with the single bit 0x1 before calling requestRebind().
            // hasPendingBindings() then returns true until mDirtyFlags is zeroed, as
            // executeBindings() does.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
