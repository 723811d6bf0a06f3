/*
 * Maps the topic detail screen's layout into its parent's fields. The public constructor has
 * mapBindings fill nine slots, the root in slot 0 and the eight ids in slots 1 to 8. The private
 * constructor, reachable only through the public one, casts slots 1 to 8 in order for the parent
 * and clears the root's tag. The slot numbers follow the put calls, not the layout's nesting, so
 * slot 7 is the view with id toolbar while slot 2 is common_toolbar. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for thematic_details_activity: the app bar with the topic's picture and the action bar,
 * the tab indicator, the pager and the comment button. It binds no variables.
 */
public class ThematicDetailsActivityBinding2 extends ThematicDetailsActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.id_special_bottom_comment, 4);
        sViewsWithIds.put(R.id.thematic_detail_vp, 5);
        sViewsWithIds.put(R.id.thematic_details_magic, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
    }

    /**
     * Every bit is set until the constructor's invalidateAll lowers it to 1; executeBindings
     * clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ThematicDetailsActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root plus the eight ids; a new id needs a new slot here and in the put list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ThematicDetailsActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that doesn't match the view the layout inflates for that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Toolbar) bindings[2],
                (CoordinatorLayout) bindings[3], (Button) bindings[4], (ViewPager) bindings[5],
                (MagicIndicator) bindings[6], (BamenActionBar) bindings[7],
                (CollapsingToolbarLayout) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
