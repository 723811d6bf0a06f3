/*
 * Shows the user's real-name and anti-addiction status and lets them start verification. initView
 * sets up the action bar, then requests the user's ID information with the common request
 * parameters plus the login token. observe writes the returned name and ID card number into the
 * layout. loadData wires the confirm button to open RealNameActivity for a result.
 * onActivityResult finishes this screen with RESULT_OK only when the cached real-name state
 * reports success. The view model is created lazily in this activity's ViewModelStore through the
 * two provider classes.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.RealNameAntiAddictionBinding;
import app.usercenter.vm.RealNameAntiAddictionVM;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * 描述：实名防沉迷系统
 */
@Route(path = "/userCenter/RealNameAntiAddictionActivity")
public final class RealNameAntiAddictionActivity extends BmBaseActivity<RealNameAntiAddictionBinding> {

    /**
     * Created on the first getValue call and scoped to this activity's ViewModelStore, so the same
     * instance backs both the binding and the observers.
     */
    @NotNull
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RealNameAntiAddictionVM.class)
            , new RealNameViewModelStoreProvider(this)
            , new RealNameViewModelFactoryProvider(this));

    @NotNull
    public final RealNameAntiAddictionVM getViewModel() {
        return (RealNameAntiAddictionVM) this.viewModelLazy.getValue();
    }

    /**
     * Request code used to match the verification screen's result in onActivityResult.
     */
    public final int authRequestCode = 1008;

    @Override
    public void initView() {
        setupActionBar();

        Map<String, Object> map = RequestParams.commonParams(this);
        SystemUserCache userInfo = UserInfoCache.Companion.getUserInfo();
        // With no cached user or a null token, an empty string is sent, so the "token" key is
        // always present in the request.
        String token = "";
        if (userInfo != null && userInfo.token != null) token = userInfo.token;
        map.put("token", token);

        getViewModel().requestUserIdInfo(map);
    }

    private void setupActionBar() {

        // The binding is read once; if it is null, neither the styling nor the back-button
        // listener is applied.
        RealNameAntiAddictionBinding binding = getBinding();

        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
                actionBar.setBackBtnResource(R.drawable.back_black);
                actionBar.setMiddleTitle(R.string.real_name_title, "#000000");
            }
        }

        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> this.finish());
                }
            }
        }
    }

    @Override
    public void loadData() {
        RealNameAntiAddictionBinding binding = getBinding();
        if (binding != null) {
            Button confirmButton = binding.confirmButton;
            if (confirmButton != null) {
                // The click is wrapped by ViewClickUtils.clickNoRepeat with 400L passed as its
                // interval.
                ViewClickUtils.clickNoRepeat(confirmButton, 400L, new Function1<View, Unit>() {

                    @Override
                    public Unit invoke(@NotNull View it) {
                        Intent intent = new Intent(RealNameAntiAddictionActivity.this, RealNameActivity.class);
                        intent.putExtra("moduleCode", "common_real_name_type");
                        // Forwards the cached authentication type together with the fixed module
                        // code, so the verification screen knows which flow to run.
                        intent.putExtra("authentication_type", UserInfoCache.Companion.getAuthenticationType());
                        startActivityForResult(intent, authRequestCode);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void observe() {
        // A null result is ignored. Each field is written only when it is non-empty, so a blank
        // name or ID card number leaves the layout's existing text.
        getViewModel().getUserIdInfo().observe(this, userInfo -> {
            if (userInfo != null) {

                if (!TextUtils.isEmpty(userInfo.getRealName())) {

                    RealNameAntiAddictionBinding binding = getBinding();

                    TextView tipText = null;
                    if (binding != null) tipText = binding.tipText;
                    if (tipText != null) {
                        tipText.setText("姓    名：" + userInfo.getRealName());
                    }
                }

                if (!TextUtils.isEmpty(userInfo.getIdCardNumber())) {

                    RealNameAntiAddictionBinding binding = getBinding();

                    TextView textView = null;
                    if (binding != null) textView = binding.idCardLabel;
                    if (textView != null) {
                        textView.setText("身份证：" + userInfo.getIdCardNumber());
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBindingParam(BindingVariables.viewModel, getViewModel());
        return config;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.bm_real_name_authentication);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_real_name_anti_addiction;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not read; success is judged only from the cached real-name
        // state.
        if (requestCode == authRequestCode) {
            Integer authResult = UserInfoCache.Companion.getRealNameState();
            // The null check guards the unboxing, so a missing state counts as not verified and
            // the screen stays open.
            if (authResult != null && 1 == authResult) {
                // The cached status is set to 1 before returning RESULT_OK to the caller.
                UserInfoCache.Companion.setRealNameStatus(1);
                setResult(Activity.RESULT_OK, new Intent());
                finish();    // 只有真实认证成功的情况 才结束页面
            }
        }
    }

}
