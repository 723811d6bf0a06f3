/*
 * Developer screen that shows build and device identifiers, lets a tester flip two stored flags,
 * and opens a typed address in the web view. initView sets up the action bar. loadData then wires
 * the switches and the button, and restores each switch from ConfigUtils under the same keys its
 * listener writes. Last, it fills the info text.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.widget.ImageButton;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.ConfigUtils;
import app.util.DeviceInfoUtil;
import app.util.PackageInfoUtils;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.databinding.ActivityDeveloperBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开发者
 */
public final class DeveloperActivity extends BmBaseActivity<ActivityDeveloperBinding> {
    /**
     * Black title on a white bar. The back arrow only closes this activity, and it is left unwired
     * if the bar has no back button.
     */
    private void initActionBar() {
        if (getBinding() != null) {
            getBinding().actionBar.setMiddleTitle(getString(R.string.developer_title), "#000000");
            getBinding().actionBar.setActionBarBackgroundColor("#ffffff");
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
            ImageButton backBtn = getBinding().actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(v -> finish());
            }
        }
    }

    /**
     * Each switch writes its state straight to ConfigUtils on every change, so there is no
     * separate save step. The commit button hands the binding to OpenUrlClickListener, which reads
     * the address field only when it is clicked.
     */
    private void onClick() {
        if (getBinding() != null) {
            getBinding().captureSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ConfigUtils.putBoolean("bamen_capture", isChecked);
            });

            getBinding().logSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ConfigUtils.putBoolean("bamen_log", isChecked);
            });
            ViewClickUtils.clickNoRepeat(getBinding().btnCommit, 400L, new OpenUrlClickListener(getBinding()));
        }
    }

    /**
     * Joins six labelled values (channel, version code, version name, statistics point, package
     * name, TDKey) one per line, with no trailing newline, into a single string for infoText.
     */
    private void getAppInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("渠道号：" + DeviceInfoUtil.getChannelId(this)).append("\n")
                .append("版本号：" + PackageInfoUtils.INSTANCE.getVersionCode(this)).append("\n")
                .append("版本名：" + PackageInfoUtils.INSTANCE.getVersionName(this)).append("\n")
                .append("统计点：" + DeviceInfoUtil.getStatisticsNo(this)).append("\n")
                .append("包名：" + PackageInfoUtils.INSTANCE.getPackageName(this)).append("\n")
                .append("TDKey：" + DeviceInfoUtil.INSTANCE.getAppId(this));
        if (getBinding() != null) {
            getBinding().infoText.setText(sb.toString());
        }
    }

    @Nullable
    @Override
    public String getClassName() {
        return null;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_developer;
    }

    @Override
    public void initView() {
        initActionBar();
    }

    @Override
    public void loadData() {
        onClick();
        // The listeners were attached just above in onClick. Restoring a stored true therefore
        // reaches them and stores the same value again.
        if (getBinding() != null) {
            getBinding().captureSwitch.setChecked(ConfigUtils.getBoolean("bamen_capture"));
        }
        if (getBinding() != null) {
            getBinding().logSwitch.setChecked(ConfigUtils.getBoolean("bamen_log"));
        }
        getAppInfo();
    }
}
