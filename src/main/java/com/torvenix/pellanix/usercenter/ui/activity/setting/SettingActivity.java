/*
 * Shows the settings screen, sends its rows to other screens, and handles clearing the cache and
 * signing out. initView sets up the fixed parts once. onResume works out again, each time the
 * screen comes back, which account rows show from the cached user, so a change made on another
 * screen appears on return. Clicks reach onClick, which picks the action by the clicked view's id.
 * Signing out clears the cached user, keeps only the last username in the sign-in record and posts
 * LoginStatusEvent(false); subscribers such as MineFragment refresh when they get it.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.activity.AboutUsActivity;
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity;
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

import account.verify.viewmodel.ViewClickListener;
import app.download.okhttp.SettingsPrefs;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.LoginReporter;
import app.usercenter.binding.SettingActivityBinding;
import app.usercenter.config.BindingVariables;
import app.util.PackageInfoUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import kotlin.Unit;

/**
 * 设置 (the mine page's gear): the signed-in user's phone and password, download and message
 * settings, push, the cache, the version, and signing out.
 */
@Route(path = "/userCenter/SettingActivity")
public final class SettingActivity extends BmBaseActivity<SettingActivityBinding> implements ViewClickListener {

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.setting);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_setting;
    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The activity itself implements ViewClickListener and is bound as the layout's viewModel
        // variable; no separate view model is passed.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), null);
        config.addBindingParam(BindingVariables.viewModel, this);
        return config;
    }

    @Override
    public void initView() {
        SettingActivityBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.actionBar.setMiddleTitleRes(R.string.setting, "#000000");
        binding.actionBar.setActionBarBackgroundColor("#ffffff");
        binding.actionBar.setBackBtnResource(R.drawable.back_black);
        ImageButton backBtn = binding.actionBar.getBackBtn();
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> finish());
        }
        // The toggle gets the stored preference before the change listener is attached, so the
        // initial state never goes through the listener; after that, each flip is written back at
        // once.
        if (SettingsPrefs.isPushEnabled(this)) {
            binding.pushToggle.setToggleOn();
        } else {
            binding.pushToggle.setToggleOff();
        }
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        binding.pushToggle.setOnToggleChanged(on -> {
            SettingsPrefs.setPushEnabled(this, on);
            return Unit.INSTANCE;
        });
        binding.versionText.setText("关于我们（当前版本 " + PackageInfoUtils.getVersionName(this) + "）");
        binding.arrowIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingActivityBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        SystemUserCache user = UserInfoCache.Companion.getUserInfo();
        // A missing cached user counts as signed out. For example, a signed-in user whose tel is
        // empty also sees the bind-phone row, while one with a number sees only the password,
        // account and sign-out entries.
        boolean signedIn = user != null && user.loginStatus;
        // the account rows and signing out are for a signed-in user; a bound phone hides its row
        binding.phoneLayout.setVisibility(signedIn && (user.tel == null || user.tel.isEmpty()) ? View.VISIBLE : View.GONE);
        binding.passwordLayout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        binding.accountLayout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        binding.logoutText.setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_download_setting) {
            startActivity(new Intent(this, DownloadSettingActivity.class));
        } else if (id == R.id.tv_message_setting) {
            startActivity(new Intent(this, MessageSwitchActivity.class));
        } else if (id == R.id.ll_account_safe) {
            startActivity(new Intent(this, AccountAndSafeActivity.class));
        } else if (id == R.id.ll_bind_phone) {
            startActivity(new Intent(this, BindTelActivity.class));
        } else if (id == R.id.ll_modify_password) {
            startActivity(new Intent(this, UpdateUserInfoActivity.class).putExtra("fragment_flag", 3));
        } else if (id == R.id.tv_version) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (id == R.id.ll_clear_cache) {
            // Only the contents of the app's cache directory are removed, not the directory
            // itself; the toast shows whether or not every file could be deleted.
            deleteAll(getCacheDir());
            ToastHelper.showToast(this, "缓存已清除");
        } else if (id == R.id.tv_logout) {
            TalkingDataBuilder.onEventWithParam(this, "我的_设置", "退出登录");
            SystemUserCache.companion.clearSystemUserCache();
            // the next start signs in from this record: only the last username stays for the sign-in page
            LoginReporter.saveRecord(LoginReporter.query().getUsername(), null, null, null, null, null, null);
            // Posted after the cached user is cleared, so a subscriber that refreshes on this
            // event already reads the signed-out state.
            EventBus.getDefault().post(new LoginStatusEvent(false));
            ToastHelper.showToast(this, "已退出登录");
            finish();
        }
    }

    /**
     * Deletes depth first: a directory's entries go before the directory, since File.delete fails
     * on a non-empty directory. listFiles gives null for a null, non-directory or unreadable path,
     * which ends that branch. A file that can't be deleted stays where it is and the loop goes on.
     */
    private static void deleteAll(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteAll(file);
            }
            file.delete();
        }
    }
}
