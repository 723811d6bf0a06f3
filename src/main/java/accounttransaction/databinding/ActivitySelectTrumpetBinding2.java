/*
 * Concrete binding for the picker layout. It has no variables and no observed fields, so its
 * update cycle only clears a dirty flag. The static table maps five view ids to slots 1 to 5.
 * mapBindings fills a six-slot array whose slot 0 is the root LinearLayout, and the second
 * constructor hands slots 1 to 5 to the base in its parameter order. At the end of construction,
 * invalidateAll sets flag 0x1 and requests a rebind; executeBindings later resets the flags to 0
 * without touching any view.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binds the sub-account picker layout; it has no variables.
 */
public class ActivitySelectTrumpetBinding2 extends ActivitySelectTrumpetBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tip_view, 2);
        sViewsWithIds.put(R.id.warm_button, 3);
        sViewsWithIds.put(R.id.load_sir_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySelectTrumpetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id'd views. The count must exceed the largest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivitySelectTrumpetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can mark the root as belonging to
        // this binding.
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
        // There are no variables, so every id is refused with false.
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
     * Field initializers run after super() returns, so invalidateAll at the end of the constructor
     * overwrites this all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
