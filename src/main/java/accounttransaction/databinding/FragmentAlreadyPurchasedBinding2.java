/*
 * Concrete binding of a layout whose root LinearLayout holds a tab indicator and a pager.
 * mapBindings fills three slots (root 0, indicator 1, pager 2). The second constructor passes the
 * pager and the indicator to the base in swapped slot order and keeps the root itself. There are
 * no variables or observed fields, so invalidateAll sets flag 1 and executeBindings simply clears
 * it.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Maps three slots and binds no variables: the root at 0, the tab indicator at 1 and the pager at
 * 2.
 */
public class FragmentAlreadyPurchasedBinding2 extends FragmentAlreadyPurchasedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the indicator and the pager have id'd slots; the root at 0 is found by mapBindings
     * without an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The field initializer runs after super(), so invalidateAll in the constructor replaces -1
     * with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.magicIndicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only this binding's own flags count, because the layout has no included bindings.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public FragmentAlreadyPurchasedBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, indicator and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAlreadyPurchasedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the pager before the indicator.
        super(bindingComponent, root, 0
            , (NoHorizontalViewPager) bindings[2]
            , (MagicIndicator) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks it for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
