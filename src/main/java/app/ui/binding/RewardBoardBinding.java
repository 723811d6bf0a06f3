/*
 * Binds a reward dialog layout with a LinearLayout root. The root contains two included layouts
 * plus buttons, text fields, images, radio buttons, a radio group and text views, and all of these
 * go to ShareRewardDialogBinding. Unlike a plain binding, it observes the two included bindings as
 * local fields. A viewModel change in either include sets its own bit in mDirtyFlags, and
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward to the
 * includes. The constructor reserves two local fields, tags the root and invalidates everything,
 * so the first pass rebinds this layout and both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

import app.core.modules.appcenter.BR;
import de.hdodenhof.circleimageview.CircleImageView;

public class RewardBoardBinding extends ShareRewardDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sizes the bindings array at 28. setIncludes declares that the root (index 0) holds
        // reward_load_failure in slot 1 and reward_net_work_error in slot 2, so mapBindings places
        // those child bindings in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] { "reward_load_failure", "reward_net_work_error" }, new int[] { 1, 2 }, new int[] { R.layout.reward_load_failure, R.layout.reward_net_work_error });
        // The view ids start at 3 because slots 1 and 2 are taken by the included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reward_content, 3);
        sViewsWithIds.put(R.id.rl_top_head, 4);
        sViewsWithIds.put(R.id.civ_user_icon, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.tv_reward_user_name, 7);
        sViewsWithIds.put(R.id.tv_reward_peas, 8);
        sViewsWithIds.put(R.id.ll_board_head, 9);
        sViewsWithIds.put(R.id.rl_top_reward, 10);
        sViewsWithIds.put(R.id.iv_reward_icon, 11);
        sViewsWithIds.put(R.id.tv_reward_num, 12);
        sViewsWithIds.put(R.id.tv_reward_count, 13);
        sViewsWithIds.put(R.id.rg_reward_group, 14);
        sViewsWithIds.put(R.id.ll_reward_rgone, 15);
        sViewsWithIds.put(R.id.rb_reward_one, 16);
        sViewsWithIds.put(R.id.rb_reward_two, 17);
        sViewsWithIds.put(R.id.rb_reward_three, 18);
        sViewsWithIds.put(R.id.ll_reward_rgtwo, 19);
        sViewsWithIds.put(R.id.rb_reward_four, 20);
        sViewsWithIds.put(R.id.rb_reward_five, 21);
        sViewsWithIds.put(R.id.et_reward_other, 22);
        sViewsWithIds.put(R.id.et_reward, 23);
        sViewsWithIds.put(R.id.iv_reward_refresh, 24);
        sViewsWithIds.put(R.id.btn_reward, 25);
        sViewsWithIds.put(R.id.ll_reward_list, 26);
        sViewsWithIds.put(R.id.ll_reward_more, 27);
    }

    /**
     * Bit 1 marks a viewModel change in the net-error include, bit 2 a change in the load-failure
     * include, and bit 4 a full invalidation. Starting at -1 sets every bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public RewardBoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public RewardBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local fields, numbered 0 and 1, which are the two cases
        // handled in onFieldChange. The include slots 1 and 2 come first, and then the remaining
        // views in the superclass's parameter order, so slot numbers do not run in sequence.
        super(bindingComponent, root, 2
                , (HeaderIncludeBinding) bindings[1]
                , (RewardNetWorkErrorBinding) bindings[2]
                , (Button) bindings[25]
                , (CircleImageView) bindings[5]
                , (EditText) bindings[23]
                , (EditText) bindings[22]
                , (ImageView) bindings[11]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[19]
                , (RadioButton) bindings[21]
                , (RadioButton) bindings[20]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[17]
                , (XRadioGroup) bindings[14]
                , (RelativeLayout) bindings[4]
                , (FrameLayout) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock, and then each include runs its own pending
        // bindings in the same pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole dialog, so a rebind is
        // not skipped while a child still has changes.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 4, apart from the field-change bits 1 and 2. The includes are invalidated
            // as well, so the next pass rebinds all three bindings.
            this.mDirtyFlags = 4L;
        }
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included bindings follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is read as the net-error include and 1 as the load-failure include. Any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNetErrorLayout((RewardNetWorkErrorBinding) object, fieldId);
            case 1 :
                return onChangeLoadFailureLayout((HeaderIncludeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.viewModel change counts, and it sets bit 1. For example, starting from flags 0, a
     * change here gives 1, and a later change in the load-failure include adds 2 for a total of 3.
     * hasPendingBindings stays true until executeBindings resets the flags to 0.
     */
    private boolean onChangeNetErrorLayout(RewardNetWorkErrorBinding NetErrorLayout, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the net-error handler but for local field 1, and sets bit 2. Any fieldId other
     * than BR.viewModel leaves the flags unchanged and returns false.
     */
    private boolean onChangeLoadFailureLayout(HeaderIncludeBinding LoadFailureLayout, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
