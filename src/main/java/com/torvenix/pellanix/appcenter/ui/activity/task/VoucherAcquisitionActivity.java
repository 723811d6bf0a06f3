/*
 * Lists the vouchers of one game and lets the user collect them one at a time or all at once for a
 * selected child user. When the game has no child users, it offers to download, start or open the
 * game instead. initView reads the game ids and the H5 flag from the intent; loadData builds the
 * list, the loading view and the app-info request; observe wires the view model's LiveData to the
 * screen. refresh re-queries the list and is called from onResume, the retry view, the picker and
 * after a successful collect. Its observer rebuilds the collect-all flags, the child-user list and
 * the default childUserId that the click handlers later send.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.core.modules.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import app.ui.binding.ActivityVoucherAcquisitionBinding;
import app.center.adapter.VoucherAcquisitionAdapter;
import app.center.dialog.SelectTrumpetDialog;
import app.viewmodel.task.VoucherAcquisitionVM;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity;
import noop.NoOpHelper;
import permission.AllFilesAccessUtils;
import app.util.ArouterUtils;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;
import app.download.util.DownloadTaskHelper;
import app.downloader.DownloadManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 领取代金券
 */
@Route(path = "/appCenter/VoucherAcquisitionActivity")
public final class VoucherAcquisitionActivity extends BmBaseActivity<ActivityVoucherAcquisitionBinding> implements OnItemChildClickListener {

    /**
     * Child users from the last voucher response; handed to the picker dialog only when more than
     * AppConfig.ONE exist.
     */
    private List<ChildUsersBean> childUsers;

    /**
     * Size of childUsers, or AppConfig.ZERO when the response had none. Both collect paths compare
     * it to AppConfig.ZERO to choose between sending a request and calling checkGameInstall.
     */
    private int childUsersNum;

    /**
     * Package-private so TrumpetSelectAction can set it. refresh and both collect requests send it
     * as childUserId. It is filled from the first child user only while it is still 0, so a picker
     * selection survives later refreshes.
     */
    int childUserId;

    /**
     * Wraps the voucher RecyclerView so it can switch between loading, error, no-network, empty
     * and success views; it is created once in loadData.
     */
    @Nullable
    private LoadService<?> loadService;

    /**
     * True when the last list had a voucher with receive status 0; lets collect-all send
     * receiveWhole.
     */
    private boolean mFlag;

    /**
     * True when the last list had a status 2 voucher before the scan stopped. Collect-all uses it
     * only when mFlag is false, to show the upgrade dialog.
     */
    private boolean mFlagVip;

    @Nullable
    private VipAllPrivilegeViewModel allPrivilegeViewModel;

    @Nullable
    private VoucherAcquisitionVM viewModel;

    @Nullable
    private VoucherAcquisitionAdapter mAdapter;
    //传递进来的值
    @Nullable
    private String taurusGameId;
    /**
     * Intent extra used only to request the app details; the voucher requests send taurusGameId
     * instead.
     */
    @Nullable
    private String appId;

    /**
     * App details from the app-info response. They feed appInfo() and supply the app id passed to
     * the H5 web view.
     */
    @Nullable
    private AppEntity app;
    /**
     * Android package from the same response. Its package name decides which dialog
     * checkGameInstall shows, and it supplies the download URL and version to appInfo().
     */
    @Nullable
    private AppPackageEntity appPackage;
    /**
     * Intent extra. When it equals "h5_game_page", the app-info request sends includes=h5 and both
     * game dialogs take the H5 play path.
     */
    @Nullable
    private String mH5GameFlag;
    /**
     * H5 package whose play URL is opened in a web view on the H5 path.
     */
    @Nullable
    private AppPackageHEntity mAppPackageH5;
    /**
     * Backing list given to the adapter when loadData creates it.
     */
    @NotNull
    private final List<AppExclusivesBean> mData = new ArrayList<>();


