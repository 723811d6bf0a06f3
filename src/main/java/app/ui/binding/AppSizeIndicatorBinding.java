/*
 * Concrete binding for a layout holding a MagicIndicator, an APK size label, a splitter view and a
 * FrameLayout, wrapped in a root LinearLayout. mapBindings collects five views into an array by
 * the ids listed in sViewsWithIds. The constructor casts four of them into
 * FragmentCommonIndicatorBinding and keeps the root itself as rootLayout. With no variables, the
 * dirty-flag cycle is just: set in invalidateAll, cleared in executeBindings, and read by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppSizeIndicatorBinding extends FragmentCommonIndicatorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 4 are the array indices the constructor casts from; 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mi_magicIndicator, 1);
        sViewsWithIds.put(R.id.tv_apk_size, 2);
        sViewsWithIds.put(R.id.view_type_split, 3);
        sViewsWithIds.put(R.id.framelayout, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 makes the binding pending from construction until the first executeBindings resets it.
     */
    public long mDirtyFlags = -1L;

    public AppSizeIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppSizeIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the FrameLayout in slot 4 comes
        // first and the MagicIndicator in slot 1 second.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (MagicIndicator) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // The root is kept in this class because the superclass constructor does not receive it.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag assigns this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Queues executeBindings, which in this class only clears the flag.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and any id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ignores the variable and reports true for every id.
        return variableSet;
    }


}
