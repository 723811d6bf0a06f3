/*
 * Shows the detail page of one trading listing, whose id comes from the "id" intent extra. The
 * page has a header with screenshots, price, a download button and a price-drop reminder, and a
 * list of related goods below it. initViewModel creates the three view models, initView reads the
 * intent extras and builds the bar, the list and the LoadSir wrapper, and observe routes each
 * LiveData to a private handler. On every resume the page shows loading, then either asks for the
 * trading status first (goodsStatus) or loads the details directly (http). onDetailsLoaded stores
 * detailsBean and fills the header. The reminder dialog shares its state through mGoodsDepreciate
 * and mDialog.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.torvenix.accounttransaction.bean.CommodityBean;
import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.accounttransaction.bean.GoodsRecommendBean;
import com.torvenix.accounttransaction.bean.ImageBean;
import com.torvenix.accounttransaction.eventbus.ActivityCloseBus;
import accounttransaction.detail.CommodityEventHandler;
import accounttransaction.adapter.AtHomeAdapter;
import app.accounttransaction.notes.TreasureGuideAttachView;
import accounttransaction.util.NumberFormatUtils;
import accounttransaction.viewmodel.CommodityDetailsViewModel;
import accounttransaction.viewmodel.TreasureGuideViewModel;
import app.trade.config.BindingVariables;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.CommodityDetailsBinding;
import accounttransaction.databinding.CommodityDetailsHeadBinding;
import accounttransaction.databinding.CommodityHeadBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean;
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;
import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo;
import app.util.ConfigUtils;
import app.util.JsonHelper;
import app.util.SmartGlideImageLoader;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.PriceReminderDialog;
import app.dialog.DialogHelper;
import account.verify.viewmodel.AtEnableVerifyViewModel;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.download.view.BmProgressButton;
import com.torvenix.pellanix.forum.widget.PatternListView;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity;
import app.download.util.AppInstallChecker;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.core.ImageViewerPopupView;

import androidx.databinding.ObservableField;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Can be opened through the router by this path, and also by explicit intents such as the one
 * built in onRecommendClick; both read the same extras in initView.
 */
@Route(path = "/transaction/CommodityDetailsActivity")
public final class CommodityDetailsActivity extends BaseObserverFragmentActivity<CommodityDetailsBinding> {

    /**
     * Scoped to the activity and created in initViewModel. Every use below null-checks it, so
     * nothing is bound while it is null.
     */
    @Nullable
    public CommodityDetailsViewModel viewModel;
    /**
     * Supplies the treasure list that updateRelatedList attaches to homeAdapter.
     */
    @Nullable
    public TreasureGuideViewModel guideViewModel;
    /**
     * Holds the related goods, with headBinding's root as its header view, so the header scrolls
     * with the list.
     */
    @Nullable
    public AtHomeAdapter homeAdapter;
    /**
     * Starts from the "is_clinch" extra. goodsStatus overwrites it with true only for status "4",
     * and it is then passed to loadDetails.
     */
    public boolean isClinch;
    /**
     * Set from the "id" extra in initView, with an empty string when the extra is absent. Price
     * requests parse it to a long, passing 0 as the default.
     */
    @Nullable
    public String shopId;
    /**
     * The "game_id" extra, 0 when absent. Only a positive value makes onDetailsLoaded notify
     * guideViewModel.
     */
    public long gameId;

    /**
     * loadData asks it for the system config only for logged-in users. Its two LiveData feed
     * mGoodsDepreciate and the dialog toggle.
     */
    @Nullable
    public AtEnableVerifyViewModel atEnableVerifyVM; // 价格开关的vm

    /**
     * Set only in goodsStatus, true when the status is "5". When true, onDetailsLoaded overrides
     * the clinch and system flags and zeroes the price.
     */
    public boolean isSystem;


    /**
     * Inflated in initRecycleView and added as the adapter header. It stays null before that, and
     * every use checks it.
     */
    @Nullable
    public CommodityDetailsHeadBinding headBinding;

    /**
     * Holds FLAG_ON or FLAG_OFF. It decides whether the reminder dialog opens with its toggle on,
     * and both onVerifyLoaded and updateToggleState overwrite it.
     */
    public int mGoodsDepreciate; // 设置降价提醒的开关状态

    /**
     * Pushes the freshly stored detailsBean into the event handler and the view model. It then
     * decides the anniversary banner. It is called only from onDetailsLoaded, after detailsBean
     * has been assigned.
     */
    private final void bindData() {
        CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
        if (commodityDetailsViewModel != null) {
            CommodityEventHandler commodityEventHandler = commodityDetailsViewModel.getEventHandler();
            if (commodityEventHandler != null) {
                commodityEventHandler.setGoodsDetails(this.detailsBean);
            }
        }

        // 成交状态
        CommodityDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ObservableField<Boolean> clinchStatus = viewModel.getClinchStatus();
            if (clinchStatus != null) {
                GoodsDetailsBean goodsDetailsBean = this.detailsBean;
                String clinchTime = goodsDetailsBean != null ? goodsDetailsBean.getClinchTime() : null;
                clinchStatus.set(Boolean.valueOf(!TextUtils.isEmpty(clinchTime)));
            }
        }

        CommodityDetailsViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            GoodsDetailsBean goodsDetailsBean2 = this.detailsBean;
            // With no details the price falls back to 0.
            viewModel2.setPrice(goodsDetailsBean2 != null ? goodsDetailsBean2.getPrice() : 0L);
        }

        // The anniversary banner is considered only for unsold goods, meaning clinchTime is empty.
        // For sold goods the banner view keeps whatever visibility it already has.
        GoodsDetailsBean goodsDetailsBean3 = this.detailsBean;
        if (TextUtils.isEmpty(goodsDetailsBean3 != null ? goodsDetailsBean3.getClinchTime() : null)) {
            // An empty config string skips the banner logic entirely, so the text view keeps its
            // layout visibility.
            String anniversaryBeanConfig = ConfigUtils.getConfig("bm_anniversary_config");
            if (anniversaryBeanConfig.length() > 0) {
                Map mapJson;
                try {
                    // MapTypeToken gives Gson the generic Map<String, String> type. Malformed JSON
                    // is caught and leaves mapJson null, so the banner is left untouched.
                    Type type = new MapTypeToken().getType();
                    mapJson = (Map) JsonHelper.getGson().fromJson(anniversaryBeanConfig, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    mapJson = null;
                }
                if (mapJson != null) {
                    // The banner is shown with the configured text only when the key exists and
                    // its value is non-empty. Otherwise it is hidden.
                    if (mapJson.get("activity_buy_cutton_content") != null && !TextUtils.isEmpty((CharSequence) mapJson.get("activity_buy_cutton_content"))) {
                        CommodityDetailsBinding binding = getBinding();
                        TextView textView = binding != null ? binding.anniversaryBeanText : null;
                        if (textView != null) {
                            textView.setText((CharSequence) mapJson.get("activity_buy_cutton_content"));
                        }
                        CommodityDetailsBinding binding2 = getBinding();
                        TextView textView2 = binding2 != null ? binding2.anniversaryBeanText : null;
                        if (textView2 != null) {
                            textView2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        CommodityDetailsBinding binding = getBinding();
                        TextView textView3 = binding != null ? binding.anniversaryBeanText : null;
                        if (textView3 != null) {
                            textView3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Any posted ActivityCloseBus closes this page; the event's content is ignored.
     */
    @Subscribe
    public final void EventBusCloseActivity(@Nullable ActivityCloseBus bus) {
        finish();
    }

    @Override
    @NotNull
    public String getClassName() {
        // The localized page title string serves as the class name.
        return getString(R.string.commodity_details);
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // Exposes the view model and its event handler to the page layout. The header layout gets
        // the same pair in initRecycleView, under the presenter and commodity variables.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), viewModel);
        bindingConfig.addBinding(BindingVariables.viewModel, this.viewModel);
        bindingConfig.addBinding(BindingVariables.eventHandler, viewModel != null ? viewModel.getEventHandler() : null);
        return bindingConfig;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading is shown on every resume, so returning from another page refetches the details.
        LoadService mLoadSir = this.mLoadSir;
        if (mLoadSir != null) {
            mLoadSir.showCallback(LoadingCallback.class);
        }

        // In status mode goodsStatus calls http itself once the status arrives. Otherwise the
        // details are requested directly.
        if (isClosed) {
            goodsStatus();
        } else {
            http();
        }


        CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
        if (commodityDetailsViewModel != null) {
            // A null shopId is passed as an empty string.
            commodityDetailsViewModel.setShopId(shopId != null ? shopId : "");
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.activity_commodity_details);
    }

    @Override
    public void initView() {
        // Each extra falls back to its default when the intent is null: 0, false, false, and an
        // empty id.
        this.gameId = getIntent() != null ? getIntent().getLongExtra("game_id", 0L) : 0L;
        this.isClinch = getIntent() != null ? getIntent().getBooleanExtra("is_clinch", false) : false;
        // The "system" extra is stored in isClosed and selects status-first loading. isSystem is
        // set separately, from the status response.
        this.isClosed = getIntent() != null ? getIntent().getBooleanExtra("system", false) : false;
        String shopId = getIntent() != null ? getIntent().getStringExtra("id") : null;
        if (shopId == null) {
            shopId = "";
        }

        this.shopId = shopId;

        CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
        if (commodityDetailsViewModel != null) {
            // The "title" extra, false by default, controls whether the view model shows the
            // title.
            commodityDetailsViewModel.setShowTitle(getIntent() != null ? getIntent().getBooleanExtra("title", false) : false);
        }


        // The list must exist before LoadSir wraps the coordinator layout. LoadSir swaps loading,
        // error and no-network views over that layout, and retry taps go to onRetryClicked.
        initActionBar();
        initRecycleView();
        treasureGuideAttachView = new TreasureGuideAttachView(this);

        mLoadSir = LoadSir.getDefault().register(getBinding() != null ? getBinding().coordinatorLayout : null, v -> {
            onRetryClicked(v);
        });

    }

    /**
     * Repeats the onResume choice. In status mode with an empty shopId, no request is made after
     * the loading view is shown.
     */
    private void onRetryClicked(View v) {
        if (mLoadSir != null) {
            mLoadSir.showCallback(LoadingCallback.class);
        }

        if (isClosed) {
            if (!TextUtils.isEmpty(shopId)) {
                goodsStatus();
            }
        } else {
            http();
        }
    }

    /**
     * Sets a black title and a black back icon on the custom bar. Tapping back only finishes the
     * page.
     */
    private void initActionBar() {
        // 这里是自定义标题栏 不是Toolbar
        if (getBinding() != null) {
            BamenActionBar actionBar = getBinding().actionBar;
            if (actionBar != null) {
                actionBar.setTitle(R.string.commodity_details, "#000000");
                actionBar.setBackBtnResource(R.drawable.back_black);
                ImageButton backBtn = actionBar.getBackBtn();

                if (backBtn != null) {
                    backBtn.setOnClickListener(v -> {
                        onBackClicked(v);
                    });
                }
            }
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Sets up a vertical list of related goods. The details header is inflated here and placed in
     * front of the list as the adapter header.
     */
    private void initRecycleView() {
        if (getBinding() != null) {
            RecyclerView detailRecyclerView = getBinding().detailRecyclerView;
            if (detailRecyclerView != null) {
                detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                detailRecyclerView.setHasFixedSize(true);
                homeAdapter = new AtHomeAdapter(new ArrayList<>());


                headBinding = CommodityDetailsHeadBinding.inflate(getLayoutInflater());

                // Draws nameText with a strike-through.
                TextView nameText = headBinding != null ? headBinding.nameText : null;
                if (nameText != null) {
                    nameText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Binds the header layout to the event handler and the view model, so header
                // clicks and fields use the same objects as the page layout.
                if (headBinding != null) {
                    headBinding.setVariable(BindingVariables.presenter, viewModel != null ? viewModel.getEventHandler() : null);
                }
                if (headBinding != null) {
                    headBinding.setVariable(BindingVariables.commodity, this.viewModel);
                }

                PatternListView patternList;
                if (headBinding != null) {
                    patternList = headBinding.patternList;
                } else {
                    patternList = null;
                }

                // A screenshot tap passes the tapped URL to showScreenshot, which opens the image
                // viewer at that image.
                if (patternList != null) {
                    // 点击截图查看大图
                    patternList.setOnClickResultlistener(imageUrl -> {
                        showScreenshot(imageUrl);
                    });
                }


                View rootView = headBinding != null ? headBinding.getRoot() : null;

                // The header is added before the adapter is set on the list.
                if (rootView != null) {
                    AtHomeAdapter atHomeAdapter = homeAdapter;
                    if (atHomeAdapter != null) {
                        atHomeAdapter.addHeaderView(rootView);
                    }
                }

                detailRecyclerView.setAdapter(homeAdapter);
                CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
                if (commodityDetailsViewModel != null) {
                    // Passes the intent's isClinch value. A later change in goodsStatus only
                    // reaches loadDetails through http, not this setter.
                    commodityDetailsViewModel.setIsClinch(isClinch);
                }
                BaseQuickAdapter homeAdapter = this.homeAdapter;
                if (homeAdapter != null) {
                    homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                        onRecommendClick(adapter, view, position);
                    });
                }
            }
        }
    }

    /**
     * Routes a tapped related item by the current user's role. If the user is the seller, the item
     * opens in TransactionDetailsActivity with status "2" when unsold, or "4" plus orderNo when
     * sold. If the user is the buyer, it opens with status "1" and orderNo. Anyone else gets a new
     * CommodityDetailsActivity for that goods id. In all three cases this page finishes, so pages
     * replace each other instead of stacking.
     */
    private void onRecommendClick(final BaseQuickAdapter<?, ?> adapter, @NotNull View view, final int position) {

        final BaseQuickAdapter currentAdapter = this.homeAdapter;
        AtHomeBean atHomeBean = currentAdapter != null ? (AtHomeBean) currentAdapter.getItem(position) : null;
        // With no cached user, or no item at that position, the tap does nothing.
        final SystemUserCache userInfo = UserInfoCache.Companion.getInstance();
        Long userId = userInfo != null ? userInfo.id : null;
        if (atHomeBean == null || userId == null) {
            return;
        }
        if (atHomeBean.getUserId() == userId.longValue()) {

            // The target activity is named by a class name string.
            final Intent intent = new Intent().setClassName(CommodityDetailsActivity.this, "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity");
            intent.putExtra("id", String.valueOf(atHomeBean.getGoodsId()));
            if (TextUtils.isEmpty(atHomeBean.getClinchTime())) {
                intent.putExtra("status", "2");
            } else {
                intent.putExtra("orderNo", atHomeBean.getOrderNo());
                intent.putExtra("status", "4");
            }
            intent.putExtra("transactionIn", true);
            startActivity(intent);
        } else if (atHomeBean.getBuyUserId() == userId.longValue()) {
            final Intent intent = new Intent().setClassName(CommodityDetailsActivity.this, "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity");
            intent.putExtra("id", String.valueOf(atHomeBean.getGoodsId()));
            intent.putExtra("orderNo", atHomeBean.getOrderNo());
            intent.putExtra("status", "1");
            intent.putExtra("transactionIn", true);
            startActivity(intent);
        } else {
            final Intent intent = new Intent(CommodityDetailsActivity.this, CommodityDetailsActivity.class);
            intent.putExtra("id", String.valueOf(atHomeBean.getGoodsId()));
            intent.putExtra("is_clinch", !TextUtils.isEmpty(atHomeBean.getClinchTime()));
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void initViewModel() {
        // All three view models stay null until this runs, and every later use null-checks them.
        this.viewModel = this.getActivityViewModel(CommodityDetailsViewModel.class);
        this.guideViewModel = this.getActivityViewModel(TreasureGuideViewModel.class);
        this.atEnableVerifyVM = this.getActivityViewModel(AtEnableVerifyViewModel.class);
    }

    @Override
    public void loadData() {
        // The reminder config is requested only for logged-in users. Otherwise mGoodsDepreciate
        // keeps its initial 0, which equals FLAG_OFF.
        final SystemUserCache userInfo = UserInfoCache.Companion.getInstance();
        boolean isLogin = userInfo != null && userInfo.getLoginStatus();
        if (isLogin) {
            final AtEnableVerifyViewModel vm = this.atEnableVerifyVM;
            if (vm != null) {
                vm.getSystemConfig();
            }
        }
    }

    /**
     * Registers every LiveData against this activity's lifecycle and forwards each value to a
     * private handler, so no callback arrives after the page is destroyed.
     */
    @Override
    public void observe() {
        final CommodityDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final CommodityEventHandler eventHandler = viewModel.getEventHandler();
            if (eventHandler != null) {
                // Fires when the user chooses to stop reminders; onCancelReminder sends the cancel
                // request.
                final LiveData cancelReminderData = eventHandler.getCancelReminderData();
                if (cancelReminderData != null) {
                    cancelReminderData.observe(this, (Observer<Unit>) unit -> {
                        onCancelReminder(unit);
                    });
                }
            }
        }

        // 推荐列表
        final CommodityDetailsViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            final LiveData recommendData = viewModel2.getRecommendData();
            if (recommendData != null) {
                recommendData.observe(this, (Observer<GoodsRecommendBean>) goodsRecommendBean -> {
                    updateRecommend(goodsRecommendBean);
                });
            }
        }

        // 设置结果
        final CommodityDetailsViewModel viewModel3 = this.viewModel;
        if (viewModel3 != null) {
            final LiveData settingResult = viewModel3.getSettingResult();
            if (settingResult != null) {
                settingResult.observe(this, (Observer<Boolean>) it -> {
                    onSettingSaved(it);
                });
            }
        }

        // 接受详情数据
        final CommodityDetailsViewModel viewModel4 = this.viewModel;
        if (viewModel4 != null) {
            final LiveData detailsData = viewModel4.getDetailsData();
            if (detailsData != null) {
                detailsData.observe(this, (Observer<CommodityBean>) commodityBean -> {
                    onDetailsLoaded(commodityBean);
                });
            }
        }

        // 降价提醒
        final CommodityDetailsViewModel viewModel5 = this.viewModel;
        if (viewModel5 != null) {
            final CommodityEventHandler handler = viewModel5.getEventHandler();
            if (handler != null) {
                final LiveData priceDropData = handler.getPriceDropData();
                if (priceDropData != null) {
                    priceDropData.observe(this, (Observer<Unit>) unit -> {
                        onPriceDropClicked(unit);
                    });
                }
            }
        }

        final TreasureGuideViewModel guideViewModel = this.guideViewModel;
        if (guideViewModel != null) {
            final LiveData treasures = guideViewModel.getTreasures();
            if (treasures != null) {
                // An empty or null treasure list still reaches updateRelatedList, which then
                // attaches null.
                treasures.observe(this, (Observer<List<TakeTreasureBean>>) atHomeBeans -> {
                    updateRelatedList(atHomeBeans);
                });
            }
        }

        final AtEnableVerifyViewModel viewModel6 = this.atEnableVerifyVM;
        if (viewModel6 != null) {
            final LiveData goodsTransactionConfig = viewModel6.getGoodsTransactionConfig();
            if (goodsTransactionConfig != null) {
                // The server config only sets the initial toggle state. Switch results arrive
                // separately through goodsPriceStatus.
                goodsTransactionConfig.observe(this, (Observer<AccountTransactionVerifyBean>) accountTransactionVerifyBean -> {
                    onVerifyLoaded(accountTransactionVerifyBean);
                });
            }
        }

        final AtEnableVerifyViewModel vm = this.atEnableVerifyVM;
        if (vm != null) {
            final LiveData goodsPriceStatus = vm.getGoodsPriceStatus();
            if (goodsPriceStatus != null) {
                // Results of switchGoodsConfig from the dialog arrive here.
                goodsPriceStatus.observe(this, (Observer<Boolean>) it -> {
                    updateToggleState(it);
                });
            }
        }
    }


    /**
     * Every download update is forwarded to the base class. The header button refreshes only when
     * the update's appid matches the shown goods' appId. For example, appid 12 against goods appId
     * 10 is forwarded but not drawn.
     */
    @Override
    public int updateProgress(@NotNull Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        if (detailsBean != null) {
            CommodityDetailsViewModel viewModel = this.viewModel;

            boolean isEqual = false;
            if (viewModel != null) {
                CommodityEventHandler eventHandler = viewModel.getEventHandler();
                if (eventHandler != null) {
                    GoodsDetailsBean goodsDetails = eventHandler.getGoodsDetails();
                    if (goodsDetails != null) {
                        int appid = goodsDetails.getAppId();
                        isEqual = appInfo.getAppid() == appid;
                    }
                }
            }

            if (isEqual) {
                updateDownloadStatus(appInfo);
            }
        }
        return super.updateProgress(obj);
    }


    /**
     * Updates the header download button with the progress first, then the status.
     */
    private void updateDownloadStatus(AppInfo appInfo) {
        if (headBinding != null) {
            CommodityHeadBinding commodityHeadBinding = headBinding.commodityHeadItem;
            BmProgressButton bmProgressButton = commodityHeadBinding != null ? commodityHeadBinding.downloadButton : null;
            if (bmProgressButton != null) {
                bmProgressButton.updateProgress(appInfo.getProgress());
                bmProgressButton.updateStatus(appInfo);
            }
        }
    }

    /**
     * Sets the header button state. The handler's AppInfo is used when present, with status forced
     * to 2 if that package is installed. Otherwise, if the details carry an H5 package, the button
     * gets a fresh AppInfo with status 4 and no progress. If neither applies, the button is left
     * as it is.
     */
    private void setAppStatus() {
        AppInfo appInfo = null;

        AppPackageHEntity appPackageH5 = null;


        if (headBinding != null) {
            CommodityDetailsViewModel commodityDetailsViewModel = headBinding.getCommodity();
            if (commodityDetailsViewModel != null) {
                CommodityEventHandler commodityEventHandler = commodityDetailsViewModel.getEventHandler();
                appInfo = commodityEventHandler != null ? commodityEventHandler.getAppInfo() : null;
            }
        }

        if (appInfo != null) {
            // An installed package overrides the status to 2 before the button redraws.
            if (AppInstallChecker.isInstalled(this, appInfo.getApppackagename()))
                appInfo.setAppstatus(2);
            updateDownloadStatus(appInfo);
        } else {
            if (!ObjectUtils.Companion.isEmpty(detailsBean)) {
                ObjectUtils.Companion companion = ObjectUtils.Companion;
                if (detailsBean != null) {
                    appPackageH5 = detailsBean.getAppPackageH5();
                }
                if (!companion.isEmpty(appPackageH5)) {
                    appInfo = new AppInfo();
                    appInfo.setAppstatus(4);

                    if (headBinding != null) {
                        CommodityHeadBinding commodityHeadBinding = headBinding.commodityHeadItem;
                        if (commodityHeadBinding != null) {
                            BmProgressButton bmProgressButton = commodityHeadBinding.downloadButton;
                            if (bmProgressButton != null) {
                                bmProgressButton.updateStatus(appInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a details response. It shows the content, notifies the guide view model for a
     * positive gameId (cast to int), fills or hides the related list, then stores the details and
     * binds the header. In system mode it finally overrides the sale flags.
     */
    private void onDetailsLoaded(final CommodityBean response) {
        CommodityEventHandler eventHandler;
        if (this.mLoadSir != null) {
            this.mLoadSir.showSuccess();
        }
        if (this.gameId > 0) {
            final TreasureGuideViewModel guideViewModel = this.guideViewModel;
            if (guideViewModel != null) {
                guideViewModel.onPositionChanged((int) this.gameId);
            }
        }

        // Only a non-null empty list hides the section. A null list takes the else branch and
        // passes null to setNewInstance.
        final List<AtHomeBean> relGoodsList = response.getRelGoodsList();
        if (relGoodsList != null && relGoodsList.isEmpty()) {
            final CommodityDetailsViewModel viewModel = this.viewModel;

            eventHandler = null;
            if (viewModel != null) {
                eventHandler = viewModel.getEventHandler();
            }
            if (eventHandler != null) {
                eventHandler.setListVisibility(View.GONE);
            }
        } else {
            final BaseQuickAdapter homeAdapter = this.homeAdapter;
            if (homeAdapter != null) {
                final List<AtHomeBean> relGoodsList2 = response.getRelGoodsList();
                // The list is copied with toMutableList before the adapter receives it.
                homeAdapter.setNewInstance(relGoodsList2 != null ? CollectionsKt.toMutableList(relGoodsList2) : null);
            }
        }

        final GoodsDetailsBean goodsDetails = response.getGoodsDetails();
        if (goodsDetails != null) {
            this.detailsBean = goodsDetails;

            // Header screenshots are set only for a non-empty list. An empty list leaves the
            // previous pattern data in place.
            if (goodsDetails.getGoodsScreenshotsList() != null) {
                if (!goodsDetails.getGoodsScreenshotsList().isEmpty()) {
                    final List<ImageBean> goodsScreenshotsList = goodsDetails.getGoodsScreenshotsList();
                    if (goodsScreenshotsList != null) {
                        if (headBinding != null) {
                            PatternListView patternList = headBinding.patternList;
                            if (patternList != null) {
                                patternList.setPatternData(this, GoodsDetailsBean.Companion.getPatterns(goodsScreenshotsList));
                            }
                        }

                    }
                }
            }
            // bindData must run first because setAppStatus reads detailsBean and the handler's
            // data set there.
            this.bindData();
            this.setAppStatus();

        }
        // System-mode goods: the clinch flag and clinchStatus become true, setting success is
        // reset to false, the price becomes 0 and the system flag is raised. This overrides what
        // bindData set just above.
        if (isSystem) {
            CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
            if (commodityDetailsViewModel != null) {
                CommodityEventHandler eventHandler2 = commodityDetailsViewModel.getEventHandler();
                if (eventHandler2 != null) {
                    ObservableBoolean clinchFlag = eventHandler2.getClinchFlag();
                    if (clinchFlag != null) {
                        clinchFlag.set(isSystem);
                    }
                }
            }
            CommodityDetailsViewModel commodityDetailsViewModel2 = this.viewModel;
            if (commodityDetailsViewModel2 != null) {
                CommodityEventHandler eventHandler3 = commodityDetailsViewModel2.getEventHandler();
                if (eventHandler3 != null) {
                    eventHandler3.setSettingSuccess(false);
                }
            }
            CommodityDetailsViewModel commodityDetailsViewModel3 = this.viewModel;
            if (commodityDetailsViewModel3 != null) {
                ObservableField<Boolean> clinchStatus = commodityDetailsViewModel3.getClinchStatus();
                if (clinchStatus != null) {
                    clinchStatus.set(Boolean.valueOf(isSystem));
                }
            }
            CommodityDetailsViewModel commodityDetailsViewModel4 = this.viewModel;
            if (commodityDetailsViewModel4 != null) {
                commodityDetailsViewModel4.setIsSystem(isSystem);
            }
            CommodityDetailsViewModel commodityDetailsViewModel5 = this.viewModel;
            if (commodityDetailsViewModel5 != null) {
                commodityDetailsViewModel5.setPrice(0L);
            }
            CommodityDetailsViewModel commodityDetailsViewModel6 = this.viewModel;
            if (commodityDetailsViewModel6 != null) {
                ObservableBoolean systemFlag = commodityDetailsViewModel6.getSystemFlag();
                if (systemFlag != null) {
                    systemFlag.set(isSystem);
                }
            }
        }
    }

    /**
     * Opens the bottom reminder dialog with fixed title and hint texts and the formatted current
     * price. The toggle starts on only when mGoodsDepreciate equals FLAG_ON. Each click stores the
     * dialog in mDialog, so updateToggleState can later flip its toggle.
     */
    private void showExpectPriceDialog(final GoodsDetailsBean goodsDetailsBean) {
        DialogHelper.instance.showFlagBottom(this, "降价提醒设置", "同一商品一天内仅可设置降价一次！", getString(R.string.current_price,
                NumberFormatUtils.formatPrice(Long.valueOf(goodsDetailsBean.getPrice()))), NumberFormatUtils.formatPrice(Long.valueOf(goodsDetailsBean.getPrice())), this.mGoodsDepreciate == FLAG_ON, new PriceReminderDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(final @Nullable PriceReminderDialog dialog, final int type) {
                CommodityDetailsActivity.this.mDialog = dialog;
                switch (type) {
                    case PriceReminderDialog.BUTTON_CONFIRM: {
                        // Submits only a non-empty input. Both values are parsed to long with 0
                        // passed as the default. For example, shopId "12345" and input "88" call
                        // submitExpectPrice(12345, 88).
                        if (!TextUtils.isEmpty(dialog != null ? dialog.getEtInputText() : null)) {
                            final CommodityDetailsViewModel viewModel = CommodityDetailsActivity.this.viewModel;
                            if (viewModel != null) {
                                viewModel.submitExpectPrice(CommonUtils.parseLongOr(CommodityDetailsActivity.this.shopId, 0L), CommonUtils.parseLongOr(dialog != null ? dialog.getEtInputText() : null, 0L));
                            }
                            break;
                        }
                        break;
                    }
                    case PriceReminderDialog.BUTTON_OPEN_CONFIRM: {
                        final AtEnableVerifyViewModel atEnableVerifyVM = CommodityDetailsActivity.this.atEnableVerifyVM;
                        if (atEnableVerifyVM != null) {
                            // Opening or closing the reminder switch only sends the request. The
                            // toggle changes when goodsPriceStatus reports back.
                            atEnableVerifyVM.switchGoodsConfig(true, 0);
                            break;
                        }
                        break;
                    }
                    case PriceReminderDialog.BUTTON_CLOSE_CONFIRM: {
                        final AtEnableVerifyViewModel atEnableVerifyVM2 = CommodityDetailsActivity.this.atEnableVerifyVM;
                        if (atEnableVerifyVM2 != null) {
                            atEnableVerifyVM2.switchGoodsConfig(false, 0);
                            break;
                        }
                        break;
                    }
                }
            }
        }).show();
    }

    /**
     * Records an analytics event, then cancels the reminder for this shopId, parsed with 0 passed
     * as the default.
     */
    private void onCancelReminder(final Unit unit) {
        TalkingDataBuilder.onEventWithParam(CommodityDetailsActivity.this, "商品详情", "不再提醒");
        final CommodityDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.cancelPriceReminder(CommonUtils.parseLongOr(this.shopId, 0L));
        }
    }

    /**
     * Hands the delivered flag to the event handler. The toast text is the same for every value.
     */
    private void onSettingSaved(final Boolean success) {
        final CommodityDetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final CommodityEventHandler eventHandler = viewModel.getEventHandler();
            if (eventHandler != null) {
                eventHandler.setSettingSuccess(success);
            }
        }
        ToastHelper.INSTANCE.showToast(CommodityDetailsActivity.this, "设置成功~");
    }

    /**
     * A non-null bean with a view model sets the description (null becomes ""), the count and the
     * status. The Unit marker then ends the method. Every other case resets the recommendation to
     * "", FLAG_OFF and FLAG_OFF.
     */
    private final void updateRecommend(GoodsRecommendBean goodsRecommendBean) {
        if (goodsRecommendBean != null) {

            CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
            Unit kotlinUnit = null;

            if (commodityDetailsViewModel != null) {
                String recommendDesc = goodsRecommendBean.getRecommendDesc();
                commodityDetailsViewModel.setRecommend(recommendDesc != null ? recommendDesc : "", goodsRecommendBean.getRecommendCount(), goodsRecommendBean.getRecommendStatus());
                kotlinUnit = Unit.INSTANCE;
            }

            if (kotlinUnit != null) {
                return;
            }
        }
        CommodityDetailsViewModel commodityDetailsViewModel2 = this.viewModel;
        if (commodityDetailsViewModel2 != null) {
            commodityDetailsViewModel2.setRecommend("", FLAG_OFF, FLAG_OFF);
            Unit kotlinUnit2 = Unit.INSTANCE;
        }
    }

    /**
     * Records an analytics event, then stops when tokenIsFail reports true. Without details
     * nothing happens.
     */
    private void onPriceDropClicked(final Unit unit) {
        TalkingDataBuilder.onEventWithParam(CommodityDetailsActivity.this, "商品详情", "降价提醒");
        if (SystemUserCache.companion.tokenIsFail()) {
            return;
        }
        final GoodsDetailsBean detailsBean = this.detailsBean;
        if (detailsBean != null) {
            // The formatted price text is parsed as an int, with 0 passed as the default, and must
            // be strictly greater than MIN_PRICE. For example, "25" opens the dialog, while "1"
            // shows the lowest-price toast.
            if (CommonUtils.parseIntOr(NumberFormatUtils.formatPrice(Long.valueOf(detailsBean.getPrice())), 0) > MIN_PRICE) {
                this.showExpectPriceDialog(detailsBean);
            } else {
                ToastHelper.INSTANCE.showToast("商品已是最低价格，不能再议价~");
            }
        }
    }

    /**
     * Attaches null for an empty or missing list, otherwise the treasures themselves. Both paths
     * need homeAdapter and treasureGuideAttachView to exist.
     */
    private void updateRelatedList(List<TakeTreasureBean> treasures) {
        if ((treasures != null ? treasures.size() : 0) <= 0) {
            AtHomeAdapter atHomeAdapter = this.homeAdapter;
            if (atHomeAdapter != null) {
                if (treasureGuideAttachView != null) {
                    treasureGuideAttachView.attach(atHomeAdapter, (List<TakeTreasureBean>) null);
                }
            }
        } else {
            AtHomeAdapter atHomeAdapter2 = this.homeAdapter;
            if (atHomeAdapter2 != null) {
                if (treasureGuideAttachView != null) {
                    treasureGuideAttachView.attach(atHomeAdapter2, treasures);
                }
            }
        }
    }

    /**
     * A null status is ignored. Because mDialog is assigned only inside the dialog's click
     * callback, nothing changes, including mGoodsDepreciate, until a dialog has reported a click.
     */
    private void updateToggleState(Boolean bool) {

        if (bool == null) {
            return;
        }

        final PriceReminderDialog priceReminderDialog = this.mDialog;
        ToggleButton priceCheck = priceReminderDialog != null ? priceReminderDialog.getPriceCheck() : null;
        if (priceCheck != null) {
            if (bool) {
                this.mGoodsDepreciate = FLAG_ON;
                priceCheck.setToggleOn();
            } else {
                this.mGoodsDepreciate = FLAG_OFF;
                priceCheck.setToggleOff();
            }
        }
    }

    /**
     * Replaces mGoodsDepreciate with the server's value as is.
     */
    private void onVerifyLoaded(AccountTransactionVerifyBean accountTransactionVerifyBean) {
        this.mGoodsDepreciate = accountTransactionVerifyBean.getGoodsDepreciate();
    }

    /**
     * Asks for the trading status of shopId. On success, status "4" marks the goods sold and "5"
     * marks system mode; any other status clears both, and details are then loaded. On failure it
     * shows the error view when a network is connected, and the no-network view otherwise.
     */
    private void goodsStatus() {
        CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
        if (commodityDetailsViewModel != null) {
            commodityDetailsViewModel.observeTradingStatus(this.shopId, new Function1<TradingCommodityInfo, Unit>() {
                @Override
                public Unit invoke(@NotNull TradingCommodityInfo tradingCommodityInfo) {

                    isClinch = TextUtils.equals("4", tradingCommodityInfo.getStatus());
                    isSystem = TextUtils.equals("5", tradingCommodityInfo.getStatus());
                    http();
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (NetworkUtils.isConnected()) {
                        LoadService mLoadSir = CommodityDetailsActivity.this.getMLoadSir();
                        if (mLoadSir != null) {
                            mLoadSir.showCallback(ErrorCallback.class);
                        }
                    } else {
                        LoadService mLoadSir2 = CommodityDetailsActivity.this.getMLoadSir();
                        if (mLoadSir2 != null) {
                            mLoadSir2.showCallback(NoNetworkCallback.class);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Resets paging before each load, so every resume or retry starts from the first page with the
     * current isClinch and shopId.
     */
    private void http() {
        CommodityDetailsViewModel commodityDetailsViewModel = this.viewModel;
        if (commodityDetailsViewModel != null) {
            commodityDetailsViewModel.resetPage();
        }

        CommodityDetailsViewModel commodityDetailsViewModel2 = this.viewModel;
        if (commodityDetailsViewModel2 != null) {
            commodityDetailsViewModel2.loadDetails(this.isClinch, this.shopId);
        }

    }

    /**
     * Builds bigImageUrlList once from the screenshot URLs, skipping null ones, then opens the
     * viewer at the tapped URL's index. For example, with [a, b, c] a tap on b opens index 1. A
     * throwaway ImageView serves as the source view for the popup's transition.
     */
    private void showScreenshot(final String imageUrl) {
        if (bigImageUrlList.size() <= 0) {
            GoodsDetailsBean goodsDetailsBean = detailsBean;
            if (goodsDetailsBean != null) {
                List<ImageBean> goodsScreenshotsList = goodsDetailsBean.getGoodsScreenshotsList();
                if (goodsScreenshotsList != null) {
                    for (ImageBean e : goodsScreenshotsList) {
                        String image_url = e.getImage_url();
                        if (image_url != null) {
                            bigImageUrlList.add(image_url);
                        }
                    }
                }
            }
        }
        int indexOf = bigImageUrlList.indexOf(imageUrl);

        ImageView imageView = new ImageView(this);
        DialogHelper.instance.showImageViewer(this, imageView, indexOf, bigImageUrlList, new Function2<ImageViewerPopupView, Integer, Unit>() {
            @Override
            public Unit invoke(@NotNull ImageViewerPopupView imageViewerPopupView, Integer num) {
                imageViewerPopupView.updateSrcView(imageView);
                return Unit.INSTANCE;
            }

        }, new SmartGlideImageLoader()).show();
    }

    /**
     * Used inside goodsStatus's anonymous failure callback to reach the LoadSir wrapper.
     */
    @Nullable
    public final LoadService<?> getMLoadSir() {
        return this.mLoadSir;
    }

    public final void setMLoadSir(@Nullable LoadService<?> loadService) {
        this.mLoadSir = loadService;
    }

    @Nullable
    public final CommodityDetailsHeadBinding getHeadBinding() {
        return this.headBinding;
    }

    /**
     * Replacing the header here does not re-add it to the adapter.
     */
    public final void setHeadBinding(@Nullable CommodityDetailsHeadBinding commodityDetailsHeadBinding) {
        this.headBinding = commodityDetailsHeadBinding;
    }

    /**
     * Created in initView around the coordinator layout. It is null before that, and callers check
     * it.
     */
    @Nullable
    public LoadService<?> mLoadSir;
    /**
     * Filled only by the first showScreenshot call and reused after that.
     */
    @NotNull
    public final List<String> bigImageUrlList = new ArrayList<>();

    /**
     * The last reminder dialog that reported a click. updateToggleState flips its toggle.
     */
    @Nullable
    public PriceReminderDialog mDialog;
    /**
     * Created in initView and used by updateRelatedList to attach treasures to homeAdapter.
     */
    @Nullable
    public TreasureGuideAttachView treasureGuideAttachView;
    /**
     * The latest details from onDetailsLoaded. It stays null until the first successful load, so
     * price and download actions do nothing before then.
     */
    @Nullable
    public GoodsDetailsBean detailsBean;

    /**
     * The "system" extra. It chooses goodsStatus over http on resume and on retry.
     */
    public boolean isClosed;

    public static final int DEFAULT_VALUE = 0;
    /** 降价提醒开关：开、关 */
    private static final int FLAG_ON = 1;
    /**
     * FLAG_OFF equals the int default, so mGoodsDepreciate starts off.
     */
    private static final int FLAG_OFF = 0;
    /** 最低可议价的价格（元） */
    private static final int MIN_PRICE = 1;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Gson 解析活动配置所用的类型
    public static class MapTypeToken extends TypeToken<Map<String, String>> {
    }
}