    /**
     * Sets the action bar title, colours and back icon. The back button calls finish and the right
     * title opens the coupon package route. Nothing is wired when the binding or its action bar is
     * null.
     */
    private void initActionBar() {
        ActivityVoucherAcquisitionBinding binding = getBinding();
        BamenActionBar actionBar = binding != null ? binding.actionBar : null;
        if (actionBar != null) {
            //设置字体、颜色
            actionBar.setMiddleTitle(R.string.voucher_acquisition, "#000000");
            actionBar.setRightTitle(R.string.card_wrap_title, "#000000");
            //设置actionBar背景色
            actionBar.setActionBarBackgroundColor("#ffffff");
            //返回键
            actionBar.setBackBtnResource(R.drawable.back_black);

            ImageButton backBtn = actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(v -> finish());
            }
            //我的代金券
            TextView rightTitle = actionBar.getRightTitle();
            if (rightTitle != null) {
                rightTitle.setOnClickListener(v ->
                        ArouterUtils.INSTANCE.navigateTo("/userCenter/CouponPackageActivity")
                );
            }
        }
    }

    @Override
    public void initView() {
        initActionBar();
        // A missing extra leaves the field null; refresh and receiveWhole then send an empty
        // appId.
        taurusGameId = getIntent().getStringExtra("taurusGameId");
        appId = getIntent().getStringExtra("appId");
        mH5GameFlag = getIntent().getStringExtra("h5_game_page");
    }

    @Override
    public void initViewModel() {
        viewModel = getActivityViewModel(VoucherAcquisitionVM.class);
        allPrivilegeViewModel = getActivityViewModel(VipAllPrivilegeViewModel.class);
    }

    @Override
    public void loadData() {
        //初始化布局
        ActivityVoucherAcquisitionBinding binding = getBinding();
        // The list setup runs only when the binding has the voucher list; without it, no adapter
        // or load service is created and the load-service calls later do nothing.
        RecyclerView rvList = binding != null ? binding.voucherList : null;
        if (rvList != null) {
            mAdapter = new VoucherAcquisitionAdapter(mData);
            if (mAdapter != null) {
                // Only the tv_receive child view reports clicks to onItemChildClick.
                mAdapter.addChildClickViewIds(new int[]{R.id.tv_receive});
            }
            if (mAdapter != null) {
                mAdapter.setOnItemChildClickListener(this);
            }
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(mAdapter);

            // Registered only once. Its reload callback shows the loading view again and
            // re-queries through refresh.
            if (loadService == null)
                loadService = LoadSir.getDefault().register(rvList, view -> {
                    if (loadService != null)
                        loadService.showCallback(LoadingCallback.class);
                    refresh();
                });
            // Loading stays visible until the voucher observer calls showSuccess or the error
            // observer swaps in another callback.
            if (loadService != null)
                loadService.showCallback(LoadingCallback.class);
        }
        if (allPrivilegeViewModel != null)
            allPrivilegeViewModel.loadAllPrivilege();

        TextView emptyText = getBinding() != null ? getBinding().emptyText : null;
        if (emptyText != null) {
            // Clicks within 1000 ms of the previous one are ignored. The picker opens only with
            // more than AppConfig.ONE child users, so with zero or one a click does nothing.
            ViewClickUtils.clickNoRepeat(emptyText, 1000L, view -> {
                if (AppConfig.ONE < childUsersNum) {
                    if (null != childUsers) {
                        SelectTrumpetDialog.Companion.newInstance(this, true, childUsers,
                                new TrumpetSelectAction(VoucherAcquisitionActivity.this)).
                                show();
                    }
                }
                // The click handler is a Kotlin function type, so it returns Unit.
                return Unit.INSTANCE;
            });
        }

        // App details are requested only when an appId extra is present. Without them, app and
        // appPackage stay null and appInfo() builds from nulls and zeros.
        if (!TextUtils.isEmpty(appId)) {
            Map<String, Object> map = RequestParams.getObjectParams(this);
            map.put("appId", CommonUtils.parseLongOr(appId, 0L));
            // The current time goes out as resultVersion, so each request carries a different
            // value.
            map.put("resultVersion", System.currentTimeMillis());
            // Comparing from the constant keeps a null flag from throwing; a null flag sends
            // includes=android.
            if ("h5_game_page".equals(mH5GameFlag))
                map.put("includes", "h5");
            else
                map.put("includes", "android");
            if (viewModel != null)
                viewModel.getByIdAppInfo(map);
        }
    }

    @Override
    public void observe() {
        //一键领取
        if (viewModel != null && viewModel.getOneKeyCollectionLivData() != null)
            viewModel.getOneKeyCollectionLivData().observe(this, unit -> {
                // A signed-out user is sent to sign in instead of collecting.
                if (UserInfoCache.companion.needLogin()) return;
                // With child users, collect-all reads the flags set by the voucher observer. If
                // mFlag is set, it sends receiveWhole for the selected child user; otherwise, if
                // mFlagVip is set, it shows the upgrade dialog; with neither, nothing happens.
                // With no child users, it calls checkGameInstall.
                if (AppConfig.ZERO < childUsersNum) {
                    if (null != mAdapter && null != mAdapter.getData()) {
                        if (mFlag) {
                            Map<String, Object> map = RequestParams.getObjectParams(this);
                            // A null taurusGameId is sent as an empty string, the same as refresh
                            // does.
                            map.put("appId", null == taurusGameId ? "" : taurusGameId);
                            map.put("childUserId", childUserId);
                            if (null != viewModel)
                                viewModel.receiveWhole(map);
                        } else if (mFlagVip) {
                            if (null != allPrivilegeViewModel)
                                allPrivilegeViewModel.showUpgradeDialog(this);
                        }
                    }
                } else {
                    checkGameInstall();
                }
            });

        //获取游戏的所有代金卷
        if (viewModel != null && viewModel.getGameVouchers() != null)
            viewModel.getGameVouchers().observe(this, vouchers -> {
                // A null payload shows the empty message instead. A non-null payload first clears
                // both flags, so they reflect only this list.
                if (vouchers != null) {
                    mFlag = false;
                    mFlagVip = false;
                    if (null != loadService) loadService.showSuccess();

                    if (null != mAdapter)
                        mAdapter.setList(vouchers.getAppExclusives());

                    // Scans in order and stops at the first status 0 voucher, giving the button
                    // the theme background and making it visible. A status 2 voucher seen earlier
                    // sets mFlagVip with a grey background. Example: statuses [1, 2, 0]: 1 hides
                    // the button, 2 shows it grey, 0 shows it themed and stops the scan.
                    if (null != vouchers.getAppExclusives()) {
                        for (AppExclusivesBean exclusive : vouchers.getAppExclusives()) {
                            if (0 == exclusive.getReceiveStatus()) {
                                mFlag = true;
                                if (null != getBinding() && null != getBinding().acquireButton)
                                    getBinding().acquireButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_color_theme_r22));
                                if (null != getBinding() && null != getBinding().acquireButton)
                                    getBinding().acquireButton.setVisibility(View.VISIBLE);
                                break;
                            } else if (2 == exclusive.getReceiveStatus()) {
                                mFlagVip = true;
                                if (null != getBinding() && null != getBinding().acquireButton)
                                    getBinding().acquireButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bm_shape_bg_color_c4c4c4_r22));
                                if (null != getBinding() && null != getBinding().acquireButton)
                                    getBinding().acquireButton.setVisibility(View.VISIBLE);
                            }
                            // Runs after each voucher that does not stop the scan, so the button
                            // stays hidden until a status 0 or 2 voucher appears. An empty or null
                            // list leaves the button's visibility unchanged.
                            if (!mFlag && !mFlagVip && null != getBinding() && null != getBinding().acquireButton)
                                getBinding().acquireButton.setVisibility(View.GONE);
                        }
                    }
                    // The count and the list are replaced on every response, even after a picker
                    // selection.
                    childUsersNum = null != vouchers.getAppExclusiveChildUsers() ? vouchers.getAppExclusiveChildUsers().size() : AppConfig.ZERO;
                    childUsers = vouchers.getAppExclusiveChildUsers();
                    // Only an unset id (0) takes the first child user's id, or AppConfig.ZERO when
                    // there is none. The hint text is also written only here, so after a selection
                    // it keeps the name TrumpetSelectAction wrote.
                    if (0 == childUserId) {
                        childUserId = null != vouchers.getAppExclusiveChildUsers() && !vouchers.getAppExclusiveChildUsers().isEmpty() && null != vouchers.getAppExclusiveChildUsers().get(0) ? vouchers.getAppExclusiveChildUsers().get(0).getChildUserId() : AppConfig.ZERO;
                        // With zero users the hint is no_trumpet_tips; with one, only_one_trumpet
                        // with that user's name; with more, multiple_trumpets with the first
                        // user's name, which the picker can later replace.
                        if (AppConfig.ZERO == childUsersNum) {
                            if (null != getBinding() && null != getBinding().emptyText)
                                getBinding().emptyText.setText(getString(R.string.no_trumpet_tips));
                        } else if (AppConfig.ONE == childUsersNum) {
                            if (null != getBinding() && null != getBinding().emptyText)
                                getBinding().emptyText.setText(CommonUtils.INSTANCE.toSpanned(String.format(getString(R.string.only_one_trumpet), null != vouchers.getAppExclusiveChildUsers() && null != vouchers.getAppExclusiveChildUsers().get(0) ? vouchers.getAppExclusiveChildUsers().get(0).getChildUserName() : null)));

                        } else {
                            if (null != getBinding() && null != getBinding().emptyText)
                                getBinding().emptyText.setText(CommonUtils.INSTANCE.toSpanned(String.format(getString(R.string.multiple_trumpets), null != vouchers.getAppExclusiveChildUsers() && null != vouchers.getAppExclusiveChildUsers().get(0) ? vouchers.getAppExclusiveChildUsers().get(0).getChildUserName() : null)));
                        }
                    }
                    // The hint is made visible for any non-null response, including one with no
                    // child users.
                    if (null != getBinding() && null != getBinding().emptyText)
                        getBinding().emptyText.setVisibility(View.VISIBLE);
                } else
                    LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "暂无代金券", R.drawable.no_data_page);
            });

        if (viewModel != null && viewModel.getErrorMsg() != null)
            viewModel.getErrorMsg().observe(this, message -> {
                // Any error payload replaces the whole list area: the no-network view when
                // offline, otherwise the error view. Both have a reload that calls refresh.
                if (!NetworkUtils.networkStatus.isNetworkConnected()) {
                    if (loadService != null)
                        loadService.showCallback(NoNetworkCallback.class);
                } else {
                    if (loadService != null)
                        loadService.showCallback(ErrorCallback.class);
                }
            });

        if (viewModel != null && viewModel.getErrorLiveData() != null)
            viewModel.getErrorLiveData().observe(this, msg -> {
                // Null or empty messages are ignored; anything else is shown as a toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showToast(this, msg);
                }
            });

        if (viewModel != null && viewModel.getFlag() != null)
            viewModel.getFlag().observe(this, aBoolean -> {
                // A true value hides the collect-all button. The success toast and refresh run for
                // both values, and the refreshed list sets the button again.
                if (aBoolean) {
                    if (null != getBinding() && null != getBinding().acquireButton) {
                        getBinding().acquireButton.setVisibility(View.GONE);
                    }
                }
                ToastHelper.showToast(this, "领取成功，可在“卡券包”中查看~");
                refresh();
            });

        if (viewModel != null && viewModel.getAppInfo() != null)
            viewModel.getAppInfo().observe(this, appInfoEntity -> {
                // A null payload keeps the previous app fields.
                if (null != appInfoEntity) {
                    app = appInfoEntity.getApp();
                    appPackage = appInfoEntity.getAndroidPackage();
                    mAppPackageH5 = appInfoEntity.getAppPackageH5();
                }
            });
    }

    /**
     * Sends taurusGameId and the current childUserId. exclusiveList is used only when a cached
     * user reports a login status; otherwise exclusiveListNotLogin is used. Nothing is sent while
     * viewModel is still null.
     */
    void refresh() {
        Map<String, Object> map = RequestParams.getObjectParams(this);
        map.put("appId", taurusGameId == null ? "" : taurusGameId);
        map.put("childUserId", childUserId);
        SystemUserCache userInfo = UserInfoCache.companion.getUserInfo();
        boolean loginStatus = false;
        if(userInfo != null && userInfo.getLoginStatus()){
            loginStatus = true;
        }
        if (loginStatus) {
            if (viewModel != null)
                viewModel.exclusiveList(map);
        } else {
            if (viewModel != null)
                viewModel.exclusiveListNotLogin(map);
        }
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        if (view.getId() == R.id.tv_receive) {
            // Returns early while needLogin() is true, before the voucher is looked up.
            if (UserInfoCache.companion.needLogin()) return;
            // position indexes the adapter's current data. A null adapter or null data leaves both
            // exclusive and its status null.
            AppExclusivesBean exclusive = null != mAdapter && null != mAdapter.getData() ? (AppExclusivesBean) mAdapter.getData().get(position) : null;
            Integer receiveStatus = null != exclusive ? exclusive.getReceiveStatus() : null;
            // Checks status 2 first, which opens the upgrade dialog; then 1, which opens the
            // coupon package; then 3, which shows the already-collected toast. Any other status,
            // null included, collects. Example: status 0 with two child users sends
            // receiveVouchers with this voucher's id and childUserId; with no child users, it
            // calls checkGameInstall.
            if (null == receiveStatus || 2 != receiveStatus) {
                if (null == receiveStatus || 1 != receiveStatus) {
                    if (null == receiveStatus || 3 != receiveStatus) {
                        if (AppConfig.ZERO < childUsersNum) {
                            Map<String, Object> map = RequestParams.getObjectParams(this);
                            // A null exclusive sends voucherId 0.
                            map.put("voucherId", null != exclusive ? exclusive.getId() : 0);
                            map.put("childUserId", childUserId);
                            if (null != viewModel)
                                viewModel.receiveVouchers(map);
                        } else {
                            checkGameInstall();
                        }
                    } else ToastHelper.showToast(this, "您已领取过一张券，请先使用后或过期后再领取~");
                } else ArouterUtils.INSTANCE.navigateTo("/userCenter/CouponPackageActivity");
            } else {
                if (null != allPrivilegeViewModel)
                    allPrivilegeViewModel.showUpgradeDialog(this);
            }
        }
    }

    /**
     * 显示创建小号的弹窗
     */
    private void checkGameInstall() {
        // Uses the download dialog only when the package is not installed and NoOpHelper reports
        // it not enabled; otherwise it uses the start dialog. The two dialogs differ in the native
        // button text and in the action built for the native path.
        if ((!DownloadManager.isInstalled(this, appPackage != null ? appPackage.getPackageName() : null)) && ((!NoOpHelper.instance.isEnabled(appPackage != null ? appPackage.getPackageName() : null)))) {
            DialogHelper.showWarmDialog(
                    this,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    "h5_game_page".equals(mH5GameFlag) ? getString(R.string.start_to_play) : getString(R.string.download_game),
                    new CommonDialog.DialogClickListener() {
                        @Override
                        public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                            // Only which == 3 acts; any other value does nothing here.
                            if (3 == which) {
                                if ("h5_game_page".equals(mH5GameFlag)) {
                                    // The H5 path opens the play URL only when the H5 package is
                                    // non-empty and has a URL. It passes the app id, or 0 when app
                                    // is null; otherwise the click does nothing.
                                    if (!ObjectUtils.Companion.isEmpty(mAppPackageH5) && !TextUtils.isEmpty(mAppPackageH5 != null ? mAppPackageH5.getPlaySwitchDownloadUrl() : null))
                                        PageJumpRouter.INSTANCE.openWebViewAndNotify(
                                                VoucherAcquisitionActivity.this,
                                                mAppPackageH5 == null ? null : mAppPackageH5.getPlaySwitchDownloadUrl(),
                                                app == null ? 0 : app.getId(), ""
                                        );
                                } else {
                                    final AppInfo appInfo = appInfo(); //初始化AppInfo
                                    // A freshly built AppInfo in state 2 shows the downloadhint
                                    // toast and returns before any download request.
                                    if (appInfo.getState() == 2) {
                                        ToastHelper.showToast(
                                                VoucherAcquisitionActivity.this,
                                                getString(R.string.downloadhint)
                                        );
                                        return;
                                    }

                                    // Hands this activity and an InstallAndFinishAction to
                                    // AllFilesAccessUtils. When invoked, that action calls
                                    // reportAndStartDownload and then finishes this screen.
                                    AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance, VoucherAcquisitionActivity.this, new InstallAndFinishAction(VoucherAcquisitionActivity.this, appInfo), null, 4, null);
                                }
                            }
                        }
                    }
            ).show();

        } else {
            DialogHelper.showWarmDialog(
                    this,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    "h5_game_page".equals(mH5GameFlag) ? getString(R.string.start_to_play) : getString(R.string.start_game),
                    new CommonDialog.DialogClickListener() {
                        @Override
                        public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                            if (3 == which) {
                                // Same H5 handling as in the download dialog.
                                if ("h5_game_page".equals(mH5GameFlag)) {
                                    if (!ObjectUtils.Companion.isEmpty(mAppPackageH5) && !TextUtils.isEmpty(mAppPackageH5 != null ? mAppPackageH5.getPlaySwitchDownloadUrl() : null))
                                        PageJumpRouter.INSTANCE.openWebViewAndNotify(
                                                VoucherAcquisitionActivity.this,
                                                mAppPackageH5 == null ? null : mAppPackageH5.getPlaySwitchDownloadUrl(),
                                                app == null ? 0 : app.getId(), ""
                                        );
                                } else {
                                    final AppInfo appInfo = appInfo();
                                    // This path sets app status 2 and skips the state check of the
                                    // download dialog. InstallGameAction then leaves this screen
                                    // open.
                                    appInfo.setAppstatus(2);

                                    AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance, VoucherAcquisitionActivity.this, new InstallGameAction(VoucherAcquisitionActivity.this, appInfo), null, 4, null);
                                }
                            }
                        }
                    }
            ).show();
        }
    }

    /**
     * 构建AppInfo用于下载
     */
    private AppInfo appInfo() {
        // Copies the app and package fields into a new DownloadInfo, using null or 0 while the app
        // details have not arrived, then converts it with DownloadTaskHelper.toAppInfo. Each call
        // builds a new object.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(appPackage != null ? appPackage.getDownloadUrl() : null);
        downloadInfo.setAppName(app != null ? app.getName() : null);
        downloadInfo.setMasterName(app != null ? app.getMasterName() : null);
        downloadInfo.setNameSuffix(app != null ? app.getNameSuffix() : null);
        downloadInfo.setIcon(app != null ? app.getIcon() : null);
        downloadInfo.setAppId(app != null ? app.getId() : 0L);
        downloadInfo.setPackageName(appPackage != null ? appPackage.getPackageName() : null);
        downloadInfo.setVersionCode(appPackage != null ? appPackage.getVersionCode() : null);
        // The sign is set to the literal "0" on every build.
        downloadInfo.setSign("0");
        downloadInfo.setVersionStr(appPackage != null ? appPackage.getVersion() : null);
        //顺便增加上应用的类别id
        downloadInfo.setCategoryId(app != null ? app.getCategoryId() : 0);
        downloadInfo.setAntiAddictionGameFlag(app != null ? app.getAntiAddictionGameFlag() : 0);
        downloadInfo.setSecondPlay(app != null ? app.getSupportSecondPlay() : 0);
        downloadInfo.setNeedNetwork(app != null ? app.getNeedNetwork() : 0);
        downloadInfo.setGameAgeAppropriate(app != null ? app.getAgeRating() : 0);

        AppInfo appInfo = DownloadTaskHelper.toAppInfo(downloadInfo);

        return appInfo;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the screen resumes.
        refresh();
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_voucher_acquisition;
    }

    @NotNull
    @Override
    public String getClassName() {
        // Reuses the string that initActionBar shows as the title.
        return getString(R.string.voucher_acquisition);
    }

    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The view model is bound both as the config's view model and under BR.handlerId. Both are
        // null if initViewModel has not run yet.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), viewModel);
        bindingConfig.addBinding(BR.handlerId, viewModel);

        return bindingConfig;
    }
}
