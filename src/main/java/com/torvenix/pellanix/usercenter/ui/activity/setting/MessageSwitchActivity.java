/*
 * Message settings screen that chooses how unread messages are shown on the My page. When the
 * toggle is on it uses the number reminder icon, and when off it uses the red-dot icon. The stored
 * choice in SettingsPrefs sets the toggle, icon and hint at load, and each later change saves the
 * choice and swaps the icon and hint the same way. Clicks on the toggle go through
 * ToggleClickListener, and clicks on the container open the notification settings. When the screen
 * is destroyed, the shared MessageCountEntity is posted on the default EventBus so subscribers can
 * react.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.utils.NotificationUtils;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import app.download.okhttp.SettingsPrefs;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.SwitchSettingBinding;
import com.torvenix.pellanix.usercenter.event.MessageCountEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * className: MessageSwitchActivity
 */
public final class MessageSwitchActivity extends BmBaseActivity<SwitchSettingBinding> {
    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.message_settings);
    }

    private void initActionBar() {
        if (getBinding() != null) {
            getBinding().actionBar.setMiddleTitleRes(R.string.message_settings, "#000000");
            getBinding().actionBar.setActionBarBackgroundColor("#ffffff");
            getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
            ImageButton backBtn = getBinding().actionBar.getBackBtn();
            if (backBtn != null) {
                // The back button closes the screen through BackClickListener, passed to
                // clickNoRepeat with 400L like the other clicks on this screen.
                ViewClickUtils.clickNoRepeat(backBtn, 400L, new BackClickListener());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is posted after super.onDestroy every time the screen closes, whether or not the
        // choice changed.
        EventBus.getDefault().post(MessageCountEntity.getInstance());
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_switch_setting;
    }

    @Override
    public void initView() {
        initActionBar();
        if (getBinding() != null) {
            ToggleButton toggleButton = getBinding().toggleComponent;
            // Tapping the toggle itself is routed through ToggleClickListener, which calls
            // toggle() on this same toggleComponent.
            ViewClickUtils.clickNoRepeat(toggleButton, 400L, new ToggleClickListener(getBinding()));
            ConstraintLayout clSystemMessagesSetting = getBinding().container;
            ViewClickUtils.clickNoRepeat(clSystemMessagesSetting, 400L, new SystemNotificationClickListener());
        }
    }

    @Override
    public void loadData() {
        // The initial state, icon and hint are applied before the change listener is attached
        // below. Loading therefore cannot reach the listener and rewrite the preference.
        boolean isMessageDisplay = SettingsPrefs.isMessageDisplay(this);
        if (isMessageDisplay) {
            if (getBinding() != null) {
                getBinding().toggleComponent.setToggleOn();
                getBinding().iconPrimary.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_digital_reminder));
                // This hint says that turning the switch off hides the number reminder on the My
                // page. The off branch says that turning it on shows it.
                getBinding().descriptionText.setText("关闭后，我的页面不展示数字提醒");
            }
        } else {
            if (getBinding() != null) {
                getBinding().toggleComponent.setToggleOff();
                getBinding().iconPrimary.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_red_dot_reminder));
                getBinding().descriptionText.setText("打开后，我的页面展示数字提醒");
            }
        }
        if (getBinding() != null) {
            getBinding().toggleComponent.setOnToggleChanged(mode -> {
                // The choice is saved first. The icon and hint are then picked exactly as in the
                // loading code, so the screen matches the new value.
                SettingsPrefs.setMessageDisplay(this, mode);
                if (getBinding() != null) {
                    if (mode) {
                        getBinding().iconPrimary.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_digital_reminder));
                        getBinding().descriptionText.setText("关闭后，我的页面不展示数字提醒");
                    } else {
                        getBinding().iconPrimary.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_red_dot_reminder));
                        getBinding().descriptionText.setText("打开后，我的页面展示数字提醒");
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Kotlin function object used as a click callback; super(1) gives the Lambda base its arity of
     * one argument.
     */
    private final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        BackClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            finish();
            return Unit.INSTANCE;
        }
    }

    private final class SystemNotificationClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        SystemNotificationClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            // Hands this activity to NotificationUtils to open the notification settings.
            NotificationUtils.openNotificationSetting(MessageSwitchActivity.this);
            return Unit.INSTANCE;
        }
    }
}
