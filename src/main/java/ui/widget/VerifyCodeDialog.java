/*
 * Phone-verification dialog that shows the cached user's phone number, asks the host for a code
 * through send2Mobile and hands a typed four-character code to checkCode. The constructor inflates
 * the layout, then initView finds the views and reads the phone from UserInfoCache, and bindClicks
 * wires the close, get-code and check-code buttons. The host must call send2MobileResult once the
 * send request finishes. That call hides the loading dialog and, on success, runs a countdown that
 * keeps the get-code button disabled. The phone field is shared state: initView sets it, and
 * submitVerifyCode refreshes it when it is empty.
 */
package ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.basecommons.R;

import app.dialog.DialogHelper;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.main.core.widget.dialog.BaseDialog;
import app.ui.util.HtmlUtils;
import app.util.ToastHelper;
import app.util.ViewClickUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 手机验证弹框
 */
@SuppressLint("CheckResult")
public final class VerifyCodeDialog extends BaseDialog {

    /**
     * Countdown length in seconds. The countdown emits countdownSeconds + 1 values, so the button
     * shows 30 down to 0.
     */
    public final int countdownSeconds = 30;
    /**
     * Built once in initView, shown by sendVerifyCode and cancelled by send2MobileResult.
     */
    public Dialog loadingDialog;
    public AppCompatTextView contentView;
    public AppCompatTextView titleView;
    public AppCompatImageView closeIcon;
    public AppCompatButton getCodeButton;
    public AppCompatTextView telPhoneMsg;
    public AppCompatTextView checkCodeButton;
    public AppCompatEditText verifyCodeInput;
    /**
     * Never null after initView and empty when no number is cached. An empty value makes submit
     * show the bind prompt instead of checking the code.
     */
    public String phone = "";

    @NotNull
    public final Function0<Unit> send2Mobile;
    @NotNull
    public final Function2<String, String, Unit> checkCode;

    /**
     * constructor
     *
     * @param mContext     context
     * @param send2Mobile  发送验证码接口
     * @param checkCode    检测验证码
     */
    public VerifyCodeDialog(@Nullable Context mContext, @NotNull Function0<Unit> send2Mobile, @NotNull Function2<? super String, ? super String, Unit> checkCode) {
        super(mContext);
        Intrinsics.checkNotNullParameter(send2Mobile, "send2Mobile");
        Intrinsics.checkNotNullParameter(checkCode, "checkCode");
        this.send2Mobile = send2Mobile;
        // The cast only narrows the wildcard type. The function is only ever invoked here with two
        // Strings.
        this.checkCode = (Function2<String, String, Unit>) checkCode;
        setCanceledOnTouchOutside(false);
        this.mContext = mContext;
        // Android requires window features to be requested before setContentView adds content, so
        // this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bm_dialog_phone_number_check);
        // bindClicks depends on the views that initView finds. Swapped, every listener would be
        // skipped by its null check.
        initView();
        bindClicks();
    }

