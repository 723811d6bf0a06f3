/*
 * Binds a layout with a LinearLayout root, an action bar, an indicator and a ViewPager, passing
 * the three found views to ActivityAchievementValueDetailsBinding. It declares no variables. Its
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ActivityAchievementValueDetailsBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ValueDetailsBinding extends ActivityAchievementValueDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. The action bar, indicator and pager fill
        // slots 1, 2 and 3, which must match the cast order in the second constructor; slot 0 is
        // read as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator_value_details, 2);
        sViewsWithIds.put(R.id.vp_value_details, 3);
    }
    
    @NonNull
    public final LinearLayout rootLayout;
    // status bit flag
    public long mDirtyFlags = -1L;

    public ValueDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of four slots, one per view this class reads, then hands
        // it to the second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ValueDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		 super(bindingComponent, root, 0
			, (BamenActionBar) bindings[1]
			, (MagicIndicator) bindings[2]
			, (ViewPager) bindings[3]);
		
    	this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout once it has been found. setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            // 1L is the only bit in use. Any non-zero value makes hasPendingBindings report
            // pending work until executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
    	boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
		synchronized(this) {
         mDirtyFlags = 0;
         }
    }

}
