/*
 * Runs the VIP center screen. initView builds the level strip and the per-level privilege list,
 * and builds the achievement sections only when the cached user's discountPlan equals 1. observe
 * subscribes to LiveData from VipCenterVM and VipPrivilegeViewModel, and the static show and
 * handle methods turn each emission into adapter updates, dialogs or load states. onResume calls
 * requestPrivilege, which shows the loading state and starts the fetches whose results return
 * through those observers. Both view model fields stay null until initViewModel assigns them, and
 * every use checks for null, so a call made before that point is silently skipped.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.VipDayBean;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import app.util.ArouterUtils;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import app.util.VipDayHandle;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import account.verify.viewmodel.VipPrivilegeViewModel;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.ScreenUtils;
import app.core.base.config.AppConfig;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager;
import app.msgcenter.decoration.HorizontalSpaceDecoration;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.adapter.AchievementPrivilegeAdapter;
import app.usercenter.adapter.AchievementVipAdapter;
import app.usercenter.adapter.AchievementWaySectionAdapter;
import app.usercenter.adapter.VipPrivilegeAdapter;
import app.usercenter.adapter.VipPrivilegeSectionAdapter;
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.AchievementLevelSection;
import com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection;
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean;
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.OpenDetails;
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean;
import com.torvenix.pellanix.usercenter.bean.VipCenterSection;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;
import com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBinding;
import app.usercenter.binding.VipCenterHeadBinding;
import usercenter.dialog.BmNewVipDialog;
import usercenter.dialog.PrivilegeVipDialog;
import com.torvenix.pellanix.usercenter.dialog.PrivilegedInfoDialog;
import app.usercenter.vm.VipCenterVM;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import androidx.lifecycle.MutableLiveData;
import app.download.okhttp.SystemUserCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 会员中心页面
 */
