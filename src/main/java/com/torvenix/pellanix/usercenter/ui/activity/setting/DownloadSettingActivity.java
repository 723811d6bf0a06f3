/*
 * Download settings screen with three on/off rows. Two rows hold Wi‑Fi download flags in
 * SettingsPrefs and one holds an autoplay flag in PlayerPrefs. The layout receives this activity
 * as its SETTING variable, so row clicks come back to onClick, which flips the matching toggle.
 * initView reads each stored flag into its toggle and then attaches the listener that writes the
 * flag back. The first toggle's listener also starts all downloads when it is turned on while
 * Wi‑Fi is connected. loadData has nothing to do, because all setup happens in initView.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.view.View;
import android.widget.ImageButton;

import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.AppInfo;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SettingsPrefs;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.ActivityDownloadSettingBinding;
import app.downloader.DownloadManager;
import com.torvenix.downframework.service.BMDownloadService;
import app.player.util.PlayerPrefs;

import com.lidroid.xutils.exception.DbException;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载设置
 */
public final class DownloadSettingActivity extends BmBaseActivity<ActivityDownloadSettingBinding> implements ClickHandler {
    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.download_settings);
    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Registering this activity under BindingVariables.SETTING is what lets the layout's click
        // handlers reach onClick.
        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), null);
        dataBindingConfig.addBinding(BindingVariables.SETTING, this);
        return dataBindingConfig;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view leaves id null, so no branch matches and the click is ignored. Each row id
        // maps to exactly one toggle: for example, a click on tb_bm_wifi_switch flips
        // secondToggle.
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }
        if (id != null && id == R.id.tb_app_wifi_switch) {
            if (getBinding() != null) {
                getBinding().firstToggle.toggle();
            }
        } else if (id != null && id == R.id.tb_bm_wifi_switch) {
            if (getBinding() != null) {
                getBinding().secondToggle.toggle();
            }
        } else if (id != null && id == R.id.tb_video_autoplay_wifi_switch) {
            if (getBinding() != null) {
                getBinding().thirdToggle.toggle();
            }
        }
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_download_setting;
    }

    @Override
    public void initView() {
        initActionBar();
        if (getBinding() != null) {
            // The title string is formatted with the app name taken from AppInfo.
            getBinding().titleText.setText(getString(R.string.wifi_automatic_download_bm_app, AppInfo.getAppName(this)));
            // The stored value is applied before the listener below is attached, so loading cannot
            // reach the listener and write the value back. The other two toggles follow the same
            // order.
            if (SettingsPrefs.isDownloadWifi(this)) {
                getBinding().firstToggle.setToggleOn();
            } else {
                getBinding().firstToggle.setToggleOff();
            }

            //当用户选择wifi自动下载，且手机为wifi网络下自动执行下载
            getBinding().firstToggle.setOnToggleChanged(wifi -> {
                // Downloads start only when the new value is true and the device is on Wi‑Fi at
                // that moment. Turning the option on while on mobile data only saves the flag.
                if (wifi && NetworkUtils.NetworkStatus.isWifiConnected()) {
                    DownloadManager downloadManager = BMDownloadService.getDownloadManager(DownloadSettingActivity.this);
                    try {
                        downloadManager.startAll();
                    } catch (DbException e) {
                        // A DbException from startAll is only printed, and the new value is still
                        // saved below.
                        e.printStackTrace();
                    }
                }
                SettingsPrefs.setDownloadWifi(this, wifi);
                return Unit.INSTANCE;
            });

            if (SettingsPrefs.INSTANCE.isAppDownloadWifi(this)) {
                getBinding().secondToggle.setToggleOn();
            } else {
                getBinding().secondToggle.setToggleOff();
            }
            getBinding().secondToggle.setOnToggleChanged(wifi -> {
                SettingsPrefs.INSTANCE.setAppDownloadWifi(this, wifi);
                return Unit.INSTANCE;
            });

            if (PlayerPrefs.isAutoPlay(this)) {
                getBinding().thirdToggle.setToggleOn();
            } else {
                getBinding().thirdToggle.setToggleOff();
            }

            // The lambda parameter named wifi carries the autoplay choice here. It is saved to
            // PlayerPrefs without any network check.
            getBinding().thirdToggle.setOnToggleChanged(wifi -> {
                PlayerPrefs.setAutoPlay(this, wifi);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * The bar uses the download settings title in black on a white bar. Back just finishes the
     * activity.
     */
    private void initActionBar() {
        if (getBinding() != null) {
            getBinding().actionBar.setMiddleTitleRes(R.string.download_settings, "#000000");
            getBinding().actionBar.setActionBarBackgroundColor("#ffffff");
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
            ImageButton backBtn = getBinding().actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(v -> finish());
            }
        }
    }
}
