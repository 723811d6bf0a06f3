/*
 * Gives typed access to every view of the account-and-safety screen, including the user-info rows,
 * the third-party binding rows, the authentication and password rows, the SMS-check row with its
 * toggle, and the account sign-off row. The constructor stores each view passed in, after handing
 * the component, root and local-field count to ViewDataBinding. The click handler is set through
 * the abstract setItem, whose concrete subclass is expected to route the taps.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import account.verify.viewmodel.ViewClickListener;

/**
 * Binding of activity_account_and_safe (账号与安全): the rows, the SMS-check switch and the sign-off
 * row hand their taps to the bound item.
 */
public abstract class ActivityAccountAndSafeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView phoneUnboundTip;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final LinearLayout idTvCancellationAccount;
    @NonNull
    public final LinearLayout linearBindingStatus;
    @NonNull
    public final LinearLayout linearUserInfo;
    @NonNull
    public final RelativeLayout relativeAuthentication;
    @NonNull
    public final RelativeLayout relativeChangePassword;
    @NonNull
    public final RelativeLayout relativeQq;
    @NonNull
    public final RelativeLayout relativeSina;
    @NonNull
    public final RelativeLayout relativeUserName;
    @NonNull
    public final RelativeLayout relativeUserPhone;
    @NonNull
    public final RelativeLayout relativeWeChat;
    @NonNull
    public final RelativeLayout rlSmsVerificationForRecall;
    @NonNull
    public final ToggleButton swPhoneNumberCheck;
    @NonNull
    public final TextView tvAuthenticationStatus;
    @NonNull
    public final TextView tvQqStatus;
    @NonNull
    public final TextView tvSinaStatus;
    @NonNull
    public final TextView tvSmsVerificationForRecall;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserPhone;
    @NonNull
    public final TextView tvWeChatStatus;
    /**
     * Public and nullable. No code here assigns it, so it stays null unless a subclass or caller
     * sets it.
     */
    @Nullable
    public ViewClickListener mItem;

    /**
     * Each view argument is stored unchanged in its final field, so these fields are fixed for the
     * life of the binding.
     */
    public ActivityAccountAndSafeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView phoneUnboundTip, BamenActionBar actionBar, LinearLayout idTvCancellationAccount,
            LinearLayout linearBindingStatus, LinearLayout linearUserInfo, RelativeLayout relativeAuthentication,
            RelativeLayout relativeChangePassword, RelativeLayout relativeQq, RelativeLayout relativeSina,
            RelativeLayout relativeUserName, RelativeLayout relativeUserPhone, RelativeLayout relativeWeChat,
            RelativeLayout rlSmsVerificationForRecall, ToggleButton swPhoneNumberCheck, TextView tvAuthenticationStatus,
            TextView tvQqStatus, TextView tvSinaStatus, TextView tvSmsVerificationForRecall, TextView tvUserName,
            TextView tvUserPhone, TextView tvWeChatStatus) {
        // Must come first, as the Java language requires. It passes localFieldCount, the number of
        // observed variables this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.phoneUnboundTip = phoneUnboundTip;
        this.actionBar = actionBar;
        this.idTvCancellationAccount = idTvCancellationAccount;
        this.linearBindingStatus = linearBindingStatus;
        this.linearUserInfo = linearUserInfo;
        this.relativeAuthentication = relativeAuthentication;
        this.relativeChangePassword = relativeChangePassword;
        this.relativeQq = relativeQq;
        this.relativeSina = relativeSina;
        this.relativeUserName = relativeUserName;
        this.relativeUserPhone = relativeUserPhone;
        this.relativeWeChat = relativeWeChat;
        this.rlSmsVerificationForRecall = rlSmsVerificationForRecall;
        this.swPhoneNumberCheck = swPhoneNumberCheck;
        this.tvAuthenticationStatus = tvAuthenticationStatus;
        this.tvQqStatus = tvQqStatus;
        this.tvSinaStatus = tvSinaStatus;
        this.tvSmsVerificationForRecall = tvSmsVerificationForRecall;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.tvWeChatStatus = tvWeChatStatus;
    }

    /**
     * Abstract, so the concrete subclass decides how the listener is stored and when the layout
     * expressions rerun.
     */
    public abstract void setItem(@Nullable ViewClickListener item);
}
