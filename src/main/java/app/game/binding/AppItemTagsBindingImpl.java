/*
 * Binds a layout with a root ConstraintLayout, a round card image, two text views and a
 * LinearLayout, and finds them through the id-to-index table sViewsWithIds. The two-argument
 * constructor builds a five-slot array with mapBindings and hands it to the array constructor.
 * That constructor casts each slot to its view type, passes it to the superclass and marks the
 * binding dirty. No variables are bound, so executeBindings only clears mDirtyFlags.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.btgame.R;

public class AppItemTagsBindingImpl extends GameExchangeCodeInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings; each method reads and writes it under this lock.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is kept for the root, so the four ids take indexes 1 to 4, which the array
        // constructor reads back by the same numbers.
        sViewsWithIds.put(R.id.img_parent_layout, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.tv_tags_show, 3);
        sViewsWithIds.put(R.id.ll_item_app_keywords, 4);
    }

    public AppItemTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    // ViewDataBinding
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // ViewDataBinding
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // ViewDataBinding
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public AppItemTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match sViewsWithIds: slot 2 (app_name) first, then 0 (root), 1
        // (img_parent_layout), 4 (ll_item_app_keywords) and 3 (tv_tags_show).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (BmRoundCardImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the tag on the superclass's titleText view.
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so the binding has pending work once
        // construction ends.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and value; nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
