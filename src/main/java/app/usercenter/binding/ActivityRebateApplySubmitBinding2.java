/*
 * Binds a rebate application form to an observable form model and a click handler. Setting the
 * handler sets flag 0x4, setting the model sets 0x2, and any property change on the model sets 0x1
 * through onFieldChange. executeBindings rebinds only the groups whose mask is hit: the listeners
 * on 0x4 or the first pass, and the texts and two visibilities on 0x1, 0x2 or the first pass. On
 * the first pass only, five InverseBindingListeners are attached to the edit texts, and they feed
 * typed text to the model's setters.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import page.viewmodel.PurchaseFormViewModel;

/**
 * Binds activity_rebate_apply_submit: the form texts follow the rebateApplySubmit observable (the
 * five inputs both ways), the role-ID row and its divider take their visibility from payType and
 * quantity, and the question marks, pickers, date and submit button call the handler.
 */
public class ActivityRebateApplySubmitBinding2 extends ActivityRebateApplySubmitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and ids map to slots 1 to 38, so mapBindings is asked for 39 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_submit, 1);
        sViewsWithIds.put(R.id.et_role_reward, 2);
        sViewsWithIds.put(R.id.et_role_name, 3);
        sViewsWithIds.put(R.id.et_service_name, 4);
        sViewsWithIds.put(R.id.et_contact, 5);
        sViewsWithIds.put(R.id.et_role_id, 6);
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.iv_rebate_time_question_mark, 8);
        sViewsWithIds.put(R.id.iv_role_name_question_mark, 9);
        sViewsWithIds.put(R.id.iv_rebate_amount_question_mark, 10);
        sViewsWithIds.put(R.id.iv_role_tool_reward_mark, 11);
        sViewsWithIds.put(R.id.rl_sub_account, 12);
        sViewsWithIds.put(R.id.rl_role_name, 13);
        sViewsWithIds.put(R.id.rl_service_name, 14);
        sViewsWithIds.put(R.id.rl_contact, 15);
        sViewsWithIds.put(R.id.rl_role_id, 16);
        sViewsWithIds.put(R.id.rl_rebate_amount, 17);
        sViewsWithIds.put(R.id.rl_game, 18);
        sViewsWithIds.put(R.id.rl_rebate_time, 19);
        sViewsWithIds.put(R.id.rl_role_tool_reward, 20);
        sViewsWithIds.put(R.id.rl_submit, 21);
        sViewsWithIds.put(R.id.tv_sub_account_name, 22);
        sViewsWithIds.put(R.id.tv_role_name_label, 23);
        sViewsWithIds.put(R.id.tv_service_name_label, 24);
        sViewsWithIds.put(R.id.tv_contact_label, 25);
        sViewsWithIds.put(R.id.tv_amount, 26);
        sViewsWithIds.put(R.id.tv_rebate_amount_label, 27);
        sViewsWithIds.put(R.id.tv_rebate_time, 28);
        sViewsWithIds.put(R.id.tv_rebate_time_label, 29);
        sViewsWithIds.put(R.id.tv_role_tool_reward_remark, 30);
        sViewsWithIds.put(R.id.tv_submit_tips, 31);
        sViewsWithIds.put(R.id.tv_role_id_label, 32);
        sViewsWithIds.put(R.id.tv_role_tool_reward_label, 33);
        sViewsWithIds.put(R.id.tv_game_label, 34);
        sViewsWithIds.put(R.id.tv_game_name, 35);
        sViewsWithIds.put(R.id.tv_sub_account_label, 36);
        sViewsWithIds.put(R.id.tv_rebate_amount_unit, 37);
        sViewsWithIds.put(R.id.v_role_id_divider, 38);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // 0x1: a field of the observable changed, 0x2: observable set, 0x4: handler set, 0x8: first pass
    public long mDirtyFlags = -1L;

    /** Each input writes its text back through the observable's setter. */
    public final InverseBindingListener roleNameChanged = () -> {
        // Each listener pairs one edit text with one model property, the same pairs
        // executeBindings uses to fill them: nameEdit with ServerName, codeEdit with RoleName,
        // bankEdit with PlayerId, phoneEdit with OrderNo and accountEdit with Remark. With no
        // model set, the typed text is dropped.
        if (mRebateModel != null) mRebateModel.setServerName(TextViewBindingAdapter.getTextString(nameEdit));
    };
    public final InverseBindingListener roleIdChanged = () -> {
        if (mRebateModel != null) mRebateModel.setRoleName(TextViewBindingAdapter.getTextString(codeEdit));
    };
    public final InverseBindingListener serviceNameChanged = () -> {
        if (mRebateModel != null) mRebateModel.setPlayerId(TextViewBindingAdapter.getTextString(bankEdit));
    };
    public final InverseBindingListener contactChanged = () -> {
        if (mRebateModel != null) mRebateModel.setOrderNo(TextViewBindingAdapter.getTextString(phoneEdit));
    };
    public final InverseBindingListener roleRewardChanged = () -> {
        if (mRebateModel != null) mRebateModel.setRemark(TextViewBindingAdapter.getTextString(accountEdit));
    };

    public ActivityRebateApplySubmitBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public ActivityRebateApplySubmitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the observable (id 0 in onFieldChange).
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (BamenActionBar) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (View) bindings[38]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags become 0x8, which falls inside all three masks, so the first pass binds
        // listeners, texts and watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone is enough because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler variable is routed to setViewModel, the form variable to setRebateModel; any
        // other id returns false.
        if (BindingVariables.handler == variableId) {
            setViewModel((ClickHandler) variable);
        } else if (BindingVariables.rebateApplySubmit == variableId) {
            setRebateModel((PurchaseFormViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setRebateModel(@Nullable PurchaseFormViewModel rebateModel) {
        // Moves the field-0 registration to the new observable before storing it. Passing null
        // removes the old registration, so a replaced model no longer triggers rebinds.
        updateRegistration(0, rebateModel);
        this.mRebateModel = rebateModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.rebateApplySubmit);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the observable rebinds the texts and visibilities.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags before binding, so a change that arrives during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        ClickHandler handler = this.mViewModel;
        PurchaseFormViewModel model = this.mRebateModel;

        // For example, setViewModel alone leaves 0x4: 0x4 & 0xc rebinds the listeners, while 0x4 &
        // 0xb is 0, so the texts are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            View[] clickable = {clearAccountIcon, clearBankIcon, clearNameIcon, clearPhoneIcon,
                    moneyText, accountLabel, remarkLabel, typeLabel, submitButton};
            for (View view : clickable) {
                // A null handler clears the listeners on all nine views.
                view.setOnClickListener(handler);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A change to any one model property rebinds all of these, because the observable is
            // registered under a single id with no per-property bits.
            TextViewBindingAdapter.setText(moneyText, model != null ? model.getGameName() : null);
            TextViewBindingAdapter.setText(accountLabel, model != null ? model.getSelectedAccount() : null);
            TextViewBindingAdapter.setText(typeLabel, model != null ? model.getSelectedDate() : null);
            TextViewBindingAdapter.setText(codeLabel, model != null ? model.getAmount() : null);
            TextViewBindingAdapter.setText(nameEdit, model != null ? model.getServerName() : null);
            TextViewBindingAdapter.setText(codeEdit, model != null ? model.getRoleName() : null);
            TextViewBindingAdapter.setText(bankEdit, model != null ? model.getPlayerId() : null);
            TextViewBindingAdapter.setText(phoneEdit, model != null ? model.getOrderNo() : null);
            TextViewBindingAdapter.setText(accountEdit, model != null ? model.getRemark() : null);
            // payType and quantity hold View visibility codes (0 shown, 8 hidden).
            rowCode.setVisibility(model != null ? safeUnbox(model.getPayType()) : View.VISIBLE);
            divider.setVisibility(model != null ? safeUnbox(model.getQuantity()) : View.VISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the first pass, so each edit text keeps the same inverse listener for
            // the binding's lifetime whichever model is set later.
            TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, roleNameChanged);
            TextViewBindingAdapter.setTextWatcher(codeEdit, null, null, null, roleIdChanged);
            TextViewBindingAdapter.setTextWatcher(bankEdit, null, null, null, serviceNameChanged);
            TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, contactChanged);
            TextViewBindingAdapter.setTextWatcher(accountEdit, null, null, null, roleRewardChanged);
        }
    }
}
