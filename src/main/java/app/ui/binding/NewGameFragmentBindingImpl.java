/*
 * Builds the concrete binding for a layout rooted in a LinearLayout with three mapped child views:
 * an action bar, an indicator and a ViewPager. It casts them and passes them to the
 * ActivityNewGameBinding parent. The short constructor maps the tree into four slots before the
 * long one fills fields, sets tags and calls invalidateAll. The only state is a dirty flag guarded
 * by this object's monitor: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.databinding.ActivityNewGameBinding;

public class NewGameFragmentBindingImpl extends ActivityNewGameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three mapped ids take slots 1 to 3; with the root's slot 0, that gives the count of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bamenActionBar, 1);
        sViewsWithIds.put(R.id.magic_indicator_new_game, 2);
        sViewsWithIds.put(R.id.vp_new_game, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public NewGameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Here the argument order matches slot order, 1, then 2, then 3. Each cast must match the
     * element's class in the layout.
     */
    public NewGameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root is kept in this class's own field rather than passed to the parent.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit of the flag, narrowing it to 1 and
        // requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, after the flag has been set to 1.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field id ever needs handling here.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
