/*
 * Drives the reset-password-by-phone step: the phone number and a status string arrive through the
 * intent, the user requests a code and then submits it. Clicks reach onClick through the layout's
 * handler variable, and each click takes one of two paths. The get-code path starts the resend
 * countdown on handlerMsg and calls send2Mobile. The confirm path validates the inputs, calls
 * checkIdentifyingCode and shows a progress dialog. Integer results come back on the view model's
 * success and fail LiveData, watched in observe; a success value of 2 moves on to
 * ResetPasswordActivity. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher;
import app.util.DeviceUtil;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.ui.util.HtmlUtils;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.Close;
import app.usercenter.binding.ActivityFindpasswordByTelBinding;
import app.usercenter.identify.IdentifyingCodeVM;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FindPasswordByTelActivity extends BmBaseActivity<ActivityFindpasswordByTelBinding> implements ClickHandler {
    /**
     * Read from the code field on confirm and forwarded to the reset screen.
     */
    @Nullable
    public String identifyingCode;
    /**
     * Passed through unchanged from this screen's intent to ResetPasswordActivity.
     */
    @Nullable
    public String mStatus;
    /**
     * Raw phone number from the intent; requests send it as-is, with null replaced by an empty
     * string.
     */
    @Nullable
    public String tel;
    /**
     * Resolved on first getValue from this activity's ViewModelStore with its default factory, so
     * the same IdentifyingCodeVM instance is returned on every later call.
     */
    @NotNull
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IdentifyingCodeVM.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    /**
     * Seconds left in the resend countdown; restored to 60 when a countdown ends.
     */
    public int time = 60;
    // Counts the resend delay down once per second and re-enables the button at zero
    @NotNull
    @SuppressLint("HandlerLeak")
    public final Handler handlerMsg = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Decremented before display, so the first tick, sent with no delay, already shows 59.
            FindPasswordByTelActivity.this.time = FindPasswordByTelActivity.this.time - 1;
            ActivityFindpasswordByTelBinding findPasswordByTelBinding = (ActivityFindpasswordByTelBinding) FindPasswordByTelActivity.this.getBinding();
            // The binding is checked on each tick because a tick can still arrive while the view
            // is going away.
            if (findPasswordByTelBinding != null) {
                TextView sendCodeButton = findPasswordByTelBinding.phoneHint;
                if (sendCodeButton != null) {
                    sendCodeButton.setText(HtmlUtils.formatHtml("<font color='#ff0000'>" + FindPasswordByTelActivity.this.time
                            + "s\u540e</font><font color='#000000'>\u91cd\u65b0\u83b7\u53d6</font>"));
                    sendCodeButton.setEnabled(false);
                    // Each tick schedules the next one a second later. Starting from 60, the label
                    // reaches 0 fifty-nine seconds after the first tick and then resets.
                    if (FindPasswordByTelActivity.this.time > 0) {
                        Message message = obtainMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "this.obtainMessage()");
                        sendMessageDelayed(message, 1000L);
                    } else {
                        FindPasswordByTelActivity.this.time = 60;
                        sendCodeButton.setText(R.string.get_identifying_code);
                        sendCodeButton.setEnabled(true);
                    }
                }
            }
        }
    };

    @Subscribe
    public final void close(@NotNull com.torvenix.pellanix.usercenter.bean.Close close) {
        Intrinsics.checkNotNullParameter(close, "close");
        if (close.getClose()) {
            finish();
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        String string = getString(R.string.find_by_tel_only);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.find_by_tel_only)");
        return string;
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        // The activity is bound as the layout's handler, which is how clicks reach onClick.
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        dataBindingConfig.addBinding(BindingVariables.handler, this);
        return dataBindingConfig;
    }

    private final IdentifyingCodeVM getViewModel() {
        return (IdentifyingCodeVM) this.viewModel$delegate.getValue();
    }

    @Override
    public void initView() {
        BamenActionBar actionBar;
        EditText codeInput;
        EventBus.getDefault().register(this);
        ActivityFindpasswordByTelBinding findPasswordByTelBinding = (ActivityFindpasswordByTelBinding) getBinding();
        // The action bar is styled only when both the binding and its action bar exist.
        if (!(findPasswordByTelBinding == null || (actionBar = findPasswordByTelBinding.actionBar) == null)) {
            actionBar.setMiddleTitle(R.string.find_by_tel_only, "#000000");
            actionBar.setBackBtnResource(R.drawable.back_black);
            actionBar.setActionBarBackgroundColor("#ffffff");
            ImageButton backBtn = actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        FindPasswordByTelActivity.onBackClick(FindPasswordByTelActivity.this, view);
                    }
                });
            }
        }
        ActivityFindpasswordByTelBinding codeInputBinding = (ActivityFindpasswordByTelBinding) getBinding();
        if (!(codeInputBinding == null || (codeInput = codeInputBinding.passwordInput) == null)) {
            // Hides the titleText error label as soon as the code field is edited, so an
            // empty-code message set in onClick disappears once the user types.
            codeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                    TextView textView;
                    Intrinsics.checkNotNullParameter(s, "s");
                    super.beforeTextChanged(s, start, count, after);
                    ActivityFindpasswordByTelBinding findPasswordByTelBinding = (ActivityFindpasswordByTelBinding) FindPasswordByTelActivity.this.getBinding();
                    if (!(findPasswordByTelBinding == null || (textView = findPasswordByTelBinding.titleText) == null)) {
                        textView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        Intent intent = getIntent();
        // Either extra may be absent; both fields then stay null.
        this.tel = intent != null ? intent.getStringExtra("key_tel") : null;
        Intent statusIntent = getIntent();
        this.mStatus = statusIntent != null ? statusIntent.getStringExtra("status") : null;
        String telNumber = this.tel;
        // The phone field shows the formatted number, while requests use the raw tel value.
        if (telNumber != null) {
            ActivityFindpasswordByTelBinding telInputBinding = (ActivityFindpasswordByTelBinding) getBinding();
            EditText telInput = telInputBinding != null ? telInputBinding.confirmPasswordInput : null;
            if (telInput != null) {
                telInput.setText(HtmlUtils.formatTel(telNumber));
            }
        }
    }

    public static final void onBackClick(FindPasswordByTelActivity findPasswordByTelActivity, View view) {
        Intrinsics.checkNotNullParameter(findPasswordByTelActivity, "this$0");
        findPasswordByTelActivity.finish();
    }

    @Override
    public void observe() {
        // Success values: 2 opens the reset screen, 1 shows a code-sent toast, and any other value
        // only dismisses the dialog.
        getViewModel().getSuccessLiveData().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                FindPasswordByTelActivity.onSendCodeResult(FindPasswordByTelActivity.this, num);
            }
        });
        getViewModel().getFailLiveData().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                FindPasswordByTelActivity.onLoadingStateChanged(FindPasswordByTelActivity.this, num);
            }
        });
    }

    public static final void onSendCodeResult(FindPasswordByTelActivity findPasswordByTelActivity, Integer num) {
        Intrinsics.checkNotNullParameter(findPasswordByTelActivity, "this$0");
        findPasswordByTelActivity.dismissProgressDialog();
        // Code, phone and status are all handed on. This screen finishes, so back from the reset
        // screen does not return here.
        if (num != null && num.intValue() == 2) {
            Intent intent = new Intent(findPasswordByTelActivity, ResetPasswordActivity.class);
            intent.putExtra("key_identifying_code", findPasswordByTelActivity.identifyingCode);
            intent.putExtra("key_identifying_tel", findPasswordByTelActivity.tel);
            intent.putExtra("key_identifying_status", findPasswordByTelActivity.mStatus);
            findPasswordByTelActivity.startActivity(intent);
            findPasswordByTelActivity.finish();
        } else if (num != null && num.intValue() == 1) {
            ToastHelper.INSTANCE.showResToast(findPasswordByTelActivity, R.string.send_identifying_code_to_tel_success);
        }
    }

    public static final void onLoadingStateChanged(FindPasswordByTelActivity findPasswordByTelActivity, Integer num) {
        Intrinsics.checkNotNullParameter(findPasswordByTelActivity, "this$0");
        // Any failure value just dismisses the dialog; the fail value itself is not inspected.
        findPasswordByTelActivity.dismissProgressDialog();
    }

    /**
     * Nothing is fetched on open; the first request happens only when the get-code button is
     * clicked.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onClick(@Nullable View view) {
        ActivityFindpasswordByTelBinding findPasswordByTelBinding = (ActivityFindpasswordByTelBinding) getBinding();
        if (findPasswordByTelBinding != null) {
            Integer clickedId = null;
            Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
            int confirmId = R.id.id_btn_activity_findByTel_confirm;
            // Any click that is not the confirm button falls through to the get-code check. Clicks
            // on other views, or a null view, do nothing.
            if (viewId == null || viewId.intValue() != confirmId) {
                int getCodeId = R.id.id_btn_activity_findByTel_getIdentifyingCode;
                if (view != null) {
                    clickedId = Integer.valueOf(view.getId());
                }
                if (clickedId != null && clickedId.intValue() == getCodeId) {
                    Handler handler = this.handlerMsg;
                    // The first tick runs at once, so the button is disabled and shows the
                    // countdown before the request is made.
                    handler.sendMessage(handler.obtainMessage());
                    Map<String, Object> params = RequestParams.commonParams(this);
                    String mobile = this.tel;
                    if (mobile == null) {
                        mobile = "";
                    }
                    // Added on top of the common request parameters, with the device IMEI
                    // alongside.
                    params.put("mobile", mobile);
                    params.put("identityType", "pellanix");
                    params.put("imei", DeviceUtil.helper.getImei(this));
                    getViewModel().send2Mobile(params);
                    return;
                }
                return;
            }
            // The code is read from passwordInput.
            this.identifyingCode = String.valueOf(findPasswordByTelBinding.passwordInput.getText());
            if (TextUtils.isEmpty(this.identifyingCode)) {
                // The error label is shown rather than a toast; it is hidden again by the text
                // watcher.
                findPasswordByTelBinding.titleText.setText(R.string.empty_identifying_code);
                findPasswordByTelBinding.titleText.setVisibility(View.VISIBLE);
                return;
            }
            // Checks the displayed phone field; with no tel in the intent it stays empty and the
            // empty_tel toast is shown.
            if (TextUtils.isEmpty(String.valueOf(findPasswordByTelBinding.confirmPasswordInput.getText()))) {
                ToastHelper.INSTANCE.showResToast(this, R.string.empty_tel);
                return;
            }
            IdentifyingCodeVM viewModel = getViewModel();
            String mobile = this.tel;
            if (mobile == null) {
                mobile = "";
            }
            String code = this.identifyingCode;
            if (code == null) {
                code = "";
            }
            viewModel.checkIdentifyingCode(mobile, code);
            // The dialog is dismissed by whichever LiveData reports back first.
            showProgressDialog(getResources().getString(R.string.loading));
        }
    }

    @NotNull
    public final Handler getHandlerMsg() {
        return this.handlerMsg;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf((int) R.layout.activity_findpassword_by_tel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none run after the activity is destroyed.
        this.handlerMsg.removeCallbacksAndMessages(null);
        // The guard avoids unregistering when initView never ran and registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
