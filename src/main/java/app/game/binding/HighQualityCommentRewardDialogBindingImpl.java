/*
 * Fills the reward dialog binding. sViewsWithIds maps six view ids to indexes 1 to 6, and the
 * two-argument constructor collects a seven-slot array with mapBindings. The array constructor
 * passes the slots to the superclass in its parameter order and keeps slot 0 as the root
 * ConstraintLayout. No variables are bound, so dirtyFlags only records whether a rebind was
 * requested.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;

public class HighQualityCommentRewardDialogBindingImpl extends HighQualityCommentRewardDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is left for the root layout, which is why the numbering starts at 1.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.view_title_bg, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_reward_content, 4);
        sViewsWithIds.put(R.id.tv_look_up_detail, 5);
        sViewsWithIds.put(R.id.iv_claim_rewards, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public HighQualityCommentRewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            // Returns true for any id; the value is not kept.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because there are no variables to write into
            // views.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public HighQualityCommentRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (iv_claim_rewards) goes first to match the superclass parameter order, followed
        // by slots 3, 5, 4, 1 and 2.
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[1]
        , (View) bindings[2]
        );
        // The root has no id entry; mapBindings always puts it in slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on root, and invalidateAll then sets the flags to 1 and
        // schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }
}
