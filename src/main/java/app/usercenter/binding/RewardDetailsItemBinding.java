/*
 * Shows three texts taken from one RewardDetailsSection in a list row. setVariable and
 * setRewardDetails store the section, set dirty bit 0x1 and request a rebind. executeBindings then
 * walks from the section to its reward item, checking for null at each step, and writes three
 * strings into the three text views. The chosen-reward text also decides the flag passed to
 * setGone for its own view, so an empty or missing value affects that view beyond its text.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;

import app.usercenter.config.BindingVariables;

public class RewardDetailsItemBinding extends RewardDetailsContentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id. mapBindings finds the root and all three text views
     * by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RewardDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RewardDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 3, 2. All three are TextViews, so an order that differs
        // from the superclass parameters would compile and put texts in the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        // Clears the lookup tags on the root and the text views, then stores this binding on root.
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. 0x1 is the rewardDetails bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingVariables.rewardDetails is accepted. Other ids return false and change
        // nothing.
        if (BindingVariables.rewardDetails == variableId) {
            setRewardDetails((RewardDetailsSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardDetails(@Nullable RewardDetailsSection RewardDetails) {
        this.rewardDetails = RewardDetails;
        synchronized(this) {
            // The OR keeps any pending full-invalidation bit, so the next pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.rewardDetails);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot of the flags and clearing them under the lock means a section set
            // during binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDetailsSection rewardDetails = this.rewardDetails;
        java.lang.String rewardDetailsRewardItemAmountStr = null;
        java.lang.String rewardDetailsRewardItemUserChooseRewardText = null;
        com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsItem rewardDetailsRewardItem = null;
        java.lang.String rewardDetailsRewardItemRewardText = null;
        boolean rewardDetailsRewardItemUserChooseRewardTextEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // Each read is guarded, so a null section or a null reward item leaves all three
            // strings null instead of throwing.
            if (rewardDetails != null) {
                // read rewardDetails.rewardItem
                rewardDetailsRewardItem = rewardDetails.getRewardItem();
            }

            if (rewardDetailsRewardItem != null) {
                // read rewardDetails.rewardItem.amountStr
                rewardDetailsRewardItemAmountStr = rewardDetailsRewardItem.getAmountStr();
                // read rewardDetails.rewardItem.userChooseRewardText
                rewardDetailsRewardItemUserChooseRewardText = rewardDetailsRewardItem.getUserChooseRewardText();
                // read rewardDetails.rewardItem.rewardText
                rewardDetailsRewardItemRewardText = rewardDetailsRewardItem.getRewardText();
            }

            // read android.text.TextUtils.isEmpty(rewardDetails.rewardItem.userChooseRewardText)
            rewardDetailsRewardItemUserChooseRewardTextEmpty = android.text.TextUtils.isEmpty(rewardDetailsRewardItemUserChooseRewardText);
        }
        // Worked case: a null section gives null for every string, and TextUtils.isEmpty(null) is
        // true, so setGone receives true for valueText. A chosen text of "5" gives false.
        if ((dirtyFlags & 0x3L) != 0) {
            // nameText shows the amount string, valueText the chosen-reward text and dateText the
            // reward text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, rewardDetailsRewardItemAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, rewardDetailsRewardItemUserChooseRewardText);
            // Runs right after valueText's text is set, so the flag comes from the same string
            // that view now shows.
            app.util.BindingAdaptersKt.setGone(this.valueText, rewardDetailsRewardItemUserChooseRewardTextEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, rewardDetailsRewardItemRewardText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
