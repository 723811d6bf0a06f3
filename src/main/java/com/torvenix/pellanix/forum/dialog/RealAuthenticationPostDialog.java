/*
 * The page works through the base activity's hooks: initView reads the caller's extras, registers
 * with EventBus and shows only the spinner; loadData asks the view model about moduleCode; observe
 * sends each answer to onUserAuthenResult and each error to a toast and a close. After the user
 * confirms, the page stays open and waits for a RealNameSuccess event from the real-name page,
 * which decides whether it closes with a result. EventBus registration is held from initView until
 * onDestroy.
 */
package com.torvenix.pellanix.forum.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean;

import java.io.Serializable;

import account.verify.viewmodel.ModuleRealNameViewModel;
import app.core.base.shared.event.RealNameSuccess;
import app.databinding.RealAuthenticationPostDialogBinding;
import app.util.ArouterUtils;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * 实名认证 before posting in the community: an Activity shown as a dialog. It asks the server
 * whether the user may post under moduleCode; a user who may is handed straight back
 * (RESULT_OK, with the topic and board the caller sent); otherwise it explains the check and
 * leads to the real-name page, and hands back once the check has passed.
 */
public final class RealAuthenticationPostDialog extends BmBaseActivity<RealAuthenticationPostDialogBinding> implements View.OnClickListener {
    /**
     * Sent to the server, then passed on to the real-name page.
     */
    public String moduleCode;
    /**
     * Taken from the server answer once it has status 0, and 0 until then; it picks the
     * explanation text and is forwarded as authentication_type.
     */
    public int authenticationType;
    public ModuleRealNameViewModel viewModel;

    /**
     * The caller's topic and board, only carried through and handed back unchanged in the result
     * intent.
     */
    public Serializable topic;
    public String forumId;
    public String forumName;

    @Override
    @NotNull
    public String getClassName() {
        return "";
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.dialog_real_authentication_post);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so realNameSuccess is heard for as long
        // as the page lives.
        EventBus.getDefault().register(this);
        String code = getIntent().getStringExtra("moduleCode");
        // With no moduleCode extra the request uses community_real_name_type.
        moduleCode = code == null ? "community_real_name_type" : code;
        topic = getIntent().getSerializableExtra("topic");
        forumId = getIntent().getStringExtra("forumId");
        forumName = getIntent().getStringExtra("forumName");

        RealAuthenticationPostDialogBinding binding = getBinding();
        if (binding != null) {
            // The spinner shows and the card stays hidden until the server answers;
            // onUserAuthenResult swaps them.
            binding.loadingProgress.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.GONE);
            binding.confirmText.setOnClickListener(this);
            binding.cancelText.setOnClickListener(this);
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getActivityViewModel(ModuleRealNameViewModel.class);
    }

    @Override
    public void loadData() {
        // Without a view model no request is sent.
        if (viewModel != null) {
            viewModel.moduleUserAuthentication(moduleCode);
        }
    }

    @Override
    public void observe() {
        if (viewModel == null) {
            return;
        }
        // An error shows its message, or a busy notice when the message is empty, and closes with
        // no result set, so the caller gets RESULT_CANCELED.
        viewModel.getSuccessLiveData().observe(this, this::onUserAuthenResult);
        viewModel.getErrorLiveData().observe(this, message -> {
            ToastHelper.showToast(this, TextUtils.isEmpty(message) ? "系统繁忙，请稍后重试" : message);
            finish();
        });
    }

    /** status 0: the user must verify first (type 1 ID card + phone, 2 WeChat or real name). */
    private void onUserAuthenResult(ModuleUserAuthenBean bean) {
        // A null answer is treated like an error: busy notice and close without a result.
        if (bean == null) {
            ToastHelper.showToast(this, "系统繁忙，请稍后重试");
            finish();
            return;
        }
        // Any status but 0, such as 1, means the user may already post, so the caller's extras go
        // straight back with RESULT_OK and the card is never shown.
        if (bean.getStatus() != 0) {
            setResultFinish();
            return;
        }
        // Stored before the binding check so onClick can forward it.
        authenticationType = bean.getType();
        RealAuthenticationPostDialogBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.loadingProgress.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.forum_real_name_title);
        // Type 2 gets the WeChat-or-ID text; any other value, such as 1, gets the ID-and-phone
        // text.
        binding.contentText.setText(authenticationType == 2 ? R.string.forum_real_name_wechat_or_id : R.string.forum_real_name_id_and_phone);
        binding.remarksText.setText(R.string.forum_real_name_remarks);
        binding.confirmText.setText(R.string.real_name_authentication);
        binding.cancelText.setText(R.string.forum_real_name_cancel);
    }

    @Override
    public void onClick(@NotNull View v) {
        RealAuthenticationPostDialogBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // Confirm opens the real-name page without finishing this one, which then waits for
        // RealNameSuccess.
        if (v == binding.confirmText) {
            Bundle bundle = new Bundle();
            bundle.putString("moduleCode", moduleCode);
            bundle.putInt("authentication_type", authenticationType);
            ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity");
        } else if (v == binding.cancelText) {
            finish();
        }
    }

    @Subscribe
    public final void realNameSuccess(@NotNull RealNameSuccess success) {
        // A failed verification closes without a result, so the caller sees RESULT_CANCELED.
        if (success.succeeded) {
            setResultFinish();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands the caller's topic and board extras back with RESULT_OK, then closes.
     */
    private void setResultFinish() {
        Intent intent = new Intent();
        intent.putExtra("topic", topic);
        intent.putExtra("forumId", forumId);
        intent.putExtra("forumName", forumName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
