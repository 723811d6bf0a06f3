/*
 * Shows the user's platform-currency balance screen and routes them to recharge or to the revenue
 * and expenditure details. initView sets up the action bar and may turn off the view model's
 * recharge switch from a stored JSON setting. loadData asks the view model for one module key.
 * observe then reacts to three LiveData streams: the channel list for recharge gating,
 * withdrawal-button visibility, and the balance text. onResume refreshes the user's extended data
 * and shows or hides a divider from a stored unread count. The view model is created lazily in
 * this activity's own ViewModelStore.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.JsonHelper;
import app.util.KvStore;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.common.CommonConstants;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean;
import app.usercenter.binding.ActivityMyEightGateCoinBinding;
import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * 描述：我的八门币界面
 */
@Route(path = "/userCenter/MyEightGateCoinActivity")
public final class MyEightGateCoinActivity extends BmBaseActivity<ActivityMyEightGateCoinBinding> {

    /**
     * Built on the first getValue call. Both providers read from this activity, so the view model
     * lives in its ViewModelStore and the same instance is returned on every later call.
     */
    @NotNull
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyEightGateCoinVM.class)
            , new MyEightGateViewModelStoreProvider(this)
            , new MyEightGateViewModelFactoryProvider(this));

    @NotNull
    public final MyEightGateCoinVM getViewModel() {
        // The cast is needed because the field is declared as a raw Lazy.
        return (MyEightGateCoinVM) viewModelLazy.getValue();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        setupActionBar();

        // A missing or empty setting skips parsing, so the recharge switch keeps the view model's
        // default.
        String config = KvStore.Companion.getString("platform_currency_withdrawal");
        if (!TextUtils.isEmpty(config)) {
            Map<String, String> map;
            try {
                // The TypeToken subclass captures the generic Map type so Gson can build a map of
                // strings and not an untyped one.
                Type type = new StringMapTypeToken().getType();
                map = JsonHelper.getGson().fromJson(config, type);
            } catch (Exception e) {
                // Malformed JSON is only logged; map becomes null and the switch is left
                // untouched.
                e.printStackTrace();
                map = null;
            }
            // Objects.equals treats an absent key as null, which never equals "on". For example,
            // {"inletSwitch":"on"} sets the switch to false, while "off" or a missing key leaves
            // it as it was.
            if (map != null && Objects.equals(map.get("inletSwitch"), "on")) {
                getViewModel().getRechargeSwitch().setValue(false);
            }
        }
    }

    /**
     * Each step reads the binding again and null-checks it; with no binding or no action bar,
     * nothing is configured and no click listeners are attached.
     */
    private void setupActionBar() {

        ActivityMyEightGateCoinBinding binding = getBinding();

        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(R.string.my_bamen_bean_title, "#000000");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setRightTitle(R.string.details_title, "#000000");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> this.finish());
                }
            }
        }

        binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                TextView rightTitle = actionBar.getRightTitle();
                if (rightTitle != null) {
                    // Logs a TalkingData event, then opens RevenueExpenditureActivity.
                    rightTitle.setOnClickListener(view -> {
                        TalkingDataBuilder.onEventWithParam(this, "我的_平台币", "明细");
                        Intent intent = new Intent(this, RevenueExpenditureActivity.class);
                        startActivity(intent);
                    });
                }
            }
        }
    }

    @Override
    public void loadData() {
        // Passes the module key "platform_currency_recharge" to the view model.
        getViewModel().myMine("platform_currency_recharge");
    }

    @Override
    public void observe() {
        // Null lists, and lists no longer than MIN_LIST_SIZE, are ignored. The loop does not stop
        // at a match, so every entry coded "bmb_recharge" is handled in turn.
        getViewModel().getChannel().observe(this, list -> {
            if (list == null || list.size() <= CommonConstants.MIN_LIST_SIZE) {
                return;
            }
            for (ChannelBean bean: list) {
                if (TextUtils.equals("bmb_recharge", bean.getCode())) {

                    // The flag is compared as text, so the entry's switchFlag must equal the
                    // string form of SWITCH_ON_FLAG exactly.
                    if (TextUtils.equals(String.valueOf(CommonConstants.SWITCH_ON_FLAG), bean.getSwitchFlag())) {

                        SystemUserCache userInfo = UserInfoCache.Companion.getUserInfo();
                        // No cached user gives a null phone number, which is handled the same as
                        // an empty one.
                        String tel = userInfo != null ? userInfo.tel : null;

                        if (TextUtils.isEmpty(tel)) {
                            DialogHelper.showWarmDialog(this, getString(R.string.bind_tel_tips), getString(R.string.next_times), getString(R.string.bind), new CommonDialog.DialogClickListener() {
                                @Override
                                public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                                    // Button 2 still opens recharge without binding, button 3
                                    // opens phone binding, and any other value starts nothing.
                                    if (which == 2) {
                                        startActivity(new Intent(MyEightGateCoinActivity.this, BmRechargeActivity.class));
                                    } else if (which == 3) {
                                        startActivity(new Intent(MyEightGateCoinActivity.this, BindTelActivity.class));
                                    }
                                }
                            }).show();
                        } else {
                            // With a phone number on record, recharge opens directly with no
                            // prompt.
                            this.startActivity(new Intent(this, BmRechargeActivity.class));
                        }

                    } else {
                        // The channel is switched off, so the user gets a toast saying recharge is
                        // not yet open and to contact support.
                        ToastHelper.showToast(this, "抱歉，充值暂未开放，如有问题，请联系客服");
                    }
                }
            }
        });

        getViewModel().isShowWithdrawal().observe(this, show -> {
            // A null value changes nothing; true shows the withdrawal button and false removes it
            // from the layout.
            if (show != null) {
                ActivityMyEightGateCoinBinding binding = getBinding();

                Button button = null;
                if (binding != null) button = binding.button;
                if (button != null) {
                    button.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });

        getViewModel().getPeas().observe(this, peas -> {
            if (peas != null) {
                ActivityMyEightGateCoinBinding binding = getBinding();

                AppCompatTextView view = null;
                if (binding != null) view = binding.fourthText;
                if (view != null) {
                    // An empty amount string is shown as "0".
                    view.setText(TextUtils.isEmpty(peas.getBmbAmountStr()) ? "0" : peas.getBmbAmountStr());
                }
            } else if (!NetworkUtils.Companion.isConnected()) {
                ToastHelper.showToast(MyEightGateCoinActivity.this, "网络断开了，请检查后重试");
            }
        });

    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        // The same view model is also bound as the layout's viewModel variable.
        config.addBindingParam(BindingVariables.viewModel, getViewModel());
        return config;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.my_bamen_bean_title);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_my_eight_gate_coin;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so data changed on screens opened from here is fetched again on
        // return.
        getViewModel().getUserExtend();

        int withdrawalUnreadNum = 0;

        // A missing count counts as 0. Any positive count shows the divider, and 0 or less hides
        // it.
        Integer tmp = KvStore.Companion.getInt("withdrawal_unread_num");
        if (tmp != null) withdrawalUnreadNum = tmp;

        if (withdrawalUnreadNum > 0) {
            ActivityMyEightGateCoinBinding binding = getBinding();
            if (binding != null) {
                View divider = binding.divider;
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ActivityMyEightGateCoinBinding binding = getBinding();
            if (binding != null) {
                View divider = binding.divider;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }

}