@Route(path = "/userCenter/NewVipUserCenterActivity")
public final class NewVipUserCenterActivity extends BmBaseActivity<ActivityNewVipUserCenterBinding> implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Screen view model behind the task, achievement, upgrade-tip and per-level list fetches and
     * the item-click handling; it stays null until initViewModel runs.
     */
    @Nullable
    public VipCenterVM viewModel;
    /**
     * Supplies the full privilege data and the user's current VIP level, which
     * handleVipPricilegeData and showVipPrivileges read.
     */
    @Nullable
    public VipPrivilegeViewModel vipAllPrivilegeViewModel;

    /**
     * Privilege section grid, set up only in the discountPlan 1 branch; onItemClick reads its
     * items by the clicked position.
     */
    @NotNull
    public final VipPrivilegeSectionAdapter mAdapter = new VipPrivilegeSectionAdapter();
    /**
     * Monthly achievement list; showLeadingTheWay replaces its content with transformData output,
     * so a header row sits at index 0.
     */
    @NotNull
    public final AchievementPrivilegeAdapter mAchievementAdapter = new AchievementPrivilegeAdapter();
    /**
     * Accumulated achievement path list; showAchievementLevels fills it with transformLevelData
     * output, and a row click either claims the task or explains it.
     */
    @NotNull
    public final AchievementWaySectionAdapter mAchievementWayAdapter = new AchievementWaySectionAdapter();
    /**
     * Horizontal level strip holding one image per level plus a trailing empty entry.
     */
    @NotNull
    public AchievementVipAdapter vipPrivilegeNameAdapter = new AchievementVipAdapter();
    /**
     * Per-level privilege content list; showVipPrivileges fills it, and each strip tap tells it
     * which level is selected.
     */
    @NotNull
    public VipPrivilegeAdapter vipPrivilegeContentAdapter = new VipPrivilegeAdapter();

    /**
     * Read by the show callback in onItemClick, which calls showPrivilege only when this dialog is
     * present and not already showing.
     */
    @Nullable
    public PrivilegedInfoDialog dialog;
    /**
     * Created by initVipDayData; the two privilege adapters receive it as a provider, and
     * showLeadingTheWay checks it again to decide whether the accumulated layout is shown.
     */
    @Nullable
    public VipDayHandle vipDay;
    /**
     * Created together with the level strip and used to scroll a chosen level to the center.
     */
    @Nullable
    public CenterLinearLayoutManager layoutManager;
    /**
     * The user's own level, set by handleVipPricilegeData; it is 0 until that data arrives and is
     * the level PrivilegeRefreshAction reloads.
     */
    public int currentVipLevel;
    /**
     * The last strip position selected by a tap; each centered scroll starts from it, and only the
     * strip click handler changes it.
     */
    public int indexPosition;
    /**
     * LoadSir wrapper around nsvContent, assigned near the end of initView; until then every
     * load-state call is skipped by its null check.
     */
    @Nullable
    public LoadService<?> loadService;

    /**
     * Builds a 4-column grid with nested scrolling turned off, so the outer NestedScrollView does
     * the scrolling; clicks on its items go to onItemClick.
     */
    private final void initRecycleVipPrivilege() {

        // Reads vipDay, so this must run after initVipDayData; initView keeps that order.
        mAdapter.setVipInfoProvider(vipDay);

        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvPrivilege = binding.rvPrivilege;
            if (rvPrivilege != null) {
                rvPrivilege.setLayoutManager(new GridLayoutManager(this, 4));
                rvPrivilege.setHasFixedSize(false);
                rvPrivilege.setNestedScrollingEnabled(false);
                rvPrivilege.setAdapter(mAdapter);

            }
        }
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Creates the VipDayHandle and, depending on isShowVipDay, either fills the banner texts from
     * its VipDayBean or hides the banner.
     */
    private final void initVipDayData() {
        vipDay = new VipDayHandle();
        // The VIP day banner shows only while isShowVipDay() is true, and is hidden otherwise.
        boolean isActive = vipDay != null && vipDay.isShowVipDay();

        if (isActive) {
            ActivityNewVipUserCenterBinding binding = getBinding();
            VipDayBean vipDayBean = vipDay != null ? vipDay.getVipDayBean() : null;
            RelativeLayout relativeLayout = binding != null ? binding.layoutVipDay : null;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            TextView textView = binding != null ? binding.tvTag : null;
            if (textView != null) {
                // The same tag content goes into tvTag here and into tvTagSecond below.
                textView.setText(vipDayBean != null ? vipDayBean.getTagContent() : null);
            }
            TextView textView2 = binding != null ? binding.tvTopPrefix : null;
            if (textView2 != null) {
                textView2.setText(vipDayBean != null ? vipDayBean.getTopPrefixContent() : null);
            }

            TextView textView3 = binding != null ? binding.tvTopSuffix : null;
            if (textView3 != null) {
                textView3.setText(vipDayBean != null ? vipDayBean.getTopSuffixContent() : null);
            }
            TextView textView4 = binding != null ? binding.tvTagSecond : null;
            if (textView4 != null) {
                textView4.setText(vipDayBean != null ? vipDayBean.getTagContent() : null);
            }
            TextView textView5 = binding != null ? binding.tvBottom : null;
            if (textView5 != null) {
                textView5.setText(vipDayBean != null ? vipDayBean.getBottomContent() : null);
            }
            if (binding != null) {
                TextView textView6 = binding.tvTopSuffix;
                if (textView6 != null) {
                    // Tapping the suffix text opens the jump URL, which is read from vipDay at tap
                    // time; clickNoRepeat gets a 400 ms interval.
                    ViewClickUtils.clickNoRepeat(textView6, 400L, it -> {
                        PageJumpRouter.jumpByUrl(this, vipDay != null ? vipDay.getJumpUrl() : null, null);
                        return Unit.INSTANCE;
                    });
                }
            }
        } else {
            ActivityNewVipUserCenterBinding binding = getBinding();
            RelativeLayout relativeLayout = binding != null ? binding.layoutVipDay : null;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets up the vertical per-level privilege list. Row clicks go to VipCenterVM together with
     * two callbacks: PrivilegeBuyAction fetches the open details for the clicked bean, and
     * PrivilegeRefreshAction reloads the current level's list and redraws that row.
     */
    private final void initRecycleVipPrivilegeDetail() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvPrivilegeContent = binding.rvPrivilegeContent;
            if (rvPrivilegeContent != null) {
                // The tag provider is vipDay, so this also depends on initVipDayData running
                // first.
                vipPrivilegeContentAdapter.setTagProvider(vipDay);
                rvPrivilegeContent.setLayoutManager(new LinearLayoutManager(this));
                rvPrivilegeContent.setHasFixedSize(true);
                rvPrivilegeContent.setAdapter(vipPrivilegeContentAdapter);

            }
        }
        vipPrivilegeContentAdapter.setOnItemClickListener(this);
        // position2 is captured so the refresh callback redraws only the row that was clicked.
        vipPrivilegeContentAdapter.setItemClickListener((bean, position2) -> {
            VipCenterVM viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.vipPrivilegeContentItemClick(this, bean, new PrivilegeBuyAction(this, bean), new PrivilegeRefreshAction(this, position2));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Registered only in the discountPlan 1 branch of initView, so in the other branch the
     * achievement task list is fetched but never shown.
     */
    private final void observeLeadingTheWay() {

        VipCenterVM viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData liveData6 = viewModel.getAchievementTaskListLiveData();
            if (liveData6 != null) {
                // Each LeadingTheWayEntity emission goes to showLeadingTheWay, which also clears
                // or replaces the loading state.
                liveData6.observe(this, (Observer<LeadingTheWayEntity>) (value) -> {
                    showLeadingTheWay(this, value);
                });
            }
        }
    }

    /**
     * Runs on every onResume and on each LoadSir reload tap. It shows the loading state first;
     * showVipPrivileges or showLeadingTheWay later switch it to success, and showLeadingTheWay
     * shows an error state when its data is null.
     */
    private final void requestPrivilege() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        VipPrivilegeViewModel viewModel = vipAllPrivilegeViewModel;
        if (viewModel != null) {
            viewModel.loadAllPrivilege();
        }


        // These three fetches run for every user, whatever the discountPlan value.
        VipCenterVM viewModel3 = this.viewModel;
        if (viewModel3 != null) {
            viewModel3.fetchUserTaskList();
        }
        if (viewModel3 != null) {
            viewModel3.fetchAchievementTaskList();
        }
        if (viewModel3 != null) {
            viewModel3.fetchUpgradeTips();
        }
        // The head icon is reloaded on each request, so a login change shows up when the screen
        // resumes.
        initHeadIcon();
    }

    /**
     * Every UpgradeTipsBean emission opens a new BmNewVipDialog through showUpgradeTips.
     */
    private final void observeUpgradeTips() {

        VipCenterVM viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getUpgradeTipsLiveData();
            if (liveData != null) {
                liveData.observe(this, (Observer<UpgradeTipsBean>) (value) -> {
                    showUpgradeTips(this, value);
                });
            }
        }
    }

    /**
     * Returns one header section with a fixed title followed by one section per entity, in input
     * order. For example, 3 entities give 4 sections with the header at index 0, and an empty list
     * gives only the header.
     */
    private final List<AchievementPrivilegeSection> transformData(List<MonthlyAchievementEntity> achievementEntities) {

        List<AchievementPrivilegeSection> datas = new ArrayList<>();
        datas.add(new AchievementPrivilegeSection(true, "\u6bcf\u6708\u6210\u5c31\u4efb\u52a1", false));
        for (MonthlyAchievementEntity entity : achievementEntities) {

            datas.add(new AchievementPrivilegeSection(entity));
        }
        return datas;
    }

    /**
     * Same shape as transformData: a fixed-title header followed by one section per level bean.
     * The header's entity is null, so clicking it in initRecycleAchievementLevel matches neither
     * status branch.
     */
    private final List<AchievementLevelSection> transformLevelData(List<AchievementTaskLevelBean> achievementLevelList) {

        List<AchievementLevelSection> datas = new ArrayList<>();
        datas.add(new AchievementLevelSection(true, "\u7d2f\u5145\u6210\u5c31\u4e4b\u8def", false));
        for (AchievementTaskLevelBean entity : achievementLevelList) {

            datas.add(new AchievementLevelSection(entity));
        }
        return datas;
    }

    /**
     * Sets up the horizontal level strip with a centering layout manager and stores that manager
     * in the field for later centered scrolls.
     */
    private final void initVipPrivilegeNameAndItem() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvVipLevel = binding.rvVipLevel;
            if (rvVipLevel != null) {
                rvVipLevel.addItemDecoration(new HorizontalSpaceDecoration());
                RecyclerView.LayoutManager layout = layoutManager = new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvVipLevel.setLayoutManager(layout);
                rvVipLevel.setHasFixedSize(true);
                rvVipLevel.setAdapter(vipPrivilegeNameAdapter);
            }
        }

        // Index n holds level n's gray image for levels 0 to 8, and the tenth entry, index 9, is
        // the 0 placeholder; for example, tapping index 4 selects level 4.
        List<Integer> list = ArraysKt.toList(new int[]{
                R.drawable.new_vip_gray_0,
                R.drawable.new_vip_gray_1,
                R.drawable.new_vip_gray_2,
                R.drawable.new_vip_gray_3,
                R.drawable.new_vip_gray_4,
                R.drawable.new_vip_gray_5,
                R.drawable.new_vip_gray_6,
                R.drawable.new_vip_gray_7,
                R.drawable.new_vip_gray_8, 0
        });
        vipPrivilegeNameAdapter.setList(list);
        // Only taps on vip_level_iv inside an item reach the child-click listener below.
        vipPrivilegeNameAdapter.addChildClickViewIds(R.id.vip_level_iv);
        vipPrivilegeNameAdapter.setOnItemChildClickListener((adapter, view, position2) -> {
            // the last item is an empty placeholder
            if (position2 != 9) {
                CenterLinearLayoutManager layoutManager2 = layoutManager;
                if (layoutManager2 != null) {
                    // Scrolls from the previous selection to the tapped one, so indexPosition has
                    // to be read before it is updated below.
                    layoutManager2.scrollToPositionCentered((RecyclerView) (getBinding() != null ? getBinding().rvVipLevel : null), new RecyclerView.State(), indexPosition, position2);
                }
                if (indexPosition != position2) {
                    indexPosition = position2;
                }
                // Passes both the user's real level and the tapped level, so the strip can mark
                // the two apart.
                vipPrivilegeNameAdapter.updateLevels(currentVipLevel, position2);
                vipPrivilegeContentAdapter.setCurrentLevel(position2);
                // Loads the tapped level's list 500 ms later on the main thread; each tap posts
                // its own delayed request.
                new Handler().postDelayed(() -> {

                    VipCenterVM viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.fetchVipListData(position2);
                    }
                }, 500L);
            }


        });
    }

    /**
     * When the user is logged in, loads headUrl with rounded corners and the default avatar as
     * placeholder, or falls back to getHeadPortrait when headUrl is empty; a logged-out user gets
     * the default avatar.
     */
    private final void initHeadIcon() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            VipCenterHeadBinding includeVipHead = binding.includeVipHead;
            if (includeVipHead != null) {
                ImageView vipBadge = includeVipHead.vipBadge;
                if (vipBadge != null) {

                    SystemUserCache it = UserInfoCache.companion.getInstance();
                    boolean isLogin = it != null && it.getLoginStatus();
                    if (isLogin) {
                        if (!TextUtils.isEmpty(it.headUrl)) {
                            ImageLoaderUtils.loadUrlWithRadius(this, it.headUrl, vipBadge, R.drawable.weidenglu_touxiang);
                        } else {
                            ImageLoaderUtils.loadUrl(this, it.getHeadPortrait(), vipBadge);
                        }
                    } else {
                        vipBadge.setImageResource(R.drawable.weidenglu_touxiang);
                    }
                }
            }
        }
    }

    /**
     * Builds the accumulated achievement list. Taps on tv_bottom go to onItemChildClick, which
     * opens the all-achievements page, while row taps run the claim-or-explain logic below.
     */
    private final void initRecycleAchievementLevel() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvAchievementWay = binding.rvAchievementWay;
            if (rvAchievementWay != null) {
                rvAchievementWay.setLayoutManager(new LinearLayoutManager(this));
                rvAchievementWay.setHasFixedSize(false);
                rvAchievementWay.setNestedScrollingEnabled(false);
                rvAchievementWay.setAdapter(mAchievementWayAdapter);

            }
        }

        mAchievementWayAdapter.addChildClickViewIds(R.id.tv_bottom);
        mAchievementWayAdapter.setOnItemChildClickListener(this);
        mAchievementWayAdapter.setOnItemClickListener((adapter, view, position2) -> {


            AchievementLevelSection section = mAchievementWayAdapter.getItem(position2);
            AchievementTaskLevelBean entity = section.getEntity();
            // A claimable task sends a claim request, made of the common request params plus this
            // task's id; the response reaches refreshAccumulatedAchievement, which fetches the
            // task list again.
            boolean canGet = entity != null && entity.getTaskStatus() == AchievementWaySectionAdapter.companion.getClaimableStatusValue();
            if (canGet) {

                Map<String, Object> params = RequestParams.getObjectParams(this);
                params.put("id", entity.getTaskId());
                VipCenterVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fetchAccumulatedTask(params);
                }
            } else {
                // An already received task shows a prompt with its introduction (an empty string
                // when that is null) and a reset note; DialogDismissOnThird closes the prompt only
                // for button index 3.
                boolean isCompleted = entity != null && entity.getTaskStatus() == AchievementWaySectionAdapter.companion.getReceivedStatusValue();
                if (isCompleted) {

                    DialogHelper dialogHelper = DialogHelper.instance;
                    String string = getResources().getString(R.string.warm_prompt);
                    String string2 = entity.getIntroduction();
                    if (string2 == null) {
                        string2 = "";
                    }
                    String string3 = getResources().getString(R.string.task_reset_prompt);
                    int color = ContextCompat.getColor(this, R.color.color_FF9800);
                    String string4 = getResources().getString(R.string.is_know);
                    dialogHelper.showSequence(this, string, string2, string3, color, string4, createDialogClickListener(DialogDismissOnThird.INSTANCE)).show();
                }
            }
        });
    }

    /**
     * Builds the monthly achievement list and sends taps on its three child views (doubt,
     * leading-the-way and check-the-details) to onItemChildClick.
     */
    private final void initRecycleAchievementPrivilege() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvAchievementPrivilege = binding.rvAchievementPrivilege;
            if (rvAchievementPrivilege != null) {
                rvAchievementPrivilege.setLayoutManager(new LinearLayoutManager(this));
                rvAchievementPrivilege.setHasFixedSize(false);
                rvAchievementPrivilege.setNestedScrollingEnabled(false);
                rvAchievementPrivilege.setAdapter(mAchievementAdapter);

            }
        }

        mAchievementAdapter.addChildClickViewIds(R.id.iv_doubt, R.id.iv_leading_the_way, R.id.tv_check_the_details);
        mAchievementAdapter.setOnItemChildClickListener((OnItemChildClickListener) this);
    }

    @Override
    @NotNull
    public String getClassName() {

        String string = getResources().getString(R.string.vip_center);
        return string;
    }

    /**
     * Reads the viewModel field at call time, then passes it both as the config's view model and
     * as the binding variable.
     */
    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {

        DataBindingConfig dataBindingConfig = new DataBindingConfig(getLayoutId(), viewModel);
        dataBindingConfig.addBinding(BindingVariables.viewModel, viewModel);
        return dataBindingConfig;
    }

    /**
     * Runs on every return to the foreground: it repeats every request, then sets the nickname.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestPrivilege();
        VipCenterVM viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> tvUserNick = viewModel.getTvUserNick();
            if (tvUserNick != null) {

                SystemUserCache it = UserInfoCache.companion.getInstance();
                boolean isLogin = it != null && it.getLoginStatus();
                // Falls back to userName when the nickname is empty; for a logged-out user
                // tvUserNick keeps its old value.
                if (isLogin) {
                    boolean isEmpty = TextUtils.isEmpty(it.getNikeName());
                    if (isEmpty) {

                        tvUserNick.setValue(it.userName);
                    } else {

                        tvUserNick.setValue(it.getNikeName());
                    }
                }
            }
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_new_vip_user_center;
    }

    /**
     * initVipDayData runs first because the privilege adapters set up afterwards read vipDay.
     */
    @Override
    public void initView() {
        // LOLLIPOP_MR1 is API 22, so the status bar is restyled only on API 23 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ScreenUtils.setStatusBar(this, 0, 0);
        }
        initVipDayData();
        initVipPrivilegeNameAndItem();
        initRecycleVipPrivilegeDetail();
        SystemUserCache userInfoCache = UserInfoCache.companion.getInstance();
        // discountPlan equal to 1 builds the achievement sections; any other value, or no cached
        // user, hides their containers and the scroll-to-bottom button.
        boolean isClosure = userInfoCache != null && userInfoCache.discountPlan == 1;
        if (isClosure) {
            initRecycleVipPrivilege();
            initRecycleAchievementPrivilege();
            observeLeadingTheWay();
            initRecycleAchievementLevel();
        } else {
            ActivityNewVipUserCenterBinding binding = getBinding();
            ImageView ivScrollToBottom = binding != null ? binding.ivScrollToBottom : null;
            if (ivScrollToBottom != null) {
                ivScrollToBottom.setVisibility(View.GONE);
            }
            RelativeLayout relativeLayout4 = binding != null ? binding.layoutUpgrade : null;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(View.GONE);
            }
            RelativeLayout relativeLayout5 = binding != null ? binding.layoutAchievementLevel : null;
            if (relativeLayout5 != null) {
                relativeLayout5.setVisibility(View.GONE);
            }
            RelativeLayout relativeLayout6 = binding != null ? binding.layoutAchievementTask : null;
            if (relativeLayout6 != null) {
                relativeLayout6.setVisibility(View.GONE);
            }
        }

        // LoadSir wraps nsvContent, and its reload tap runs requestPrivilege again.
        LoadService service = LoadSir.getDefault().register(getBinding() != null ? getBinding().nsvContent : null, (Callback.OnReloadListener) (view2) -> {
            requestPrivilege();
        });
        loadService = service;
        ActivityNewVipUserCenterBinding binding2 = getBinding();
        Button btnRetry = binding2 != null ? binding2.btnRetry : null;
        if (btnRetry != null) {
            // btnRetry opens the upgrade dialog through VipPrivilegeViewModel, with a 1000 ms
            // interval; showLeadingTheWay makes it visible only for level 0 users.
            ViewClickUtils.clickNoRepeat(btnRetry, 1000L, it -> {
                VipPrivilegeViewModel privilegeViewModel = vipAllPrivilegeViewModel;
                if (privilegeViewModel != null) {
                    privilegeViewModel.showUpgradeDialog(this);
                }
                return Unit.INSTANCE;
            });
        }
        ActivityNewVipUserCenterBinding binding3 = getBinding();
        ImageView ivScrollToBottom = binding3 != null ? binding3.ivScrollToBottom : null;
        if (ivScrollToBottom != null) {
            ViewClickUtils.clickNoRepeat(ivScrollToBottom, 400L, it -> {
                ActivityNewVipUserCenterBinding currentBinding = getBinding();
                if (currentBinding != null) {
                    NestedScrollView nsvContent = currentBinding.nsvContent;
                    if (nsvContent != null) {
                        // scroll past the level list and the privilege content
                        ActivityNewVipUserCenterBinding levelBinding = getBinding();
                        // Heights are read at tap time, 0 when a view is missing; for example, a
                        // 200 px strip and 1500 px content scroll to y = 1700.
                        int height = levelBinding != null && levelBinding.rvVipLevel != null ? levelBinding.rvVipLevel.getHeight() : 0;
                        ActivityNewVipUserCenterBinding contentBinding = getBinding();
                        int height1 = contentBinding != null && contentBinding.rvPrivilegeContent != null ? contentBinding.rvPrivilegeContent.getHeight() : 0;
                        nsvContent.scrollTo(0, height + height1);
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Both view models are scoped to the activity; the null checks found throughout depend on this
     * assignment.
     */
    @Override
    public void initViewModel() {
        viewModel = getActivityViewModel(VipCenterVM.class);
        vipAllPrivilegeViewModel = getActivityViewModel(VipPrivilegeViewModel.class);
    }

    /**
     * Data loading happens in onResume through requestPrivilege instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * Each subscription uses this activity as its lifecycle owner, so updates arrive only while it
     * is active and stop when it is destroyed. The achievement task list is subscribed separately
     * in observeLeadingTheWay.
     */
    @Override
    public void observe() {

        VipCenterVM viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getOpenDetailsLiveData();
            if (liveData != null) {
                liveData.observe(this, (Observer<OpenDetails>) (value) -> {
                    showOpenDetailsDialog(this, value);
                });
            }
        }

        VipCenterVM viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            LiveData liveData2 = viewModel2.getVipPrivilegeLiveData();
            if (liveData2 != null) {
                liveData2.observe(this, (Observer<List<VipPrivilegeBean>>) (value) -> {
                    showVipPrivileges(this, value);
                });
            }
        }
        VipPrivilegeViewModel viewModel3 = this.vipAllPrivilegeViewModel;
        if (viewModel3 != null) {
            LiveData liveData3 = viewModel3.getVipPricilegeBeanLiveData();
            if (liveData3 != null) {
                liveData3.observe(this, (Observer<VipPricilegeBean>) (value) -> {
                    handleVipPricilegeData(this, value);
                });
            }
        }
        VipCenterVM viewModel4 = this.viewModel;
        if (viewModel4 != null) {
            LiveData liveData4 = viewModel4.getAccumulatedTaskLiveData();
            if (liveData4 != null) {
                liveData4.observe(this, (Observer<AccumulatedAchievementEntity>) (value) -> {
                    refreshAccumulatedAchievement(this, value);

                });
            }
        }
        VipCenterVM viewModel5 = this.viewModel;
        if (viewModel5 != null) {
            LiveData liveData5 = viewModel5.getAchievementTaskLevelLiveData();
            if (liveData5 != null) {
                liveData5.observe(this, (Observer<List<AchievementTaskLevelBean>>) (value) -> {
                    showAchievementLevels(this, value);
                });
            }
        }
        observeUpgradeTips();
    }

    /**
     * Shared by the monthly achievement adapter (its three child ids) and the accumulated path
     * adapter (tv_bottom), and dispatches on the clicked view's id.
     */
    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_leading_the_way) {
            ArouterUtils.navigator.navigate("/userCenter/LeadingTheWayActivity");
        } else if (id == R.id.tv_check_the_details) {
            PageJumpRouter.jumpByUrl(this, AppConfig.achievementRuleUrl, null);
        } else if (id == R.id.iv_doubt) {

            DialogHelper dialogHelper = DialogHelper.instance;
            String string = getResources().getString(R.string.warm_prompt);
            // position indexes mAchievementAdapter, where index 0 is the header with a null
            // entity, so that row yields empty text.
            AchievementPrivilegeSection section = mAchievementAdapter.getItem(position);
            MonthlyAchievementEntity entity = section.getEntity();
            String string2 = entity != null ? entity.getIntroduction() : null;
            if (string2 == null) {
                string2 = "";
            }
            String string3 = getResources().getString(R.string.fine);
            // DoubtDialogListener closes this confirm dialog only for button index 3.
            dialogHelper.buildConfirm(this, string, string2, string3, new DoubtDialogListener()).show();
        } else if (id == R.id.tv_bottom) {
            ArouterUtils.navigator.navigate("/userCenter/AllAchievementActivity");
        }
    }

    /**
     * Registered on both mAdapter and vipPrivilegeContentAdapter; it acts only on cl_content
     * clicks and always takes the item from mAdapter.
     */
    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        if (view.getId() == R.id.cl_content) {
            VipCenterSection item = mAdapter.getItem(position);

            VipCenterVM viewModel = this.viewModel;
            if (viewModel != null) {
                // The first callback opens the info dialog at position minus one, so position 3
                // shows page 2; the second callback redraws the clicked cell.
                viewModel.vipPrivilegeSectionItemClick(this, item, () -> {
                    Dialog currentDialog = dialog;
                    if (!(currentDialog != null && currentDialog.isShowing())) {
                        PrivilegedInfoDialog infoDialog = dialog;
                        if (infoDialog != null) {
                            infoDialog.showPrivilege(position - 1);
                        }
                    }
                    return Unit.INSTANCE;
                }, () -> {
                    mAdapter.notifyItemChanged(position);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Wraps a Kotlin function so that DialogHelper can take it as a
     * CommonDialog.DialogClickListener.
     */
    private final DialogClickWrapper createDialogClickListener(Function2<? super CommonDialog, ? super Integer, Unit> action) {
        return new DialogClickWrapper(action);
    }

    /**
     * Ignores null tips; a null vipLevel becomes 0 before the dialog is created, and the dialog is
     * shown at once.
     */
    public static final void showUpgradeTips(NewVipUserCenterActivity activity, UpgradeTipsBean it) {
        if (it != null) {
            Integer vipLevel = it.getVipLevel();
            BmNewVipDialog.Companion.create(activity, vipLevel != null ? vipLevel.intValue() : 0, false, it).show();
        }
    }

    /**
     * Clears the loading state even when data is null, then stamps every content bean with the
     * user's current level (0 without the view model) and replaces the list. For example, 2 groups
     * of 3 beans means 6 beans get stamped.
     */
    public static final void showVipPrivileges(NewVipUserCenterActivity activity, List<VipPrivilegeBean> data) {

        if (activity.loadService != null) {
            activity.loadService.showSuccess();
        }
        if (data != null) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                int size2 = data.get(i).getDatas().size();
                for (int j = 0; j < size2; j++) {
                    VipPrivilegeBean vipPrivilegeBean = data.get(i);
                    VipPrivilegeContentBean vipPrivilegeContentBean = (VipPrivilegeContentBean) vipPrivilegeBean.getDatas().get(j);
                    VipPrivilegeViewModel vipPrivilegeViewModel = activity.vipAllPrivilegeViewModel;
                    vipPrivilegeContentBean.setCurrentLevel(vipPrivilegeViewModel != null ? vipPrivilegeViewModel.getCurrentVipLevel() : 0);
                }
            }
            activity.vipPrivilegeContentAdapter.setList(data);
        }
    }

    /**
     * Copies currentVipLevel into the details before building the dialog, and each emission shows
     * a new PrivilegeVipDialog.
     */
    public static final void showOpenDetailsDialog(NewVipUserCenterActivity activity, OpenDetails it) {
        it.setCurrentVipLevel(activity.currentVipLevel);
        PrivilegeVipDialog privilegeVipDialog = PrivilegeVipDialog.Companion.create(activity, it);
        privilegeVipDialog.show();
    }

    /**
     * Applies the user's extended info, then the level list: it sets currentVipLevel, selects that
     * level in both adapters and centers the strip on it.
     */
    public static final void handleVipPricilegeData(NewVipUserCenterActivity activity, VipPricilegeBean it) {
        List<VipPricilegeBean.UserVipLevelsEntity> levels;
        if (it != null) {
            if (it.getUserExtend() != null) {
                VipPricilegeBean.UserExtendEntity extendEntity = it.getUserExtend();
                VipCenterVM viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.setTvVipValue(extendEntity);
                }
            }
            if (it.getUserVipLevels() != null) {
                levels = it.getUserVipLevels();
                int currentLevel = 0;
                VipPrivilegeViewModel vipPrivilegeViewModel = activity.vipAllPrivilegeViewModel;
                if (vipPrivilegeViewModel != null) {

                    currentLevel = vipPrivilegeViewModel.getCurrentVipLevel();
                }
                activity.currentVipLevel = currentLevel;


                // The same value is passed as both the user's level and the selected level, so the
                // strip selects the user's own level.
                activity.vipPrivilegeNameAdapter.updateLevels(currentLevel, currentLevel);


                activity.vipPrivilegeContentAdapter.setCurrentLevel(currentLevel);
                CenterLinearLayoutManager centerLinearLayoutManager = activity.layoutManager;
                if (centerLinearLayoutManager != null) {
                    // Scrolls from the last tapped position; indexPosition itself is not changed
                    // here, so the next tap scrolls from that older position.
                    centerLinearLayoutManager.scrollToPositionCentered((RecyclerView) (activity.getBinding() != null ? activity.getBinding().rvVipLevel : null), new RecyclerView.State(), activity.indexPosition, currentLevel);
                }
            } else {
                levels = null;
            }
        } else {
            levels = null;
        }

        VipCenterVM viewModel2 = activity.viewModel;
        if (viewModel2 != null) {
            // Runs even when levels are missing; it then reloads with the unchanged
            // currentVipLevel, which is 0 before any data.
            viewModel2.fetchVipListData(activity.currentVipLevel);
        }
        if (levels != null) {
            VipCenterVM viewModel3 = activity.viewModel;
            if (viewModel3 != null) {
                viewModel3.setUserVipLevels(levels, activity.currentVipLevel);
            }
        }
    }

    /**
     * Ignores the claim payload and only fetches the user task list again, so the lists reflect
     * the claimed state.
     */
    public static final void refreshAccumulatedAchievement(NewVipUserCenterActivity activity, AccumulatedAchievementEntity it) {
        VipCenterVM viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.fetchUserTaskList();
        }
    }

    /**
     * Null input keeps the old list; an empty list leaves only the header row.
     */
    public static final void showAchievementLevels(NewVipUserCenterActivity activity, List<AchievementTaskLevelBean> it) {
        if (it != null) {
            activity.mAchievementWayAdapter.setList(CollectionsKt.toMutableList((java.util.Collection<AchievementLevelSection>) activity.transformLevelData(it)));
        }
    }

    /**
     * Clears the loading state, then for non-null data shows the monthly list and sets btnRetry
     * from the user's level; null data hides the list and shows an error state.
     */
    public static final void showLeadingTheWay(NewVipUserCenterActivity activity, LeadingTheWayEntity it) {
        if (activity.loadService != null) {
            activity.loadService.showSuccess();
        }
        ActivityNewVipUserCenterBinding binding = activity.getBinding();
        if (binding != null) {
            if (it != null) {
                binding.rvAchievementPrivilege.setVisibility(View.VISIBLE);
                // Level above 0 hides btnRetry; at level 0 btnRetry shows, and the accumulated
                // layout follows vipDay's isShowVipDay.
                if (it.getVipLevel() > 0) {
                    binding.btnRetry.setVisibility(View.GONE);
                } else {
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    ActivityNewVipUserCenterBinding accumulatedBinding = activity.getBinding();
                    if (activity.vipDay != null && activity.vipDay.isShowVipDay()) {
                        if (accumulatedBinding != null && accumulatedBinding.layoutAccumulated != null) {
                            accumulatedBinding.layoutAccumulated.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (accumulatedBinding != null && accumulatedBinding.layoutAccumulated != null) {
                            accumulatedBinding.layoutAccumulated.setVisibility(View.GONE);
                        }
                    }
                }
                List<MonthlyAchievementEntity> monthlyAchievement = it.getMonthlyAchievement();
                // A null or empty monthly list keeps the previous items.
                if (monthlyAchievement != null && !monthlyAchievement.isEmpty()) {
                    activity.mAchievementAdapter.setList(CollectionsKt.toMutableList((java.util.Collection<AchievementPrivilegeSection>) activity.transformData(monthlyAchievement)));
                }
            } else {
                binding.rvAchievementPrivilege.setVisibility(View.GONE);
                // Chooses between the error and no-network states based on the current connection.
                if (NetworkUtils.networkStatus.isConnected()) {
                    if (activity.loadService != null) {
                        activity.loadService.showCallback(ErrorCallback.class);
                    }
                } else {
                    if (activity.loadService != null) {
                        activity.loadService.showCallback(NoNetworkCallback.class);
                    }
                }
            }
        }
    }
}