    private void initView() {
        // Only created here, not shown, so it can be reused for every send request.
        loadingDialog = DialogHelper.showProgress(getContext(), "请稍等").create();

        closeIcon = findViewById(R.id.iv_close);
        getCodeButton = findViewById(R.id.btn_get_verify_code);
        telPhoneMsg = findViewById(R.id.tv_tel_phone_msg);
        checkCodeButton = findViewById(R.id.btn_check_verify_code);
        verifyCodeInput = findViewById(R.id.et_verify_code);
        // findViewById returns null when the layout lacks the id, hence the null checks on every
        // view.
        if (verifyCodeInput != null) {
            verifyCodeInput.requestFocus();
        }
        Window window = this.getWindow();
        if (null != window) {
            // The keyboard opens for the focused code
            // input.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        titleView = findViewById(R.id.tv_verifiy_title);
        contentView = findViewById(R.id.tv_verifiy_content);

        // Falls back to an empty string when there is no cached user or the user has no number.
        SystemUserCache userInfo = UserInfoCache.Companion.getUserInfo();
        phone = userInfo != null ? userInfo.tel : null;
        if (phone == null) {
            phone = "";
        }
        if (telPhoneMsg != null) {
            telPhoneMsg.setText(HtmlUtils.formatHtml(phone));
        }
    }

    private void bindClicks() {
        // Local Function1 implementations for ViewClickUtils. Each invoke casts its argument to
        // View, forwards it to onClick and returns Unit.
        final class CloseClickListener extends Lambda implements Function1 {

            CloseClickListener() {
                super(1);
            }

            public final void onClick(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VerifyCodeDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        }

        final class GetCodeClickListener extends Lambda implements Function1 {

            GetCodeClickListener() {
                super(1);
            }

            public final void onClick(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VerifyCodeDialog.this.sendVerifyCode();
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        }

        final class CheckCodeClickListener extends Lambda implements Function1 {

            CheckCodeClickListener() {
                super(1);
            }

            public final void onClick(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VerifyCodeDialog.this.submitVerifyCode();
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        }

        // One variable is reused, but each button gets its own listener instance, all with the
        // same 400L argument.
        Function1 listener = new CloseClickListener();
        if (closeIcon != null) {
            ViewClickUtils.setClickListener(closeIcon, 400L, listener);
        }

        listener = new GetCodeClickListener();
        if (getCodeButton != null) {
            ViewClickUtils.setClickListener(getCodeButton, 400L, listener);
        }

        listener = new CheckCodeClickListener();
        if (checkCodeButton != null) {
            ViewClickUtils.setClickListener(checkCodeButton, 400L, listener);
        }

    }

    /**
     * Reads the number from the cache rather than the phone field, so a number bound after the
     * dialog opened is still seen. With no number it only shows a toast: no callback and no
     * loading dialog.
     */
    private void sendVerifyCode() {
        SystemUserCache userInfo = UserInfoCache.Companion.getUserInfo();
        String tel = userInfo != null ? userInfo.tel : null;
        if (TextUtils.isEmpty(tel)) {
            ToastHelper.showSingleToast(getContext(), "请先绑定手机号");
        } else {
            // call back
            send2Mobile.invoke();
            // Stays visible until the host calls send2MobileResult.
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    /**
     * With no stored phone it refreshes the field from the cache and shows the bind prompt, then
     * returns. Even if the refresh finds a number, the code is only checked on the next tap.
     */
    private void submitVerifyCode() {
        if (TextUtils.isEmpty(phone)) {
            SystemUserCache userInfo = UserInfoCache.Companion.getUserInfo();
            phone = userInfo != null ? userInfo.tel : null;
            if (phone == null) {
                phone = "";
            }

            DialogHelper dialogHelper = DialogHelper.instance;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The confirm button leads to BindPhoneClickListener, which navigates only when the
            // clicked index is 3.
            dialogHelper.buildTwoLine(context, "温馨提示", "小号回收需要绑定手机号码，以便在回收出现问题时核实角色信息。", mResource.getString(R.string.cancel), "立即绑定", new BindPhoneClickListener()).show();
            return;
        } else {
            String code = String.valueOf(this.verifyCodeInput != null ? this.verifyCodeInput.getText() : null);
            if (TextUtils.isEmpty(code)) {
                ToastHelper.showSingleToast(this.getContext(), "请输入验证码");
            } else if (code.length() != 4) {
                ToastHelper.showSingleToast(this.getContext(), "请输入正确的验证码");
            } else {
                // call back
                checkCode.invoke(phone, code);
            }
        }
    }

    /**
     * 发送验证码
     * @param isSuccess 是否成功
     * @param msg       错误原因
     */
    public void send2MobileResult(boolean isSuccess, @Nullable String msg) {
        // Cancelled on both success and failure, so the loading dialog never outlives the request.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (isSuccess) {
            if (getCodeButton != null) {
                // Kept disabled for the whole countdown and re-enabled by enableGetCodeButton when
                // the stream completes.
                getCodeButton.setEnabled(false);
            }
            // intervalRange(0, 31, 0, 1s) emits 0 at once and then 1 to 30 each second. Mapping
            // turns these into 30 down to 0, the label updates on the main thread, and completion
            // after about 30 s restores the button.
            Observable.intervalRange(0L, countdownSeconds + 1, 0L, 1L, TimeUnit.SECONDS)
                    .map(given0 -> remainingSeconds(VerifyCodeDialog.this, given0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(given0 -> showCountdown(VerifyCodeDialog.this, given0))
                    .doOnComplete(() -> enableGetCodeButton(VerifyCodeDialog.this))
                    .subscribe();
        }
    }

    /**
     * Converts an emitted tick into seconds left. For example tick 0 gives 30, tick 12 gives 18
     * and tick 30 gives 0.
     */
    public static final Long remainingSeconds(VerifyCodeDialog dialog, long given0) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (long) dialog.countdownSeconds - given0;
    }

    /**
     * Writes the remaining seconds into the button's countdown label through %d. For example 18
     * gives "18秒后重新获取".
     */
    public static final void showCountdown(VerifyCodeDialog dialog, Long given0) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (dialog.getCodeButton != null) {
            Button button = dialog.getCodeButton;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = "%d秒后重新获取";
            Object[] args = new Object[]{given0};
            String text = String.format(format, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            button.setText(text);
        }
    }

    /**
     * Restores the original label and enabled state once the countdown completes.
     */
    public static final void enableGetCodeButton(VerifyCodeDialog dialog) {
        if (dialog.getCodeButton != null) {
            Button btn = dialog.getCodeButton;
            btn.setText("获取验证码");
            btn.setEnabled(true);
        }
    }

    /**
     * Sets the layout's own title view rather than the window title, which is disabled by
     * FEATURE_NO_TITLE. It returns this so calls can be chained.
     */
    @NotNull
    public VerifyCodeDialog setTitle(@Nullable String title) {
        if (titleView != null) {
            titleView.setText(title);
        }

        return this;
    }

    /**
     * Returns this for chaining. A null content clears the text.
     */
    @NotNull
    public VerifyCodeDialog setContent(@Nullable String content) {
        if (contentView != null) {
            contentView.setText(content);
        }

        return this;
    }

    /**
     * 设置提示信息颜色
     *
     * @param color 颜色
     */
    @NotNull
    public VerifyCodeDialog setContentColor(@ColorRes int color) {
        if (contentView != null) {
            contentView.setTextColor(ContextCompat.getColor(this.getContext(), color));
        }

        return this;
    }

    /**
     * 清空验证码
     */
    public void clearVerifyCode() {
        if (verifyCodeInput != null) {
            verifyCodeInput.setText("");
        }
    }

    /**
     * Exposes the callbacks passed to the constructor.
     */
    @NotNull
    public Function2<String, String, Unit> getCheckCode() {
        return checkCode;
    }
    @NotNull
    public Function0<Unit> getSend2Mobile() {
        return send2Mobile;
    }
}
