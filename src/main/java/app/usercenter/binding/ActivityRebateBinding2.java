/*
 * Wraps the inflated rebate layout. The static table maps five view ids to slots 1 to 5. The first
 * constructor has the library walk the view tree into a six-slot array, and the second passes
 * slots 1 to 5 to the parent and keeps slot 0, the root LinearLayout. No expression is bound, so
 * one dirty bit is the whole binding state: invalidateAll sets it during construction, and
 * executeBindings clears it on the rebind pass.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.torvenix.pellanix.usercenter.R;

/**
 * The binding of activity_rebate (the rebate page): it only finds the action bar, the reminder image, the tab strip, the title and the pager; the page sets them up itself.
 */
public class ActivityRebateBinding2 extends ActivityRebateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Each slot number must match its cast in the second constructor. For example, action_bar
        // is slot 1 and is cast to BamenActionBar, and view_pager is slot 5 and is cast to
        // ViewPager. If the two disagree, inflation fails with a ClassCastException.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ActivityRebateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityRebateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (AppCompatImageView) bindings[2], (MagicIndicator) bindings[3], (TextView) bindings[4], (ViewPager) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag the root carried. setRootTag then stores this binding on the root,
        // so the library can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only marks the binding clean, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and ignores both, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
