/*
 * Builds the concrete binding for a layout rooted in a ConstraintLayout. It places eight child
 * views found by id into slots 1 to 8 and passes them, cast to their widget types, to the
 * GameRankBinding2 parent. Construction maps the tree with nine slots, tags the root and marks the
 * binding dirty. A single long dirty flag, read and written under this object's monitor, drives
 * invalidateAll, executeBindings and hasPendingBindings. Nothing else is observed, so
 * executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class GameRankFragmentBindingImpl extends GameRankBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot indexes. Nine slots are allocated, so the highest
        // index allowed is 8.
        sViewsWithIds.put(R.id.iv_game_rank, 1);
        sViewsWithIds.put(R.id.linear_search, 2);
        sViewsWithIds.put(R.id.iv_download, 3);
        sViewsWithIds.put(R.id.iv_download_red_point, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.rb_default, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public GameRankFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 covers slots 1 to 8 plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor, not slot order: slot 5 (back) comes first, then 3,
     * 4 and 1. Swapping any two of these ImageView arguments would still compile.
     */
    public GameRankFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.XRadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Slot 0 is the ConstraintLayout root. It is not listed in sViewsWithIds, yet it still
        // receives a slot.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Nothing in this class reads the flag bits to update views, so clearing them is
                // the whole bind pass.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Right after construction the flag is 1, so this returns true. After executeBindings it
        // is 0, so it returns false.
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
        // Called after the lock is released, with the flag already set to 1.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
