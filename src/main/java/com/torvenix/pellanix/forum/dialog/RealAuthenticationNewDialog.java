/*
 * Runs a real-name authentication prompt as an activity. initView wires the two buttons, registers
 * with EventBus and copies the launch extras; loadData asks the view model to check the user for
 * moduleCode, and observe routes four LiveData streams to the static handlers at the end. A
 * status-0 result shows the ID-card or WeChat choice; any other status returns the launch extras
 * with RESULT_OK. The ID-card route ends through a RealNameSuccess event, the WeChat route through
 * wxLoginEvent, a configuration request, onConfigurationLoaded and the success stream; errors and
 * cancel simply finish.
 */
package com.torvenix.pellanix.forum.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo;
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean;

import androidx.lifecycle.Observer;

import app.databinding.RealAuthenticationDialogBinding;
import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import account.verify.viewmodel.ModuleRealNameViewModel;
import app.download.okhttp.CacheManager;
import app.download.okhttp.SystemUserCache;
import app.core.base.shared.event.RealNameSuccess;
import com.torvenix.pellanix.basecommons.eventbus.WXLoginEvent;
import app.util.PackageInfoUtils;

import java.io.Serializable;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealAuthenticationNewDialog extends BmBaseActivity<RealAuthenticationDialogBinding> implements View.OnClickListener {
    /**
     * Taken from the moduleCode extra, or "reward_real_name_type" when absent; sent to the view
     * model check and forwarded to the ID-card screen.
     */
    public String moduleCode;
    /**
     * Stays 0 until a status-0 result with type 1 or 2 arrives; it is then passed on in the
     * ID-card bundle.
     */
    public int authenticationType;
    /**
     * Last WeChat code acted on; compared against new events to skip repeats and sent as the
     * "code" request parameter.
     */
    @Nullable
    public String wxCode;
    @Nullable
    public ModuleRealNameViewModel viewModel;

    /**
     * These fields are copied from the launching intent and written back under the same keys by
     * setResultFinish; extras that were absent stay null and go back as null.
     */
    @Nullable
    public Serializable replyComment;
    @Nullable
    public java.lang.String bForeignId;
    @Nullable
    public java.lang.String rewardType;
    @Nullable
    public java.lang.String userState;
    @Nullable
    public java.lang.String videoId;
    @Nullable
    public java.lang.String headFrameUrl;
    @Nullable
    public java.lang.String userNick;
    @Nullable
    public java.lang.String headUrl;
    @Nullable
    public java.lang.String videoUserId;
    @Nullable
    public java.lang.String shangType;
    @Nullable
    public java.lang.String position;

    @Override
    @NotNull
    public String getClassName() {
        return "";
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; the two event subscribers below only fire while
        // registered.
        EventBus.getDefault().register(this);
        RealAuthenticationDialogBinding binding = this.getBinding();
        Button button;
        if (binding != null) {
            button = binding.cardIdButton;
        } else {
            button = null;
        }

        if (button != null) {
            button.setOnClickListener(this);
        }

        binding = this.getBinding();
        if (binding != null) {
            button = binding.cancelButton;
        } else {
            button = null;
        }

        if (button != null) {
            button.setOnClickListener(this);
        }

        String extraModuleCode = this.getIntent().getStringExtra("moduleCode");
        String code = extraModuleCode;
        if (extraModuleCode == null) {
            code = "reward_real_name_type";
        }

        this.moduleCode = code;
        this.replyComment = this.getIntent().getSerializableExtra("reply_comment");
        this.bForeignId = this.getIntent().getStringExtra("b_foreign_id");
        this.rewardType = this.getIntent().getStringExtra("reward_type");
        this.userState = this.getIntent().getStringExtra("user_state");
        this.videoId = this.getIntent().getStringExtra("video_id");
        // The key must match the one setResultFinish writes, so the caller gets the value back
        // under the same name.
        this.headFrameUrl = this.getIntent().getStringExtra("head_fragme_url");
        this.userNick = this.getIntent().getStringExtra("user_nick");
        this.headUrl = this.getIntent().getStringExtra("head_url");
        this.videoUserId = this.getIntent().getStringExtra("video_user_id");
        this.shangType = this.getIntent().getStringExtra("shangType");
        this.position = this.getIntent().getStringExtra("position");
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.dialog_real_authentication);
    }

    @Override
    public void initViewModel() {
        this.viewModel = getActivityViewModel(ModuleRealNameViewModel.class);
    }

    /**
     * Needs initViewModel to have set viewModel and initView to have set moduleCode; with no view
     * model nothing is requested and the dialog waits. The answer comes back through the success
     * or error stream observed in observe.
     */
    @Override
    public void loadData() {
        ModuleRealNameViewModel vm = this.viewModel;
        if (vm != null) {
            String module = this.moduleCode;
            vm.moduleUserAuthentication(module);
        }
    }

    @Override
    public void observe() {
        ModuleRealNameViewModel vm = this.viewModel;
        if (vm != null) {
            LiveData data = vm.getSuccessLiveData();
            if (data != null) {
                // Each observer is tied to this activity's lifecycle, so results are delivered
                // only while it is active and the observers are dropped when it is destroyed.
                data.observe(this, (Observer<ModuleUserAuthenBean>) bean -> onUserAuthenResult(this, bean));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            LiveData data = vm.getErrorLiveData();
            if (data != null) {
                data.observe(this, (Observer<String>) message -> onAuthenticationFailed(this, message));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            LiveData data = vm.getConfiguration();
            if (data != null) {
                data.observe(this, (Observer<ConfigurationInformationInfo>) info -> onConfigurationLoaded(this, info));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            LiveData data = vm.getSuccess();
            if (data != null) {
                data.observe(this, (Observer<Unit>) unit -> onWechatAuthenticationSuccess(this, unit));
            }
        }

    }

    @Override
    public void onClick(@NotNull View v) {
        int id = v.getId();
        // The ID-card screen receives the module code and the type learned from the check; its
        // outcome returns here as a RealNameSuccess event, not as an activity result.
        if (id == R.id.btn_real_cardId) {
            Bundle bundle = new Bundle();
            String module = this.moduleCode;

            bundle.putString("moduleCode", module);
            bundle.putInt("authentication_type", this.authenticationType);
            ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/userCenter/RealNameActivity");
        } else if (id == R.id.btn_cancel) {
            // Finishing here sets no result, so the caller sees the default cancelled result.
            this.finish();
        }
    }

    @Subscribe
    public final void realNameSuccess(@NotNull RealNameSuccess success) {
        // The dialog closes whether or not the check succeeded; only success marks the cache flag
        // and the stored real-name state.
        if (success.succeeded) {
            CacheManager.getInstance(this).put("isAuthentication", "1");
            SystemUserCache.companion.updateRealNameAuth(1);
        }

        // Closing here sets no RESULT_OK, unlike setResultFinish.
        this.finish();
    }

    @Subscribe
    public final void wxLoginEvent(@NotNull WXLoginEvent wx) {
        // A null event or empty code shows the binding-failed toast and keeps the dialog open.
        if (!ObjectUtils.Companion.isEmpty(wx) && !TextUtils.isEmpty(wx.getText())) {
            // the same WeChat code is only handled once
            if (TextUtils.isEmpty(this.wxCode) || !TextUtils.equals(this.wxCode, wx.getText())) {
                this.wxCode = wx.getText();
                ModuleRealNameViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.configuration("wechat");
                }
            }
        } else {
            ToastHelper.showToast(this, this.getString(R.string.binding_failed));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used when the check reports a non-zero status, meaning no prompt is needed; the caller gets
     * RESULT_OK with every extra it passed in.
     */
    private final void setResultFinish() {
        Intent intent = new Intent();
        intent.putExtra("reply_comment", this.replyComment);
        intent.putExtra("b_foreign_id", this.bForeignId);
        intent.putExtra("reward_type", this.rewardType);
        intent.putExtra("user_state", this.userState);
        intent.putExtra("video_id", this.videoId);
        intent.putExtra("head_fragme_url", this.headFrameUrl);
        intent.putExtra("user_nick", this.userNick);
        intent.putExtra("head_url", this.headUrl);
        intent.putExtra("video_user_id", this.videoUserId);
        intent.putExtra("shangType", this.shangType);
        intent.putExtra("position", this.position);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Any non-null bean counts as received. With status 0 the loading bar hides and the content
     * shows; type 1 sets the ID-card and phone texts and shows the hint, type 2 sets the real-name
     * texts and hides it, and any other type leaves the texts and authenticationType as they were.
     */
    public static final void onUserAuthenResult(RealAuthenticationNewDialog dialog, ModuleUserAuthenBean bean) {
        boolean received = false;
        if (bean != null) {
            if (bean.getStatus() == 0) {
                RealAuthenticationDialogBinding binding = dialog.getBinding();
                ProgressBar progressBar;
                if (binding != null) {
                    progressBar = binding.loadingProgress;
                } else {
                    progressBar = null;
                }

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                binding = dialog.getBinding();
                ViewGroup contentLayout = null;
                if (binding != null) {
                    contentLayout = binding.containerLayout;
                }

                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }

                if (bean.getType() == 1) {
                    dialog.authenticationType = bean.getType();
                    binding = dialog.getBinding();
                    Button realCardButton;
                    if (binding != null) {
                        realCardButton = binding.cardIdButton;
                    } else {
                        realCardButton = null;
                    }

                    if (realCardButton != null) {
                        realCardButton.setText(dialog.getString(R.string.id_card_and_phone_auth));
                    }

                    binding = dialog.getBinding();
                    TextView contentView;
                    if (binding != null) {
                        contentView = binding.contentText;
                    } else {
                        contentView = null;
                    }

                    if (contentView != null) {
                        contentView.setText(dialog.getString(R.string.reward_and_check));
                    }

                    binding = dialog.getBinding();
                    AppCompatTextView hintView = null;
                    if (binding != null) {
                        hintView = binding.verificationText;
                    }

                    if (hintView != null) {
                        hintView.setVisibility(View.VISIBLE);
                    }
                } else if (bean.getType() == 2) {
                    dialog.authenticationType = bean.getType();
                    binding = dialog.getBinding();
                    Button realCardButton;
                    if (binding != null) {
                        realCardButton = binding.cardIdButton;
                    } else {
                        realCardButton = null;
                    }

                    if (realCardButton != null) {
                        realCardButton.setText(dialog.getString(R.string.real_name_authentication));
                    }

                    binding = dialog.getBinding();
                    TextView contentView;
                    if (binding != null) {
                        contentView = binding.contentText;
                    } else {
                        contentView = null;
                    }

                    if (contentView != null) {
                        contentView.setText(dialog.getString(R.string.we_chat_or_real_name));
                    }

                    binding = dialog.getBinding();
                    AppCompatTextView hintView = null;
                    if (binding != null) {
                        hintView = binding.verificationText;
                    }

                    if (hintView != null) {
                        hintView.setVisibility(View.GONE);
                    }
                }
            } else {
                dialog.setResultFinish();
            }

            received = true;
        }

        // A null bean shows the system-busy toast and closes without a result.
        if (!received) {
            ToastHelper.showToast(dialog, "系统繁忙，请稍后重试");
            dialog.finish();
        }

    }

    /**
     * Every error closes the dialog; an empty message falls back to the generic system-busy toast.
     */
    public static final void onAuthenticationFailed(RealAuthenticationNewDialog dialog, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastHelper.showToast(dialog, "系统繁忙，请稍后重试");
        } else {
            ToastHelper.showToast(dialog, message);
        }

        dialog.finish();
    }

    /**
     * Fires after wxLoginEvent asked for the "wechat" configuration. It sends the common params
     * plus the WeChat code, the configuration state, the stored user token and the package tag; a
     * missing code or token is sent as an empty string, and a null info sends nothing and leaves
     * the dialog open.
     */
    public static final void onConfigurationLoaded(RealAuthenticationNewDialog dialog, ConfigurationInformationInfo info) {
        if (info != null) {
            Map<String, String> params = RequestParams.getCommonParams(dialog);
            String code = dialog.wxCode;
            String token = "";
            String codeValue = code;
            if (code == null) {
                codeValue = "";
            }

            params.put("code", codeValue);
            String state = info.getState();
            params.put("state", state);
            SystemUserCache user = SystemUserCache.getSystemUserCache();
            if (user != null) {
                String userToken = user.token;
                if (userToken != null) {
                    token = userToken;
                }
            }

            params.put("token", token);
            String packageName = PackageInfoUtils.getProcessTag(dialog);
            params.put("packageName", packageName);
            ModuleRealNameViewModel vm = dialog.viewModel;
            if (vm != null) {
                vm.userAuthentication(params);
            }
        }

    }

    /**
     * The Unit payload is ignored; any emission marks WeChat auth and the cache flag, shows the
     * success toast and closes without setting a result.
     */
    public static final void onWechatAuthenticationSuccess(RealAuthenticationNewDialog dialog, Unit unit) {
        SystemUserCache.companion.updateWechatAuth(1);
        CacheManager.getInstance(dialog).put("isAuthentication", "1");
        ToastHelper.showToast(dialog, dialog.getString(R.string.we_chat_authentication_success));
        dialog.finish();
    }
}
