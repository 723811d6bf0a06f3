package com.torvenix.pellanix.valrito.ui.activity.rebate;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.ArouterUtils;
import app.util.BmLog;
import app.util.PageJumpRouter;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.basecommons.widget.guide.SlidingGuide;
import com.torvenix.pellanix.basecommons.widget.guide.SlidingGuideProvider;
import com.torvenix.pellanix.basecommons.widget.guide.listener.SlidingGuideListener;
import app.core.base.config.AppConfig;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.ActivityRebateApplySubmitBinding;
import com.torvenix.pellanix.valrito.bean.RebateApplyGameInfosBean;
import com.torvenix.pellanix.valrito.bean.RebateApplyRecordNewBean;
import app.welfare.dialog.RebateDateDialog;
import app.rebate.viewmodel.RebateApplySubmitViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RebateApplySubmitActivity extends BmBaseActivity<ActivityRebateApplySubmitBinding> implements ClickHandler {
    public boolean isGuild;
    public boolean isGuildShowed;
    @NotNull
    public final Lazy<RebateApplySubmitViewModel> viewModel$delegate;
    @Nullable
    public ArrayList<RebateApplyRecordNewBean> mGameLists;

    public RebateApplySubmitActivity() {
        super();
        viewModel$delegate = new ViewModelLazy<RebateApplySubmitViewModel>(
            Reflection.getOrCreateKotlinClass(RebateApplySubmitViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());
    }

    @Override
    @NotNull
    public String getClassName() {
        return getString(R.string.bm_rebate_apply_resubmit_page);
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        config.addBinding(BindingVariables.handler, this);
        config.addBinding(BindingVariables.rebateApplySubmit, getViewModel().getObservable());
        return config;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(@Nullable View v) {
        // in guide mode only the explained views may be touched
        if (isGuild) {
            boolean allowedInGuide = v != null && (v.getId() == R.id.iv_rebate_time_question_mark
                    || v.getId() == R.id.iv_rebate_amount_question_mark
                    || v.getId() == R.id.iv_role_name_question_mark
                    || v.getId() == R.id.iv_role_tool_reward_mark
                    || v.getId() == R.id.tv_rebate_time);
            if (!allowedInGuide) {
                ToastHelper.showToast(this, "引导页面，无法进行操作");
                return;
            }
        }

        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_rebate_time_question_mark) {
            String tip = getString(R.string.overdue_contact_customer_service);
            showPopupWindow(v, tip);
        } else if (id == R.id.iv_rebate_amount_question_mark) {
            showPopupWindow(v, "可申请返利的充值金额=当日充值金\n额-当日上次申请返利的可申请金额；\n建议隔日申请，避免申请后再次充\n值，错过更高返利比例！");
        } else if (id == R.id.iv_role_name_question_mark) {
            showPopupWindow(v, "角色ID：角色的专属识别编号\n如何查看角色ID？\n1. 游戏内左上角头像，点开查看；\n2. 游戏内系统--设置处查看。");
        } else if (id == R.id.iv_role_tool_reward_mark) {
            showPopupWindow(v, "①有道具奖励时，必须要填写;\n②道具奖励需要选择时，请填写您选择的奖励内容;\n③不填、错填、瞎填，均会导致返利发放失败!");
        } else if (id == R.id.tv_game_name) {
            if (getViewModel().getMRebateReApplyId() == -1) {
                showGamesPickerView(mGameLists);
            }
        } else if (id == R.id.tv_sub_account_name) {
            if (getViewModel().getMRebateReApplyId() == -1) {
                showAccountsPickerView(getViewModel().getMInfoLists());
            }
        } else if (id == R.id.tv_role_tool_reward_remark) {
            Bundle bundle = new Bundle();
            if (getViewModel().getMRebateReApplyId() == -1) {
                RebateApplyRecordNewBean game = getViewModel().getMCurrentGame();
                bundle.putString("appId", String.valueOf(game != null ? game.getAppId() : 0));
            } else {
                bundle.putString("appId", String.valueOf(getViewModel().getMRebateAppId()));
            }
            ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
        } else if (id == R.id.tv_rebate_time) {
            if (getViewModel().getMRebateReApplyId() == -1) {
                showCalendarView(v);
            }
        } else if (id == R.id.bt_submit) {
            getViewModel().submit();
        }
    }

    @Override
    public void observe() {
        getViewModel().getLoadingLiveData().observe(this, it -> {
            if (it) {
                showProgressDialog(getString(R.string.Loading));
            } else {
                dismissProgressDialog();
            }
        });
        getViewModel().getSubmitLiveData().observe(this, it -> {
            if (it != null && it) {
                ToastHelper.showToast(this, "提交成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.isGuild && !this.isGuildShowed) {
            this.getViewModel().showGuide();
            this.openNoviceGuide();
            this.isGuildShowed = true;
        }

    }

    @NotNull
    public final RebateApplySubmitViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    private final void showPopupWindow(View view, String tip) {
        TextView contentView = new TextView(this);
        contentView.setText(tip);
        contentView.setTextColor(ContextCompat.getColor(this, R.color.color_909090));
        int padding = UIUtil.dip2px(this, 8.0D);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setBackground(ContextCompat.getDrawable(this, R.drawable.bm_shape_bg_stroke_gray));
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_rebate_apply_submit;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        this.mGameLists = intent != null ? intent.getParcelableArrayListExtra("rebate_games") : null;
        Intent guildIntent = getIntent();
        this.isGuild = guildIntent != null ? guildIntent.getBooleanExtra("isGuild", false) : false;
        this.initActionBar();
        if (!this.isGuild) {
            if (mGameLists != null && !mGameLists.isEmpty()) {
                int position = this.getIntent().getIntExtra("rebate_games_position", -1);
                if (position != -1) {
                    ArrayList<RebateApplyRecordNewBean> gameLists = this.mGameLists;
                    if (gameLists != null) {
                        RebateApplyRecordNewBean game = gameLists.get(position);
                        if (game != null) {
                            this.getViewModel().selectChoiceGame(game);
                        }
                    }
                }
            }
        }

        Intent applyIntent = getIntent();
        this.getViewModel().setMRebateReApplyId(applyIntent != null ? applyIntent.getIntExtra("rebate_application_id", -1) : -1);
        if (this.getViewModel().getMRebateReApplyId() != -1) {
            this.getViewModel().requestRebateRecordGameInfo();
        }

    }

    private final void initActionBar() {
        ActivityRebateApplySubmitBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(this.getString(R.string.bm_rebate_apply_resubmit_page), "#000000");
                actionBar.setActionBarBackgroundColor("#ffffff");
                actionBar.setRightTitle(this.getResources().getString(R.string.rebate_guide));
                actionBar.setBackBtnResource(R.drawable.back_black);
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> finish());
                }

                TextView rightTitle = actionBar.getRightTitle();
                if (rightTitle != null) {
                    rightTitle.setOnClickListener(view -> PageJumpRouter.INSTANCE.goWebView(this, AppConfig.GUIDE_REBATES_URL, 1, getString(R.string.rebate_guide)));
                }
            }
        }

    }

    private final void openNoviceGuide() {
        ActivityRebateApplySubmitBinding binding = getBinding();
        TextView timeView;
        if (binding != null) {
            timeView = binding.typeLabel;
        } else {
            timeView = null;
        }

        ActivityRebateApplySubmitBinding sumBinding = getBinding();
        TextView sumView;
        if (sumBinding != null) {
            sumView = sumBinding.codeLabel;
        } else {
            sumView = null;
        }

        // 3 selects the rounded-rect highlight shape
        final SlidingGuide guide = SlidingGuideProvider.provideSlidingGuideRebate(this, timeView, sumView, R.drawable.rebate_time_guild, R.drawable.rebate_sum_guild, 3);
        guide.setListener(new SlidingGuideListener() {
            @Override
            public void onClick(@Nullable View v) {
                guide.dismiss();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        guide.show();
    }

    private final void showAccountsPickerView(List<RebateApplyGameInfosBean.RebateInfosBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            OptionsPickerView<RebateApplyGameInfosBean.RebateInfosBean> picker = this.createPickView((options1, options2, options3, v) -> {
                List<RebateApplyGameInfosBean.RebateInfosBean> infoLists = getViewModel().getMInfoLists();
                BmLog.logDebugText("debug", "viewModel.mInfoLists" + (infoLists != null ? Integer.valueOf(infoLists.size()) : null));
                List<RebateApplyGameInfosBean.RebateInfosBean> currentLists = getViewModel().getMInfoLists();
                if (currentLists != null && currentLists.get(options1) != null) {
                    List<RebateApplyGameInfosBean.RebateInfosBean> selectedLists = getViewModel().getMInfoLists();
                    getViewModel().setSubAccountDatas(selectedLists, options1);
                    getViewModel().setAvailableDaysDatas(selectedLists, options1);
                    getViewModel().setRoleInfoDatas(selectedLists, options1, 0);
                    getViewModel().setDateTimeDatas(selectedLists, options1, 0);
                }
            });
            picker.setPicker(datas);
            picker.show();
        } else {
            RebateApplyRecordNewBean game = this.getViewModel().getMCurrentGame();
            if (game != null) {
                this.getViewModel().requestRebateApplyGameInfo(game.getAppId());
            } else {
                ToastHelper.showSingleToast(this, "请选择游戏");
            }
        }

    }

    private final void showGamesPickerView(List<RebateApplyRecordNewBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            OptionsPickerView<RebateApplyRecordNewBean> picker = this.createPickView((options1, options2, options3, v) -> {
                ArrayList<RebateApplyRecordNewBean> gameLists = this.mGameLists;
                if (gameLists != null) {
                    getViewModel().selectChoiceGame(gameLists.get(options1));
                }
            });
            picker.setPicker(datas);
            picker.show();
        } else {
            ToastHelper.showSingleToast(this, "没有可返利的游戏");
        }

    }

    private final void showCalendarView(View view) {
        if (this.getViewModel().getMCurrentGame() == null) {
            ToastHelper.showSingleToast(this, "请选择游戏");
        } else if (this.getViewModel().getMCurrentAccount() == null) {
            ToastHelper.showSingleToast(this, "请选择账号");
        } else {
            RebateDateDialog dialog = new RebateDateDialog();
            dialog.setHighlightDates(this.getViewModel().getMAvailableDays());
            dialog.setMonthOffset(this.getViewModel().getMEarliestDayRange());
            dialog.show(this.getSupportFragmentManager(), "dialog-calendar");
        }

    }

    private final <T> OptionsPickerView<T> createPickView(OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(this, listener).setItemVisibleCount(7).build();
    }
}
