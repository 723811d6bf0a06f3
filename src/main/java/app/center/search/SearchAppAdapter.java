/*
 * Backs the search result list. Each row binds an app card, an optional nested history-version
 * list, an action button chosen from the entry's data, and activity and voucher tags. convert
 * records each app's adapter position in positionMap and each nested history adapter in
 * adapterMap, both keyed by app id. updateDownloadInfo and notifyDownloadChanged use these maps to
 * route an AppInfo: by appid to a row refresh, which the payload convert applies to the button,
 * and by identification to the matching history adapter. Download clicks go through
 * DownloadButtonClickListener, which calls back startDown; reservation clicks go to the owner's
 * reserveCallBack. setCode and setTdTitle are read at bind and click time, so they should be set
 * before rows bind.
 */
package app.center.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo;
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription;
import com.torvenix.pellanix.basecommons.bean.ToolAppCircleEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.center.adapter.AppHistoryVersionAdapter;
import app.core.base.config.AppConfig;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import app.home.callback.SafeClickListener;
import app.util.ArouterUtils;
import app.util.PageJumpRouter;
import app.util.QqGameLauncher;
import app.util.TalkingDataBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import noop.NoOpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchAppAdapter extends BaseQuickAdapter<AppInfoEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Maps app id to adapter position, header count included. Entries are written only in convert,
     * so an app whose row has never bound gets no targeted refresh.
     */
    private final ConcurrentHashMap<Long, Integer> positionMap = new ConcurrentHashMap<>();
    private String searchCode;
    private String tdTitle;
    /**
     * Maps app id to the history adapter made for that row. The entry is overwritten each time the
     * row rebinds, and lookups use AppInfo.getIdentification().
     */
    private final HashMap<Integer, BaseQuickAdapter<AppInfoEntity, BaseViewHolder>> adapterMap = new HashMap<>();

    /**
     * Holds only the most recently created history adapter; per-row lookups go through adapterMap
     * instead.
     */
    private AppHistoryVersionAdapter historyAdapter;
    /**
     * When a reservation button is clicked, receives the app id as text, the app name, the
     * subscription and the item position. If unset, the click does nothing.
     */
    @Nullable
    private Function4<? super String, ? super String, ? super NewAppSubscription, ? super Integer, Unit> reserveCallBack;

    public SearchAppAdapter(@Nullable List<AppInfoEntity> data) {
        super(R.layout.item_game_search, data);
    }

    @Nullable
    public final Function4<String, String, NewAppSubscription, Integer, Unit> getReserveCallBack() {
        // Unchecked cast from the wildcard-typed field; the same object is returned.
        return (Function4<String, String, NewAppSubscription, Integer, Unit>) reserveCallBack;
    }

    public final void setReserveCallBack(@Nullable Function4<? super String, ? super String, ? super NewAppSubscription, ? super Integer, Unit> reserveCallBack) {
        this.reserveCallBack = reserveCallBack;
    }

    /**
     * 更新下载状态（列表项标题+历史版本列表项，二合一）
     */
    public final void updateDownloadInfo(@Nullable AppInfo info) {
        // A state of -1 or an appstatus of 2 redraws the whole list. Any other value sends info as
        // a payload to that single row, which the three-argument convert applies to the button.
        if (info != null && positionMap.containsKey(info.getAppid())) {
            Integer itemPositionInt = positionMap.get(info.getAppid());

            if (info.getState() == -1 || info.getAppstatus() == 2) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(itemPositionInt != null ? itemPositionInt : 0, info);
            }
        }
        // Without a registered history adapter for this identification, nothing more is updated.
        if (info == null || !adapterMap.containsKey(info.getIdentification())) {
            return;
        }
        Object myItemAdapter = adapterMap.get(info.getIdentification());

        // The instanceof test also rules out null.
        if (myItemAdapter instanceof AppHistoryVersionAdapter) {

            Object adapter = (AppHistoryVersionAdapter) myItemAdapter;
            if (adapter != null) {

                ((AppHistoryVersionAdapter) adapter).updateDownloadInfo(info);
            }
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(@NotNull BaseViewHolder holder, @NotNull AppInfoEntity item) {
        
        // Stores this row's list index plus the header count under the app id, so later download
        // events can target the row.
        int position = getData().indexOf(item);
        if (position < getData().size()) {
            AppInfoEntity entity = getData().get(position);
            AppEntity app = entity.getApp();
            if (app != null) {
                int appId = app.getId();
                // For example, an item at list index 3 with one header view is stored as position
                // 4.
                positionMap.put((long) appId, (position + getHeaderLayoutCount()));
            }
        }
        BmAppInfoItemView itemView = holder.getViewOrNull(R.id.itemview);
        if (itemView != null) {
            itemView.setPriorityDisplay(true);
        }
        if (itemView != null) {
            itemView.bind(item, this.isShowH5(item));
        }

        BmDetailProgressNewButton downloadButton = holder.getViewOrNull(R.id.bpb_item_down);
        LinearLayout downloadLayout = holder.getViewOrNull(R.id.download_layout);
        // The history block is bound before the button on every bind, so recycled holders always
        // get their history views reset.
        initHistory(item, holder);
        // In searchH5Game mode every row gets the play-online button, whatever the entry's package
        // data.
        if (TextUtils.equals(searchCode, "searchH5Game")) {
            if (downloadButton != null && downloadLayout != null) {
                initPlayOnline(downloadLayout, downloadButton, item);
            }
        } else if (downloadButton != null && downloadLayout != null) {
            searchDownloadButton(downloadButton, item, downloadLayout);
        }
        if (item.getApp() != null) {
            View constraintLayout = holder.getViewOrNull(R.id.constraint_layout);
            if (constraintLayout != null) {
                // A new listener is set on each bind and captures this row's item.
                constraintLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(@Nullable View v) {
                        gotoDetailActivity(item, isShowH5(item));
                    }
                });
            }
        }
        // All tags are hidden first, so a recycled holder never keeps the previous row's tags.
        holder.setGone(R.id.linear_activity, true);
        holder.setGone(R.id.tv_circle, true);
        holder.setGone(R.id.tv_voucher, true);
        // Tags are considered only when getItemPosition(item) equals AppConfig.DEFAULT_INT.
        if (getItemPosition(item) == AppConfig.DEFAULT_INT) {
            ToolAppCircleEntity toolAppCircle = null;
            DiscountAndAmountInfo discountAndAmountInfo = null;
            // The circle tag needs both a non-empty circle entity and a non-empty jump URL.
            if (ObjectUtils.Companion.isNotEmpty(item.getToolAppCircle()) && !TextUtils.isEmpty((toolAppCircle = item.getToolAppCircle()) != null ? toolAppCircle.getJumpUrl() : null)) {
                holder.setVisible(R.id.linear_activity, true);
                holder.setVisible(R.id.tv_circle, true);
            }

            // The voucher tag appears only for a positive face amount. For example, a sum of 5
            // sets the text to 送5元代金券.
            if (ObjectUtils.Companion.isNotEmpty(item.getDiscountAndAmountInfo()) && (discountAndAmountInfo = item.getDiscountAndAmountInfo()) != null && discountAndAmountInfo.getFaceAmountSum() > 0) {
                holder.setVisible(R.id.linear_activity, true);
                holder.setVisible(R.id.tv_voucher, true);
                discountAndAmountInfo = item.getDiscountAndAmountInfo();
                holder.setText(R.id.tv_voucher, "送" + (discountAndAmountInfo != null ? Integer.valueOf(discountAndAmountInfo.getFaceAmountSum()) : null) + "元代金券");
            }
        }
    }

    public final void setTdTitle(@Nullable String tdTitle) {
        this.tdTitle = tdTitle;
    }

    /**
     * The history block shows only when appResultList has entries. Every bind creates a new
     * AppHistoryVersionAdapter, registers it in adapterMap under the app id (DEFAULT_INT when the
     * app is missing) and fills it from the list.
     */
    private void initHistory(AppInfoEntity item, BaseViewHolder holder) { // 历史版本
        AppEntity app;
        List<AppInfoEntity> resultList = item.getAppResultList();
        if ((resultList != null ? resultList.size() : 0) > 0) {
            holder.setGone(R.id.view_line, true);
            holder.setGone(R.id.ll_history_version, false);
            RecyclerView recycleView = holder.getView(R.id.recycle_view);
            // A new layout manager is also created on every bind.
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleView.setHasFixedSize(false);
            recycleView.setNestedScrollingEnabled(false);
            app = item.getApp();
            int appId = app != null ? app.getId() : AppConfig.DEFAULT_INT;
            this.historyAdapter = (new AppHistoryVersionAdapter(
                    null, this.tdTitle
                    , this.searchCode, (Integer) appId));

            adapterMap.put(appId, this.historyAdapter);
            recycleView.setAdapter(this.historyAdapter);
            List historyList = item.getAppResultList();
            if (historyList != null) {
                // The nested adapter receives a copy, not the entity's own list.
                ArrayList list = (new ArrayList());
                list.addAll(historyList);


                BaseQuickAdapter historyListAdapter = this.historyAdapter;
                if (historyListAdapter != null) {
                    historyListAdapter.setList((List) list);
                }
            }

            // With flag set, the block is expanded: the label reads 收起, the arrow points up and
            // the list is visible. Otherwise the label shows the count, for example 查看历史版本(3) for
            // three versions, and the list is hidden. This method only reads flag and never
            // changes it.
            if (item.getFlag()) {
                holder.setText(R.id.tv_historical_version_number, "收起");
                holder.setImageDrawable(R.id.iv_arrow, ContextCompat.getDrawable(getContext(), R.drawable.task_date_top_arrow));
                holder.setGone(R.id.view_line, false);
                recycleView.setVisibility(View.VISIBLE);
            } else {
                List<AppInfoEntity> versionList = item.getAppResultList();
                holder.setText(R.id.tv_historical_version_number, "查看历史版本(" + (versionList != null ? Integer.valueOf(versionList.size()) : null) + ')');
                holder.setImageDrawable(R.id.iv_arrow, ContextCompat.getDrawable(getContext(), R.drawable.task_date_bottom_arrow));
                holder.setGone(R.id.view_line, true);
                recycleView.setVisibility(View.GONE);
            }
        } else {
            // Without history entries, the whole block and the nested list are hidden and the
            // divider is shown.
            holder.setGone(R.id.view_line, false);
            holder.setGone(R.id.ll_history_version, true);
            holder.setGone(R.id.recycle_view, true);
        }

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AppInfoEntity item, @NotNull List<?> payloads) {

        super.convert(holder, item, payloads);
        // Only the first payload is read. An AppInfo payload, as sent by updateDownloadInfo and
        // notifyDownloadChanged, updates just the button's progress and status and leaves the rest
        // of the row as it was.
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (!(payload instanceof AppInfo)) {
                super.convert(holder, item, payloads);
            } else {

                BmDetailProgressNewButton downLoad = holder.getViewOrNull(R.id.bpb_item_down);
                if (downLoad != null) {
                    downLoad.updateProgress(((AppInfo) payload).getProgress());
                }
                if (downLoad != null) {
                    downLoad.updateStatus((AppInfo) payload);
                }
            }
        }
    }

    /**
     * Returns true for an app with no Android package but a non-empty H5 play URL, since the inner
     * check also requires the app. Any other entry is treated as H5 only in searchH5Game mode.
     */
    private boolean isShowH5(AppInfoEntity item) {
        AppEntity app;
        AppPackageHEntity appPackageH;
        if (item.getApp() == null || item.getAndroidPackage() == null) {
            if ((app = item.getApp()) != null && item.getAppPackageH5() != null && !TextUtils.isEmpty((appPackageH = item.getAppPackageH5()) != null ? appPackageH.getPlaySwitchDownloadUrl() : null)) {
                return true;
            }
        }

        return TextUtils.equals(this.searchCode, "searchH5Game");
    }

    /**
     * The button is chosen in this priority order: QQ mini game, downloadable package, reservation
     * only, H5 play, and otherwise INVISIBLE, which keeps the layout space.
     */
    private void searchDownloadButton(BmDetailProgressNewButton button, AppInfoEntity item, LinearLayout downloadLayout) {
        AppEntity app;
        if (ObjectUtils.Companion.isNotEmpty(item.getAppQqGame())) {
            initQQMiniGame(downloadLayout, button, item.getApp(), item.getAppQqGame());
        } else if ((app = item.getApp()) != null && item.getAndroidPackage() != null) {
            downloadLayout.setVisibility(View.VISIBLE);
            // The DownloadInfo is built from the app and its detail entity, and any missing source
            // falls back to null or 0.
            final DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setListInfo(item.getAndroidPackage());
            downloadInfo.setAppName((app = item.getApp()) != null ? app.getName() : null);
            downloadInfo.setMasterName((app = item.getApp()) != null ? app.getMasterName() : null);
            downloadInfo.setNameSuffix((app = item.getApp()) != null ? app.getNameSuffix() : null);
            downloadInfo.setIcon((app = item.getApp()) != null ? app.getIcon() : null);
            downloadInfo.setStartMode((app = item.getApp()) != null ? app.getStartMode() : 0);
            downloadInfo.setCategoryId((app = item.getApp()) != null ? app.getCategoryId() : 0);
            downloadInfo.setAntiAddictionGameFlag((app = item.getApp()) != null ? app.getAntiAddictionGameFlag() : 0);
            // Sign becomes "4" when either speed mode or start mode equals SWITCH_ON, and "0"
            // otherwise.
            downloadInfo.setSign(app != null && app.getSpeedMode() == AppConfig.SWITCH_ON ? "4" : (app != null && app.getStartMode() == AppConfig.SWITCH_ON ? "4" : "0"));
            downloadInfo.setSecondPlay((app = item.getApp()) != null ? app.getSupportSecondPlay() : 0);

            AppDetailEntity appDetailEntity = item.getAppDetail();
            downloadInfo.setNeedNetwork(appDetailEntity != null ? appDetailEntity.getNeedNetwork() : 0);

            downloadInfo.setOverseasGame(appDetailEntity != null ? appDetailEntity.getNeedGoogleFramework() : 0);

            downloadInfo.setFrameworkSign(appDetailEntity != null ? appDetailEntity.getFrameworkSign() : 0);


            downloadInfo.setGameAgeAppropriate((app = item.getApp()) != null ? app.getAgeRating() : 0);

            // The converted AppInfo drives the button and is also passed to AppLauncher before its
            // status is read.
            AppInfo info = DownloadTaskHelper.toListAppInfo(downloadInfo);

            info.setSpeedMode(item.getApp() != null && item.getApp().getSpeedMode() == AppConfig.SWITCH_ON);
            AppLauncher.launch(getContext(), info, NoOpHelper.instance.isEnabled(info.getApppackagename()));
            // A status of 0 combined with a subscription shows the reservation button instead of
            // the download button. Any other status gets the blue download button wired to
            // DownloadButtonClickListener.
            if (info.getAppstatus() == 0 && item.getNewAppSubscription() != null) {
                this.initNewGameAppointment(button, item);
            } else {
                button.setType("blue");
                button.updateProgress(info.getProgress());
                button.updateStatus(info);
                button.setOnButtonListener(new DownloadButtonClickListener(downloadInfo, this, item, button));
            }
        } else if (item.getNewAppSubscription() != null) {
            downloadLayout.setVisibility(View.VISIBLE);
            this.initNewGameAppointment(button, item);
        } else {
            AppPackageHEntity appPackageH;
            if (item.getApp() != null && item.getAndroidPackage() == null && item.getAppPackageH5() != null && !TextUtils.isEmpty((appPackageH = item.getAppPackageH5()) != null ? appPackageH.getPlaySwitchDownloadUrl() : null)) {
                initPlayOnline(downloadLayout, button, item);
            } else {
                downloadLayout.setVisibility(View.INVISIBLE);
            }
        }

        // Set on every path, including the INVISIBLE one, so taps in the download area never reach
        // the row's click handling.
        downloadLayout.setOnClickListener(SearchAppAdapter::noOpClick);
    }

    /**
     * Marks the button with status 4 and opens a WebView at the H5 play URL on click. The app id
     * passed along is 0 when the app is missing.
     */
    private void initPlayOnline(LinearLayout downloadLayout, BmDetailProgressNewButton button, AppInfoEntity item) {
        AppInfo info = new AppInfo();

        downloadLayout.setVisibility(View.VISIBLE);
        info.setAppid((long) ((item.getApp() != null ? item.getApp().getId() : 0)));
        info.setAppstatus(4);
        button.updateStatus(info);
        button.setOnButtonListener(new SafeClickListener() {
            @Override
            public void onSafeClick(@Nullable View v) {
                PageJumpRouter instance = PageJumpRouter.INSTANCE;
                Context context = getContext();
                AppPackageHEntity appPackageH = item.getAppPackageH5();

                instance.openWebViewAndNotify(context, appPackageH != null ? appPackageH.getPlaySwitchDownloadUrl() : null
                        , item.getApp() != null ? item.getApp().getId() : 0L, new String[]{""});
            }
        });
    }

    /**
     * Also uses status 4, but takes the id from the QQ game entity rather than from the app, and
     * launches through QqGameLauncher.
     */
    private void initQQMiniGame(LinearLayout downloadLayout, BmDetailProgressNewButton button, AppEntity app, AppQqGameEntity appQqGame) {
        downloadLayout.setVisibility(View.VISIBLE);
        AppInfo info = new AppInfo();
        info.setAppid(appQqGame != null ? appQqGame.getAppId() : 0);
        info.setAppstatus(4);
        button.updateStatus(info);
        button.setOnButtonListener(new SafeClickListener() {
            @Override
            public void onSafeClick(@Nullable View v) {
                QqGameLauncher.instance.launch(getContext(), app, appQqGame);
            }
        });
    }

    private void initNewGameAppointment(BmDetailProgressNewButton button, AppInfoEntity item) {
        AppInfo info = new AppInfo();
        info.setAppid((long) (item.getApp() != null ? item.getApp().getId() : 0));
        NewAppSubscription newAppSubscription = item.getNewAppSubscription();
        // A subscription state of 1 gives status 6; any other state, or no subscription, gives 5.
        info.setAppstatus((newAppSubscription != null && newAppSubscription.getState() == 1) ? 6 : 5);

        button.updateStatus(info);
        // 为新游预约按钮设置点击事件
        button.setOnButtonListener(new SafeClickListener() {
            @Override
            public void onSafeClick(@Nullable View v) {

                Function4<String, String, NewAppSubscription, Integer, Unit> reserveCallBack = getReserveCallBack();
                if (reserveCallBack != null) {
                    // The item position is looked up at click time, so it reflects the list as it
                    // is then.
                    reserveCallBack.invoke(String.valueOf(info.getAppid())
                            , item.getApp() != null ? item.getApp().getName() : null, item.getNewAppSubscription()
                            , getItemPosition(item));
                }

            }
        });
    }

    /**
     * Called by DownloadButtonClickListener once its access callback runs. It first logs an event
     * named tdTitle plus _点击下载 with the app name or an empty string; a null tdTitle yields the
     * prefix "null". It then hands the AppInfo, button and jump URL to reportAndStartDownload.
     */
    void startDown(AppInfoEntity item, AppInfo info, BmDetailProgressNewButton button) {
        TalkingDataBuilder.onEventWithParam(getContext(),
                this.tdTitle + "_点击下载",
                item != null && (item.getApp()) != null
                        && (item.getApp()).getName() != null ? item.getApp().getName() : "");

        DownloadTaskHelper.reportAndStartDownload(this.getContext(),
                info, button, item != null ? item.getJumpUrl() : null);
    }

    /**
     * Logs the detail event, then routes on the app's jump URL. An empty URL navigates by ARouter
     * path to BmAppDetailActivity, and a non-empty URL goes through PageJumpRouter.jumpByUrl. Both
     * bundles carry appId and, for H5 entries, the h5_game_page flag.
     */
    private void gotoDetailActivity(AppInfoEntity item, boolean isH5) {

        TalkingDataBuilder.onEventWithParam(getContext()
                , this.tdTitle + "_进应用详情"
                , (item.getApp() != null && (item.getApp()).getName() != null) ? item.getApp().getName() : "");

        if (TextUtils.isEmpty((item.getApp() != null) ? item.getApp().getJumpUrl() : null)) {
            Bundle bundle = new Bundle();
            if (isH5) {
                bundle.putString("h5_game_page", "h5_game_page");
            }
            bundle.putString("appId", String.valueOf(item.getApp() != null ? item.getApp().getId() : null));
            ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("appId", String.valueOf(item.getApp() != null ? item.getApp().getId() : null));
            if (isH5) {
                bundle.putString("h5_game_page", "h5_game_page");
            }

            Context context = getContext();
            String jumpUrl = item.getApp() != null ? item.getApp().getJumpUrl() : null;

            PageJumpRouter.jumpByUrl(context, jumpUrl, bundle);
        }
    }

    /**
     * Sets the mode read by convert and isShowH5, and also passed to each new history adapter.
     */
    public final void setCode(@NotNull String code) {

        this.searchCode = code;
    }

    /**
     * Unlike updateDownloadInfo, this always sends a payload refresh to the one row and never
     * redraws the whole list.
     */
    public final void notifyDownloadChanged(@Nullable AppInfo info) {
        if (info != null && this.positionMap.containsKey(info.getAppid())) {
            Integer itemPositionInt = this.positionMap.get(info.getAppid());
            this.notifyItemChanged(itemPositionInt != null ? itemPositionInt : 0, info);
        }

        if (info != null && this.adapterMap.containsKey(info.getIdentification())) {
            Object myItemAdapter = this.adapterMap.get(info.getIdentification());

            if (myItemAdapter instanceof AppHistoryVersionAdapter) {

                Object adapter = myItemAdapter;
                if (adapter != null) {

                    ((AppHistoryVersionAdapter) adapter).notifyDownloadChanged(info);
                }
            }
        }
    }

    // 拦截下载区域的点击，避免触发整项点击
    private static void noOpClick(View view) {
    }

    /**
     * Delegates to the LoadMoreModule default implementation.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?,
            ?> adapter) {

        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }


}
