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
import com.torvenix.pellanix.basecommons.utils.RequestParams;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.ui.util.HtmlUtils;
import com.torvenix.pellanix.core.utils.HtmlTextUtils;
import com.torvenix.pellanix.usercenter.BR;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.Close;
import com.torvenix.pellanix.usercenter.databinding.ActivityFindpasswordByTelBinding;
import app.usercenter.identify.IdentifyingCodeVM;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0015\u001a\u00020\u0017H\u0007J\b\u0010\u0018\u001a\u00020\nH\u0016J\n\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\r\u0010\u001b\u001a\u00020\u000eH\u0016\u00a2\u0006\u0002\u0010\u001cJ\b\u0010\u001d\u001a\u00020\u0016H\u0016J\b\u0010\u001e\u001a\u00020\u0016H\u0016J\b\u0010\u001f\u001a\u00020\u0016H\u0016J\u0012\u0010 \u001a\u00020\u00162\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\b\u0010#\u001a\u00020\u0016H\u0014R\u0016\u0010\u0005\u001a\u00020\u00068\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u000f\u001a\u00020\u00108BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006$", d2 = {"Lcom/torvenix/pellanix/usercenter/ui/activity/FindPasswordByTelActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BmBaseActivity;", "Lcom/torvenix/pellanix/usercenter/databinding/ActivityFindpasswordByTelBinding;", "Lcom/torvenix/pellanix/basecommons/viewmodel/ClickHandler;", "()V", "handlerMsg", "Landroid/os/Handler;", "getHandlerMsg", "()Landroid/os/Handler;", "identifyingCode", "", "mStatus", "tel", "time", "", "viewModel", "Lcom/torvenix/pellanix/usercenter/vm/userinfo/IdentifyingCodeVM;", "getViewModel", "()Lcom/torvenix/pellanix/usercenter/vm/userinfo/IdentifyingCodeVM;", "viewModel$delegate", "Lkotlin/Lazy;", "close", "", "Lcom/torvenix/pellanix/usercenter/bean/Close;", "getClassName", "getDataBindingConfig", "Lcom/torvenix/pellanix/basecommons/base/DataBindingConfig;", "getLayoutId", "()Ljava/lang/Integer;", "initView", "loadData", "observe", "onClick", "v", "Landroid/view/View;", "onDestroy", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class FindPasswordByTelActivity extends BmBaseActivity<ActivityFindpasswordByTelBinding> implements ClickHandler {
    @Nullable
    public String identifyingCode;
    @Nullable
    public String mStatus;
    @Nullable
    public String tel;
    @NotNull
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IdentifyingCodeVM.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    public int time = 60;
    // Counts the resend delay down once per second and re-enables the button at zero
    @NotNull
    @SuppressLint("HandlerLeak")
    public final Handler handlerMsg = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            FindPasswordByTelActivity.this.time = FindPasswordByTelActivity.this.time - 1;
            ActivityFindpasswordByTelBinding findPasswordByTelBinding = (ActivityFindpasswordByTelBinding) FindPasswordByTelActivity.this.getBinding();
            if (findPasswordByTelBinding != null) {
                TextView sendCodeButton = findPasswordByTelBinding.sendCodeButton;
                if (sendCodeButton != null) {
                    sendCodeButton.setText(HtmlTextUtils.Companion.fromHtml("<font color='#ff0000'>" + FindPasswordByTelActivity.this.time
                            + "s\u540e</font><font color='#000000'>\u91cd\u65b0\u83b7\u53d6</font>"));
                    sendCodeButton.setEnabled(false);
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
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        dataBindingConfig.addBinding(BR.click, this);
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
            codeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                    TextView textView;
                    Intrinsics.checkNotNullParameter(s, "s");
                    super.beforeTextChanged(s, start, count, after);
                    ActivityFindpasswordByTelBinding findPasswordByTelBinding = (ActivityFindpasswordByTelBinding) FindPasswordByTelActivity.this.getBinding();
                    if (!(findPasswordByTelBinding == null || (textView = findPasswordByTelBinding.titleText) == null)) {
                        textView.setVisibility(4);
                    }
                }
            });
        }
        Intent intent = getIntent();
        this.tel = intent != null ? intent.getStringExtra("key_tel") : null;
        Intent statusIntent = getIntent();
        this.mStatus = statusIntent != null ? statusIntent.getStringExtra("status") : null;
        String telNumber = this.tel;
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
        findPasswordByTelActivity.dismissProgressDialog();
    }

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
            if (viewId == null || viewId.intValue() != confirmId) {
                int getCodeId = R.id.id_btn_activity_findByTel_getIdentifyingCode;
                if (view != null) {
                    clickedId = Integer.valueOf(view.getId());
                }
                if (clickedId != null && clickedId.intValue() == getCodeId) {
                    Handler handler = this.handlerMsg;
                    handler.sendMessage(handler.obtainMessage());
                    Map<String, Object> params = RequestParams.companion.getPublicParams(this);
                    String mobile = this.tel;
                    if (mobile == null) {
                        mobile = "";
                    }
                    params.put("mobile", mobile);
                    params.put("identityType", "pellanix");
                    params.put("imei", DeviceUtil.helper.getImei(this));
                    getViewModel().send2Mobile(params);
                    return;
                }
                return;
            }
            this.identifyingCode = String.valueOf(findPasswordByTelBinding.passwordInput.getText());
            if (TextUtils.isEmpty(this.identifyingCode)) {
                findPasswordByTelBinding.titleText.setText(R.string.empty_identifying_code);
                findPasswordByTelBinding.titleText.setVisibility(0);
                return;
            }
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
        this.handlerMsg.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
