/*
 * Concrete binding for HomeIndicatorBinding. mapBindings puts the root LinearLayout in slot 0 and
 * the four id-mapped views in slots 1 to 4. The constructor hands them to the parent in the
 * parent's own parameter order. Apart from finding views, it keeps only the dirty flag, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.btgame.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * No includes and no observed fields. Bit 1 is the only dirty flag.
 */
public class HomeIndicatorBindingImpl extends HomeIndicatorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.line_bottom, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public HomeIndicatorBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks for 5 slots: the root plus four ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, sViewsWithIds));
    }

    public HomeIndicatorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots go in as 1, 4, 3, 2 because the parent takes action bar, pager, line,
        // indicator, while the slot numbers come from sViewsWithIds.
        super(dataBindingComponent, view, 0, (BamenActionBar) objArr[1], (ViewPager) objArr[4], (View) objArr[3], (MagicIndicator) objArr[2]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has run once after the constructor's invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }
}
