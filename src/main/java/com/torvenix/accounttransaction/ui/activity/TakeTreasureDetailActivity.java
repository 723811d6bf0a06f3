/*
 * Shows one treasure-draw item and runs its purchase flow. onResume reads the goods id, list
 * position and refresh flag from the intent, gives the id to TreasureDetailViewModel and calls
 * http(). http() asks the real-name, VIP and detail view models to load, and each answer comes
 * back through an observer from observe() that redraws the page and switches the LoadSir state.
 * The buy button runs goTreasure, whose checks end in readyToBuyTreasure. The goods-info answer
 * opens BuyTreasureCodeDialog, which calls onBuyTreasure, and both a success and an error reload
 * the page. onDestroy posts TreasureCloseEvent unless the item is still in progress.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.accounttransaction.ui.rvadapter.ImageBannerAdapter;
import accounttransaction.adapter.TreasureUserRecordAdapter;
import com.app.accounttransaction.ui.widget.BuyTreasureCodeDialog;
import com.app.accounttransaction.ui.widget.LuckyNumberFormulaDialog;
import accounttransaction.viewmodel.TreasureDetailViewModel;
import app.trade.config.BindingVariables;
import accounttransaction.databinding.ActivityTakeTreasureDetailLayoutBinding;
import accounttransaction.databinding.TreasureDetailAccountInfoPartBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.util.ArouterUtils;
import app.util.CountdownUtils;
import app.util.SmartGlideImageLoader;
import app.util.ToastHelper;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import account.verify.viewmodel.ModuleRealNameViewModel;
import account.verify.viewmodel.VipPrivilegeViewModel;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.library.utils.EmulatorChecker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.ImageBean;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.ui.widget.ShrinkTextView;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.eventbus.transaction.TreasureCloseEvent;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc : 夺宝详情
 */
