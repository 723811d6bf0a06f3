/*
 * Binds the user-info layout and wires one click handler to eleven of its views. The constructor
 * has mapBindings fill a 22-slot array, hands slots 1 to 20 to the superclass and keeps the root
 * and the switch-account text here. The two setters store their value, OR a bit into mDirtyFlags
 * under the lock and request a rebind; executeBindings takes and clears the flags and, when the
 * handler bit is set, installs the handler as each view's click listener. setVariable routes ids
 * from BindingVariables to those setters.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.UserInfoVM;

/**
 * The binding of activity_userinfo: the handler gets the clicks of the avatar row, the four item
 * rows (username, nickname, sex, birthday), the phone, password, WeChat, real-name and contact rows
 * and the switch-account text; the page fills the rows itself.
 */
public class ActivityUserinfoBinding extends UserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the bindings array; slots 1 to 20 must follow the
        // superclass constructor's parameter order, and slot 21 is the switch-account text.
        sViewsWithIds.put(R.id.iv_user_info_bind_tip, 1);
        sViewsWithIds.put(R.id.cv_user_info_avatar_audit, 2);
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.iv_user_info_avatar, 4);
        sViewsWithIds.put(R.id.id_rl_activity_userInfo_userInfoContainer, 5);
        sViewsWithIds.put(R.id.ll_user_info_content, 6);
        sViewsWithIds.put(R.id.id_uit_activity_userInfo_updateBirthday, 7);
        sViewsWithIds.put(R.id.id_uit_activity_userInfo_updateNickname, 8);
        sViewsWithIds.put(R.id.id_uit_activity_userInfo_updateSex, 9);
        sViewsWithIds.put(R.id.id_uit_activity_userInfo_updateUsername, 10);
        sViewsWithIds.put(R.id.iv_user_info_share, 11);
        sViewsWithIds.put(R.id.relative_user_phone, 12);
        sViewsWithIds.put(R.id.relative_change_password, 13);
        sViewsWithIds.put(R.id.relative_contact_information, 14);
        sViewsWithIds.put(R.id.relative_authentication, 15);
        sViewsWithIds.put(R.id.relative_weChat, 16);
        sViewsWithIds.put(R.id.tv_user_info_real_name, 17);
        sViewsWithIds.put(R.id.tv_user_info_contact, 18);
        sViewsWithIds.put(R.id.tv_user_info_phone, 19);
        sViewsWithIds.put(R.id.tv_user_info_wechat, 20);
        sViewsWithIds.put(R.id.id_tv_activity_setting_logout, 21);
    }

    /** 0x1: handler; 0x2: view model. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView switchAccountText;

    public ActivityUserinfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 and ids numbered 1 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ActivityUserinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CardView) bindings[2], (BamenActionBar) bindings[3],
                (ImageView) bindings[4], (RelativeLayout) bindings[5], (LinearLayout) bindings[6],
                (UserInfoItem) bindings[7], (UserInfoItem) bindings[8], (UserInfoItem) bindings[9],
                (UserInfoItem) bindings[10], (ImageView) bindings[11], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[14], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAccountText = (TextView) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both the handler and view-model bits, so the first pass after construction
            // installs whatever handler is set by then.
            mDirtyFlags = 0x3L;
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
        // Unknown ids fall through to return false, telling the caller the variable was not set
        // here.
        if (BindingVariables.handler == variableId) {
            // The cast throws ClassCastException unless the value is a ClickHandler or null.
            setUserInfo((ClickHandler) variable);
        } else if (BindingVariables.userInfoVM == variableId) {
            setViewModel((UserInfoVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable UserInfoVM viewModel) {
        // The field is written before the bit is set, so a pass that sees the bit under the lock
        // also sees the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable ClickHandler userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying then zeroing under the lock means a setter that runs during this pass sets its
        // bit again and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setUserInfo alone the flags are 0x1 and the listeners are set; after
        // setViewModel alone they are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // Read once, so all eleven views get the same handler, null included.
            ClickHandler handler = userInfo;
            View[] clickable = {accountRow, passwordItem, emailItem, nameItem, phoneItem, genderRow, birthdayRow,
                    logoutRow, certRow, addressRow, switchAccountText};
            for (View view : clickable) {
                // Replaces any click listener set on the view before.
                view.setOnClickListener(handler);
            }
        }
    }
}
