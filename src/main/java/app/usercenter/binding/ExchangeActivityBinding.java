/*
 * Builds the concrete binding for a layout whose root is a LinearLayoutCompat holding an action
 * bar, a tab indicator, a view pager, two text views and a line view. The one-argument-view
 * constructor asks ViewDataBinding.mapBindings to collect seven views into an array indexed by
 * sViewsWithIds, then passes the cast entries to the base class. mDirtyFlags is guarded by
 * synchronized(this). invalidateAll marks it dirty and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is non-zero. No variables or observed fields
 * exist, so a rebind has nothing to copy into the views.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class ExchangeActivityBinding extends ExchangeActivityBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. For example, the view with id
        // view_pager ends up in bindings[3] and is cast to ViewPager in the constructor. Slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tv_exchange_card, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_exchange_voucher, 6);
    }

    /**
     * Starts at -1 so every bit is set and the binding counts as pending before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mRoot;

    public ExchangeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root at index 0 plus the six mapped ids at indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ExchangeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views in its own order, which differs from the array order:
        // the two text views come from slots 4 and 6, the line view from slot 5 and the pager from
        // slot 3.
        super(bindingComponent, root, 0, (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1], 
            (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2], 
            (android.widget.TextView) bindings[4], 
            (android.widget.TextView) bindings[6], 
            (android.view.View) bindings[5], 
            (androidx.viewpager.widget.ViewPager) bindings[3]);
        this.mRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