@Route(path = "/transaction/TakeTreasureDetailActivity")
public final class TakeTreasureDetailActivity extends BmBaseActivity<ActivityTakeTreasureDetailLayoutBinding>
    implements ClickHandler, BuyTreasureCodeDialog.BuyTreasureClickListener {

    /**
     * These intent extra keys are read again on every onResume: the goods id, the position in the
     * caller's list, and a refresh flag.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IS_REFRESH = "is_refresh";
    // 夺宝状态：0 进行中、1 已揭晓、2 已关闭
    public static final int STATUS_PROCESSING = 0;
    public static final int STATUS_END = 1;
    public static final int STATUS_CLOSED = 2;

    public static final Companion companion = new Companion(null);
    /**
     * The full-size URL list for the image viewer. It is filled from the banner adapter's data on
     * the first banner click while the list is empty, so it keeps the URLs that were present at
     * that first click.
     */
    public final ArrayList<String> bigImageUrlList = new ArrayList<>();

    public ImageBannerAdapter mImageBannerAdapter;

    public TreasureUserRecordAdapter mTreasureUserRecordAdapter;

    public LoadService<?> loadService;

    public LuckyNumberFormulaDialog mLuckyNumberFormulaDialog;
    public BuyTreasureCodeDialog mBuyTreasureCodeDialog;
    /**
     * Each delegate builds its ViewModel on the first getValue, through the matching getter. It
     * takes the store and the default factory from this activity through the provider classes.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TreasureDetailViewModel.class),
        new TreasureDetailStoreProvider(this), new TreasureDetailFactoryProvider(this));
    public final Lazy vipViewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VipPrivilegeViewModel.class),
        new VipStoreProvider(this), new VipFactoryProvider(this));
    public final Lazy realNameViewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ModuleRealNameViewModel.class),
        new RealNameStoreProvider(this), new RealNameFactoryProvider(this));

    /**
     * The last non-null detail received. It stays null until the first load succeeds, and
     * buyTreasureCodeDialog does nothing while it is null.
     */
    public TreasureDetailBean mCurrentBean;
    /**
     * isAuthen is true when the module's real-name switch is "on". mAuthenSwitch is true when the
     * user's auth status equals 1. The real-name dialog appears only for verifyType 2 with
     * isAuthen true and mAuthenSwitch false.
     */
    public boolean isAuthen;
    public boolean mAuthenSwitch;
    /**
     * Starts at -1. The goods-info observer sets it to limitNum minus buyNum, so a limit of 10 and
     * a buyNum of 4 gives 6. A successful buy of "3,8,21" then adds 3.
     */
    public int currentTermBuyNum = -1;
    public int itemPosition;// 关闭页面时随事件回传的列表位置
    public boolean isRefreshList;

    /**
     * The running countdown. getCountDown replaces it, CountDownListener sets it to null on
     * finish, and onDestroy cancels it.
     */
    public CountDownTimer timer;

    @Override
    public void initView() {
        initActionBar();
        initImageBanner();
        initUserRecordRecycleView();
        ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                // Pull-to-refresh repeats the same three loads as onResume. The detail observer
                // ends the refresh animation.
                refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> http());
            }
        }
        // Registers only once. The reload callback shows the loading page again and calls http(),
        // and the detail observer later swaps in success, error or no-network.
        if (null == loadService) {
            loadService = LoadSir.getDefault().register(this, v -> {
                if (null != loadService) {
                    loadService.showCallback(LoadingCallback.class);
                }
                http();
            });
        }

        ActivityTakeTreasureDetailLayoutBinding headBinding = getBinding();
        if (headBinding != null) {
            TreasureDetailAccountInfoPartBinding info = headBinding.includedHeadSale;
            if (info != null) {
                // The description view reports its expanded state, and the toggle label next to it
                // switches between the two texts.
                info.descriptionText.setShrinkTextListener(result -> {
                    info.stockText.setText(result ? "收起" : "展开");
                });
            }
        }
        // Both dialogs are built once and reused. The buy dialog gets this activity as its context
        // and as the listener that receives onBuyTreasure.
        mLuckyNumberFormulaDialog = new LuckyNumberFormulaDialog(this);
        mBuyTreasureCodeDialog = new BuyTreasureCodeDialog(this, this);
        // Loading stays visible until the detail observer shows success or an error page.
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }


    private void initActionBar() {
        ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        BamenActionBar actionBar = binding.actionBar;
        if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
            actionBar.setMiddleTitle(getString(R.string.bm_take_treasure_detail));
            ImageButton backBtn = actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(v -> finish());
            }
        }
    }

    private void initImageBanner() {
        this.mImageBannerAdapter = new ImageBannerAdapter();
        ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
        if (binding != null) {
            RecyclerView bannerView = binding.recyclerPurchase;
            if (bannerView != null) {
                // The horizontal strip sits inside the page's scroll container. Nested scrolling
                // is turned off so the strip does not take the vertical scroll.
                bannerView.setNestedScrollingEnabled(false);
                bannerView.setHasFixedSize(true);
                bannerView.setFocusable(false);
                bannerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                bannerView.setAdapter(this.mImageBannerAdapter);
            }
        }

        if (this.mImageBannerAdapter != null) {
            // Finds the clicked image's URL, fills the viewer list if it is empty, and finds the
            // clicked thumbnail's ImageView as the viewer's source. If the URL is null or not in
            // the list, indexOf gives -1. If the item is not laid out,
            // findViewHolderForAdapterPosition gives null and srcView stays null.
            this.mImageBannerAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
                String url = null;
                if (TakeTreasureDetailActivity.this.mImageBannerAdapter != null) {
                    ImageBean bean = (ImageBean) TakeTreasureDetailActivity.this.mImageBannerAdapter.getItem(position);
                    if (bean != null) {
                        url = bean.getImage_url();
                    }
                }

                // 大图列表
                if (TakeTreasureDetailActivity.this.bigImageUrlList.size() <= 0) {
                    ImageBannerAdapter imageAdapter = TakeTreasureDetailActivity.this.mImageBannerAdapter;
                    if (imageAdapter != null) {
                        Iterable iterable = (Iterable) imageAdapter.getData();
                        if (iterable != null) {
                            for (ImageBean imageBean : (Iterable<ImageBean>) iterable) {
                                String imgUrl = imageBean.getImage_url();
                                if (imgUrl != null) {
                                    TakeTreasureDetailActivity.this.bigImageUrlList.add(imgUrl);
                                }
                            }
                        }
                    }
                }

                // 当前大图的下标
                final int index = TakeTreasureDetailActivity.this.bigImageUrlList.indexOf(url);
                // 获取imageView
                ImageView srcView = null;
                ActivityTakeTreasureDetailLayoutBinding itemBinding = TakeTreasureDetailActivity.this.getBinding();
                if (itemBinding != null) {
                    RecyclerView recyclerPurchase = itemBinding.recyclerPurchase;
                    if (recyclerPurchase != null) {
                        RecyclerView.ViewHolder childViewHolder = recyclerPurchase.findViewHolderForAdapterPosition(position);
                        if (childViewHolder instanceof BaseViewHolder) {
                            BaseViewHolder viewHolder = (BaseViewHolder) childViewHolder;
                            srcView = (ImageView) viewHolder.getViewOrNull(R.id.img);
                        }
                    }
                }
                // 查看大图
                final ImageView updateSrcViewFirstImp = srcView;
                DialogHelper.instance
                    .showImageViewer(
                        TakeTreasureDetailActivity.this,
                        updateSrcViewFirstImp,
                        index,
                        TakeTreasureDetailActivity.this.bigImageUrlList,
                        new Function2<ImageViewerPopupView, Integer, Unit>() {
                            // The callback ignores pageIndex and always sets the source back to
                            // the thumbnail that was clicked.
                            @Override
                            public Unit invoke(@NotNull ImageViewerPopupView popupView, Integer pageIndex) {
                                popupView.updateSrcView(updateSrcViewFirstImp);
                                return Unit.INSTANCE;
                            }
                        },
                        new SmartGlideImageLoader()
                    ).show();
            });
        }
    }

    private void initUserRecordRecycleView() {
        this.mTreasureUserRecordAdapter = new TreasureUserRecordAdapter();
        ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
        RecyclerView recyclerView = null;
        if (binding != null) {
            recyclerView = binding.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.mTreasureUserRecordAdapter);
            // Unlike the banner strip, the record list keeps nested scrolling on.
            recyclerView.setNestedScrollingEnabled(true);
        }
    }


    /**
     * Loading starts in onResume through http(), so nothing is needed here.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void observe() {
        // Repeats the button rule from the detail observer, because the VIP level and the detail
        // can arrive in either order. With verifyType 1, a level of 0 or less and status in
        // progress, the buy button reads become-VIP.
        getVipViewModel().getCurrentVipLevelLiveData().observe(this, currentVipLevel -> {
            if (mCurrentBean != null) {
                mCurrentBean.setCurrentVipLevel(currentVipLevel);
            }
            if (mCurrentBean != null && mCurrentBean.getVerifyType() == 1 && getVipViewModel().getCurrentVipLevel() <= 0 && mCurrentBean.getTreasureStatus() == STATUS_PROCESSING) {
                ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
                Button button = binding == null ? null : binding.btnNext;
                if (button != null) {
                    button.setText(getString(R.string.str_become_vip_immediately));
                }
            }
        });
        // A null result leaves both flags unchanged. When the switch is not "on", mAuthenSwitch
        // keeps its last value but is not checked, because isAuthen is false.
        getRealNameViewModel().getSuccessLiveData().observe(this, moduleUserAuthenBean -> {
            if (moduleUserAuthenBean != null) {
                boolean isSwitchOn = "on".equals(moduleUserAuthenBean.getRealNameSwitch());
                if (isSwitchOn) {
                    this.isAuthen = true;
                    mAuthenSwitch = moduleUserAuthenBean.getStatus() == 1;

                } else {
                    this.isAuthen = false;
                }
            }
        });
        // Hides the progress that was shown for the purchase, shows the server message or an empty
        // string, and reloads the page on any button code.
        getViewModel().getBuyErrorLiveData().observe(this, s -> {
            dismissProgressDialog();
            DialogHelper.instance.showTitled(this, "夺宝失败", s == null ? "" : s, getString(R.string.confirm), new CommonDialog.DialogClickListener() {
                @Override
                public void onDialogClick(@Nullable CommonDialog commonDialog, int code) {
                    http();
                }
            }).show();
        });
        // The string holds the bought codes separated by commas. The count of its parts is added
        // to currentTermBuyNum, and the page is reloaded to show the new records.
        getViewModel().getBuySuccessLiveData().observe(this, (str) -> {
            dismissProgressDialog();
            if (str == null) {
                return;
            }
            CommonDialog dialog = DialogHelper.instance.showTitled(this, getString(R.string.str_treasure_success), "", getString(R.string.confirm), null);
            dialog.setContent(getString(R.string.str_buy_treasure_number_dialog_content, str));
            dialog.show();

            currentTermBuyNum += str.split(",").length;

            http();
        });

        // The answer to readyToBuyTreasure. A buyNum above 0 fills and opens the buy dialog with
        // this bean. A buyNum of 0 or less only shows the limit-reached toast.
        getViewModel().getGoodsInfoLiveData().observe(this, (res) -> {
            dismissProgressDialog();
            if (res == null) return;
            if (res.getBuyNum() > 0) {
                currentTermBuyNum = res.getLimitNum() - res.getBuyNum();
                if (null != mBuyTreasureCodeDialog) {
                    mBuyTreasureCodeDialog.setBuyBean(res);
                }
                if (null != mBuyTreasureCodeDialog) {
                    mBuyTreasureCodeDialog.show();
                }
            } else {
                ToastHelper.showToast(this, "该账号购买的夺宝码已达到上限,无法购买");
            }
        });

        // The central redraw. Pull-to-refresh finishes with success only when the result is
        // non-null. A null result shows an error page if the network is available and the
        // no-network page if it is not.
        getViewModel().getTreasureDetailLiveData().observe(this, (r) -> {
            //数据是否刷新完毕
            ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
            if (binding != null) {
                SmartRefreshLayout refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(r != null);
                }
            }
            if (r != null) {
                mCurrentBean = r;
                // The VIP level may have arrived before this detail, so the current level is
                // copied onto the new bean.
                mCurrentBean.setCurrentVipLevel(getVipViewModel().getCurrentVipLevel());
                if (loadService != null)
                    loadService.showSuccess();
                // The lucky-number formula dialog gets its numbers only for a revealed item, with
                // goodsNo parsed as a long.
                if (r.getTreasureStatus() == STATUS_END) {// 已揭晓
                    if (mLuckyNumberFormulaDialog != null) {
                        mLuckyNumberFormulaDialog.setData(r.getNumberA(),
                            r.getNumberB(), Long.parseLong(r.getGoodsNo()));
                    }
                }
                ActivityTakeTreasureDetailLayoutBinding statusBinding = getBinding();
                if (statusBinding != null) {
                    TreasureDetailAccountInfoPartBinding info1 = statusBinding.includedHeadSale;
                    if (info1 != null) {
                        CheckBox checkBox = info1.selectCheckBox;
                        // Status 0, 1 and 2 map to their labels on the check box, and any other
                        // value leaves it blank.
                        int status = r.getTreasureStatus();
                        String statusText = "";
                        if (status == STATUS_PROCESSING) {
                            statusText = getString(R.string.treasure_process);
                        } else if (status == STATUS_END) {
                            statusText = getString(R.string.treasure_end);
                        } else if (status == STATUS_CLOSED) {
                            statusText = getString(R.string.treasure_closed);
                        }
                        checkBox.setText(statusText);
                    }
                }
                if (r.getVerifyType() == 1 && getVipViewModel().getCurrentVipLevel() <= 0 && r.getTreasureStatus() == STATUS_PROCESSING) {
                    ActivityTakeTreasureDetailLayoutBinding buttonBinding = getBinding();
                    Button button = buttonBinding == null ? null : buttonBinding.btnNext;
                    if (button != null) {
                        button.setText(getString(R.string.str_become_vip_immediately));
                    }
                }

                if (this.mImageBannerAdapter != null) {
                    // The banner gets a copy of the screenshot list, so later changes to the
                    // bean's list do not reach the adapter.
                    this.mImageBannerAdapter.setList(r.getGoodsScreenshotsList() == null ? null : CollectionsKt.toMutableList(r.getGoodsScreenshotsList()));
                }

                ActivityTakeTreasureDetailLayoutBinding descBinding = getBinding();
                if (descBinding != null) {
                    TreasureDetailAccountInfoPartBinding info2 = descBinding.includedHeadSale;
                    if (info2 != null) {
                        info2.descriptionText.setText(r.getProductDesc());
                        // The toggle label shows only when the new text can be collapsed.
                        // INVISIBLE still keeps its space in the layout.
                        info2.stockText.setVisibility(info2.descriptionText.isShrinkable() ? View.VISIBLE : View.INVISIBLE);
                    }
                }

                // Only an item in progress starts a countdown, and getCountDown replaces any
                // earlier timer.
                if (r.getTreasureStatus() == STATUS_PROCESSING) {
                    getCountDown(r);
                }
                if (mTreasureUserRecordAdapter != null) {
                    mTreasureUserRecordAdapter.setList(r.getUserTreasureRecordList() == null ? null : CollectionsKt.toMutableList(r.getUserTreasureRecordList()));
                }
            } else {
                if (NetworkUtils.Companion.isNetworkAvailable()) {
                    if (loadService != null)
                        loadService.showCallback(ErrorCallback.class);
                } else {
                    if (loadService != null)
                        loadService.showCallback(NoNetworkCallback.class);
                }
            }
        });
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        // The layout's handler variable is this activity, so the layout's clicks arrive in
        // onClick.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        bindingConfig.addBinding(BindingVariables.handler, this);
        return bindingConfig;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_take_treasure_detail_layout;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.bm_take_treasure_detail);
    }

    @Override
    public void onClick(@Nullable View v) {
        // Dispatches the layout's clicks by view id. The app row opens the app detail, and the
        // countdown shows a toast. The show-all control toggles the description, and the buy
        // button starts goTreasure. Either rules link opens the formula dialog, and any other id
        // does nothing.
        boolean isClickView = false;
        Integer i = null;
        if (v != null) {
            i = v.getId();
        }

        if (i == null || i != R.id.linearLayout) {
            if (i != null && i == R.id.tv_take_treasure_count_down) {
                ToastHelper.showToast(this, "若倒计时结束后，未满足开奖所需人次，本商品将立即进行开奖");
            } else if (i != null && i == R.id.tv_show_all) {
                ActivityTakeTreasureDetailLayoutBinding binding = getBinding();
                if (binding != null) {
                    TreasureDetailAccountInfoPartBinding info = binding.includedHeadSale;
                    if (info != null) {
                        ShrinkTextView descriptionText = info.descriptionText;
                        if (descriptionText != null) {
                            descriptionText.toggleExpanded();
                        }
                    }
                }
            } else if (i != null && i == R.id.btn_treasure) {
                goTreasure();
            } else {
                if (i != null && (i == R.id.tv_treasure_calculation_rules || i == R.id.tv_calculation_rules)) {
                    isClickView = true;
                }
                if (isClickView && null != mLuckyNumberFormulaDialog)
                    mLuckyNumberFormulaDialog.show();
            }
        } else {
            // Reads the view model's current detail directly rather than mCurrentBean. It
            // navigates only when an app object exists, so the appId of 0 is replaced before it is
            // sent as a string.
            TreasureDetailBean goodDetail = getViewModel().getTreasureDetailLiveData().getValue();
            if (goodDetail != null) {
                TreasureDetailBean.AppInfoDTO appInfo = goodDetail.getAppInfo();
                if ((appInfo != null ? appInfo.getApp() : null) != null) {
                    Bundle bundle = new Bundle();
                    int appId = 0;
                    TreasureDetailBean.AppInfoDTO appInfo1 = goodDetail.getAppInfo();
                    if (appInfo1 != null) {
                        TreasureDetailBean.AppInfoDTO.AppDTO app = appInfo1.getApp();
                        if (app != null) {
                            appId = app.getId();
                        }
                    }
                    bundle.putString("appId", String.valueOf(appId));
                    ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
                }
            }
        }
    }

    private void goTreasure() {
        // On an emulator only an info dialog appears and no purchase starts. Otherwise the user
        // must already be logged in.
        if (EmulatorChecker.getInstance().isEmulator(this, null)) {
            DialogHelper.showAccountCreated(this, getString(R.string.tips_for_looting), getString(R.string.rules_of_looting), (CommonDialog.DialogClickListener) null).show();
        } else {
            if (UserInfoCache.needLogin()) {
                return;
            }
            buyTreasureCodeDialog();
        }
    }

    /**
     * Gates the purchase in order: a loaded detail, login, VIP for verifyType 1, real name for
     * verifyType 2, then a bound phone. Only the last branch asks the server for goods info, and
     * the reply comes back through getGoodsInfoLiveData.
     */
    private void buyTreasureCodeDialog() {
        if (this.mCurrentBean == null) {
            return;
        }
        if (UserInfoCache.needLogin()) {
            return;
        }
        // Exactly level 0 with verifyType 1 opens the VIP upgrade dialog instead of buying.
        if (getVipViewModel().getCurrentVipLevel() == 0 && mCurrentBean != null && mCurrentBean.getVerifyType() == 1) {
            getVipViewModel().showUpgradeDialog(this);
            return;
        }

        if (mCurrentBean != null && mCurrentBean.getVerifyType() == 2 && isAuthen && !mAuthenSwitch) {
            String realNameContent = getString(R.string.str_treasure_real_name_content);
            StringBuilder realNameContentBuilder = new StringBuilder(realNameContent);

            // For authentication type 1, extra text is added to the real-name message.
            // RealNameClickListener then opens the real-name screen for button code 3.
            Integer type = UserInfoCache.getAuthenticationType();
            if (null != type && 1 == type) {
                realNameContentBuilder.append(getString(R.string.str_treasure_common_real_name));
            }

            CommonDialog dialog = DialogHelper
                .instance
                .buildTwoLine(this, getString(R.string.tips_for_looting), "", getString(R.string.cancel_looting), getString(R.string.go_to_certification), new RealNameClickListener());
            dialog.setContent(realNameContentBuilder);
            dialog.show();
        } else {
            // A user with no cached phone number gets the bind prompt. Otherwise the progress
            // dialog stays until the goods-info observer hides it.
            final SystemUserCache user = UserInfoCache.getCurrentUser();
            if (TextUtils.isEmpty(user == null ? null : user.tel)) {
                DialogHelper.showWarmDialog(this, getString(R.string.loot_information_verification), getString(R.string.cancel), getString(R.string.bind_now), new BindTelClickListener()).show();
            } else {
                getViewModel().readyToBuyTreasure();
                showProgressDialog(getString(R.string.str_please_waiting));
            }
        }
    }

    private ModuleRealNameViewModel getRealNameViewModel() {
        return (ModuleRealNameViewModel) realNameViewModelDelegate.getValue();
    }

    private TreasureDetailViewModel getViewModel() {
        return (TreasureDetailViewModel) viewModelDelegate.getValue();
    }

    private VipPrivilegeViewModel getVipViewModel() {
        return (VipPrivilegeViewModel) vipViewModelDelegate.getValue();
    }

    /**
     * Called by the purchase dialog with the chosen count. The result arrives through
     * getBuySuccessLiveData or getBuyErrorLiveData, which hide the progress.
     */
    @Override
    public void onBuyTreasure(int count) {
        showProgressDialog(getString(R.string.str_please_waiting));
        getViewModel().buyTreasure(count);
    }


    /**
     * The function name is the same module code that RealNameClickListener sends, so the auth
     * state checked here matches the screen it opens. Each of the three results arrives through
     * its own observer in observe().
     */
    private void http() {
        String function_name = "treasure_real_name_type";
        getRealNameViewModel().moduleUserAuthentication(function_name);
        getVipViewModel().loadAllPrivilege();
        getViewModel().getTreasureDetail();
    }

    @Override
    public void onDestroy() {
        // The close event is posted for any state except in progress, including a detail that
        // never loaded, in which case it carries an empty goods number. It carries the list
        // position from the intent, -1 by default.
        super.onDestroy();
        TreasureDetailBean info = mCurrentBean;
        if (info != null && info.getTreasureStatus() == STATUS_PROCESSING) {
        } else {
            TreasureCloseEvent closeEvent = new TreasureCloseEvent();
            String goodNo = "";
            if (!(mCurrentBean == null || mCurrentBean.getGoodsNo() == null)) goodNo = mCurrentBean.getGoodsNo();
            closeEvent.setGoodNo(goodNo);
            closeEvent.setItemPosition(itemPosition);
            EventBus.getDefault().post(closeEvent);
        }

        // Stops the ticks, which would otherwise keep writing into the bean after the page is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extras are read again on every resume, so returning to the page always reloads it. A
        // missing id becomes an empty string.
        Intent mIntent = getIntent();
        itemPosition = mIntent == null ? -1 : mIntent.getIntExtra(EXTRA_POSITION, -1);
        isRefreshList = mIntent != null && mIntent.getBooleanExtra(EXTRA_IS_REFRESH, false);
        String id = mIntent == null ? null : mIntent.getStringExtra(EXTRA_ID);
        if (id == null) id = "";
        getViewModel().setGoodsNo(id);
        http();
    }

    // Used by CountDownListener to clear the finished timer
    public static final void setTimer(TakeTreasureDetailActivity activity, CountDownTimer timer) {
        activity.timer = timer;
    }

    // Used by CountDownListener to reload the detail once the countdown ends
    public static final void reloadDetail(TakeTreasureDetailActivity activity) {
        activity.http();
    }

    private void getCountDown(TreasureDetailBean r) {
        // Cancels the previous timer so that repeated reloads do not leave several countdowns
        // running.
        if (this.timer != null) {
            this.timer.cancel();
        }
        // The countdown value is made positive before use, so -90 and 90 both count down 90. The
        // listener is bound to r, so its ticks update that bean's countdown text.
        CountDownTimer countDownTimer = CountdownUtils.createSecondCountdown(
            Math.abs(r.getCountdown()), new CountDownListener(r, this)
        );
        this.timer = countDownTimer;
        // CountdownUtils may return null, and in that case no countdown runs and timer stays null.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
