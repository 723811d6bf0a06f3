/*
 * Binds one vertical category block on the home page: an optional title bar that opens a list
 * page, then one row per app entry with icon, name, tags, introduction and an action button. Each
 * bind writes the app id to adapter position into a map shared with the owner, and each row view
 * bound for download into appItemHMap under its app id. The payload form of convert later takes an
 * AppInfo, finds the row view by its app id and refreshes only its progress and status. Entries
 * that carry a QQ mini game get a launch button instead of download handling, and such rows are
 * not registered in appItemHMap.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.pellanix.basecommons.bean.AppCountEntity;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener;
import app.download.util.AppInstallChecker;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import app.event.DownloadStatusEvent;
import permission.AllFilesAccessUtils;
import app.util.PageJumpRouter;
import app.util.QqGameLauncher;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import noop.NoOpHelper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @describe  分类列表
 */
public final class CategoryVerticalProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    /**
     * Supplied by the owner and stored as the same map object, so positions written here are seen
     * by whoever else holds it; key is the app id, value the adapter position of the block that
     * shows it.
     */
    @NotNull
    public final ConcurrentHashMap<Long, Integer> mDownloadPositionMap;
    /**
     * App id to the row view currently bound for that app's download button; the payload update
     * looks rows up here.
     */
    @NotNull
    public final ConcurrentHashMap<Long, BmRecommendAppItemV> appItemHMap;

    public CategoryVerticalProvider(@NotNull ConcurrentHashMap<Long, Integer> mDownloadPositionMap) {
        super();
        this.mDownloadPositionMap = mDownloadPositionMap;
        this.appItemHMap = new ConcurrentHashMap<Long, BmRecommendAppItemV>();
    }

    @Override
    public int getItemViewType() {
        // Item type this provider handles; it has to match the type carried by the models meant
        // for this block and differ from other providers on the same adapter.
        return 304;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_category_commend_v;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item) {
        // Both views are fetched with getViewOrNull, so a layout lacking an id yields null, and
        // every later use checks for it.
        LinearLayout rvContainer = (LinearLayout) helper.getViewOrNull(R.id.ll_container);
        LinearLayout llTitleContainer = (LinearLayout) helper.getViewOrNull(R.id.ll_home_template_title_container);
        // A null item returns before any view is touched, so the rows keep whatever the previous
        // bind left.
        if (item == null) {
            return;
        }
        // The title bar is shown only when the title has at least one data entry; every other path
        // falls out of the block to the hide step below, so a recycled row never keeps an old
        // title bar.
        titleBlock:
        {
            if (item.getTitle() != null) {
                BmHomeTitleInfoEntity title = item.getTitle();
                if ((title != null ? title.getData() : null) != null) {
                    BmHomeTitleInfoEntity sizeTitle = item.getTitle();
                    List<BmHomeTitleInfoEntity.DataBean> sizeData;
                    int titleSize;
                    if (sizeTitle != null && (sizeData = sizeTitle.getData()) != null) {
                        titleSize = sizeData.size();
                    } else {
                        titleSize = 0;
                    }
                    if (titleSize > 0) {
                        if (llTitleContainer != null) {
                            llTitleContainer.setVisibility(View.VISIBLE);
                        }
                        BmHomeTitleInfoEntity leftTitleInfo = item.getTitle();
                        List<BmHomeTitleInfoEntity.DataBean> leftTitleData;
                        BmHomeTitleInfoEntity.DataBean leftTitleBean;
                        String leftTitle;
                        // Reading index 0 is safe here because titleSize > 0 was checked above.
                        if (leftTitleInfo != null && (leftTitleData = leftTitleInfo.getData()) != null
                                && (leftTitleBean = leftTitleData.get(0)) != null) {
                            leftTitle = leftTitleBean.getLeftTitle();
                        } else {
                            leftTitle = null;
                        }
                        // An empty or null left title still clears the text view, so a recycled
                        // row does not show the previous block's title.
                        if (!TextUtils.isEmpty(leftTitle)) {
                            helper.setText(R.id.tv_home_template_title, leftTitle);
                        } else {
                            helper.setText(R.id.tv_home_template_title, "");
                        }
                        if (llTitleContainer != null) {
                            // The listener captures this bind's item and title text; onTitleClick
                            // reads the first title entry again at click time.
                            llTitleContainer.setOnClickListener(view -> onTitleClick(item, leftTitle, this, view));
                        }
                        break titleBlock;
                    }
                }
            }
            if (llTitleContainer != null) {
                llTitleContainer.setVisibility(View.GONE);
            }
        }

        // With a null app list nothing below runs and all rows keep their prior visibility and
        // content.
        if (item.getHomeAppInfoDatas() != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = item.getHomeAppInfoDatas();
            int appCenterSize = homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0;
            int childCount;
            if (rvContainer != null) {
                childCount = rvContainer.getChildCount();
            } else {
                childCount = 0;
            }

            // Child 0 of the container is not bound to data; child n shows entry n-1. With 4
            // children and 2 apps, children 1 and 2 show apps 0 and 1, child 3 is hidden and child
            // 0 is left as is.
            for (int childIndex = 1; childIndex < childCount; ++childIndex) {
                View itemView;
                if (rvContainer != null) {
                    itemView = rvContainer.getChildAt(childIndex);
                } else {
                    itemView = null;
                }

                int dataIndex = childIndex - 1;
                if (dataIndex < appCenterSize) {
                    if (itemView != null) {
                        itemView.setVisibility(View.VISIBLE);
                    }

                    List<BmHomeAppInfoEntity> appInfoDatas = item.getHomeAppInfoDatas();
                    BmHomeAppInfoEntity appInfoEntity;
                    AppEntity app;
                    if (appInfoDatas != null && (appInfoEntity = appInfoDatas.get(dataIndex)) != null) {
                        app = appInfoEntity.getApp();
                    } else {
                        app = null;
                    }

                    if (app != null) {
                        // The int id is widened to a long key; several apps in the same block all
                        // map to this one adapter position.
                        this.mDownloadPositionMap.put((long) app.getId(), helper.getBindingAdapterPosition());
                    }

                    if (itemView != null) {
                        // Reached only for dataIndex < list size, so initAppItemV's get(dataIndex)
                        // stays in range.
                        this.initAppItemV(itemView, item, dataIndex);
                    }
                } else if (itemView != null) {
                    // Rows beyond the number of apps are hidden rather than removed, so the
                    // container keeps its fixed set of children.
                    itemView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles a click on the title bar: reads jump URL, data id and filter from the first title
     * entry, logs a statistics event and routes to the jump URL with these values in a Bundle. It
     * relies on the title list being non-empty, which held when convert set the listener.
     */
    public static final void onTitleClick(HomeMultipleTypeModel item, String leftTitle, CategoryVerticalProvider provider, View view) {
        BmHomeTitleInfoEntity title = item.getTitle();
        String filter = null;
        List<BmHomeTitleInfoEntity.DataBean> data;
        BmHomeTitleInfoEntity.DataBean bean;
        String jumpUrl;
        if (title != null && (data = title.getData()) != null && (bean = data.get(0)) != null) {
            jumpUrl = bean.getJumpUrl();
        } else {
            jumpUrl = null;
        }
        BmHomeTitleInfoEntity dataIdTitle = item.getTitle();
        List<BmHomeTitleInfoEntity.DataBean> dataIdData;
        BmHomeTitleInfoEntity.DataBean dataIdBean;
        Integer dataId;
        if (dataIdTitle != null && (dataIdData = dataIdTitle.getData()) != null && (dataIdBean = dataIdData.get(0)) != null) {
            dataId = dataIdBean.getDataId();
        } else {
            dataId = null;
        }
        BmHomeTitleInfoEntity filterTitle = item.getTitle();
        if (filterTitle != null) {
            List<BmHomeTitleInfoEntity.DataBean> filterData = filterTitle.getData();
            if (filterData != null) {
                BmHomeTitleInfoEntity.DataBean filterBean = filterData.get(0);
                if (filterBean != null) {
                    filter = filterBean.getFilter();
                }
            }
        }
        if (leftTitle != null) {
            // The event name is the model's statistics type plus the "_更多" suffix, so type "home"
            // gives "home_更多", with the title as parameter; no event is sent when there is no
            // title.
            TalkingDataBuilder.onEventWithParam(provider.getContext(), item.getStatisticsType() + "_更多", leftTitle);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", leftTitle);
        // manage_dataid is put only when present, so the receiver finds the key absent instead of
        // a 0.
        if (dataId != null) {
            bundle.putInt("manage_dataid", dataId.intValue());
        }
        // The filter is put even when null, so the key is always present in the Bundle.
        bundle.putString("jump_common_list_filter", filter);
        PageJumpRouter.jumpByUrl(provider.getContext(), jumpUrl, bundle);
    }

    /**
     * Partial rebind used for download progress: only the first payload is read and treated as an
     * AppInfo.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item, @NotNull List<? extends Object> payloads) {
        try {
            // A payload of another type or a null inside is ignored, leaving the row unchanged.
            this.updateDownloadProgress((AppInfo) payloads.get(0));
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * The view is cast to BmRecommendAppItemV, so every data-bound child of the container must be
     * of that type; a null entry leaves the row as it was.
     */
    private final void initAppItemV(View appItemV, HomeMultipleTypeModel data, int i) {
        List<BmHomeAppInfoEntity> appInfoDatas = data.getHomeAppInfoDatas();
        if ((appInfoDatas != null ? appInfoDatas.get(i) : null) != null) {
            List<BmHomeAppInfoEntity> itemDatas = data.getHomeAppInfoDatas();
            this.setAppItemV((BmRecommendAppItemV) appItemV, itemDatas != null ? itemDatas.get(i) : null, data.getStatisticsType());
        }
    }

    /**
     * When the entry carries no AppInfo, one is built from its app, package and detail fields,
     * with missing numbers set to 0. It is passed to AppLauncher.launch together with the
     * enabled flag of its package and then used for the button.
     */
    private final void setAppItemV(BmRecommendAppItemV subItemV, BmHomeAppInfoEntity appListInfo, String statisticsType) {
        // When the entry already carries an AppInfo it is used directly, and no AppInfo is built
        // and AppLauncher.launch is not called.
        AppInfo downloadInfo;
        if (appListInfo != null) {
            downloadInfo = appListInfo.getDownloadAppInfo();
        } else {
            downloadInfo = null;
        }

        if (downloadInfo == null) {
            AppEntity it;
            if (appListInfo != null && (it = appListInfo.getApp()) != null) {
                DownloadInfo info = new DownloadInfo();
                info.setListInfo(appListInfo.getAndroidPackage());
                AppEntity appEntity = appListInfo.getApp();
                info.setAppName(appEntity != null ? appEntity.getName() : null);
                appEntity = appListInfo.getApp();
                info.setMasterName(appEntity != null ? appEntity.getMasterName() : null);
                appEntity = appListInfo.getApp();
                info.setNameSuffix(appEntity != null ? appEntity.getNameSuffix() : null);
                appEntity = appListInfo.getApp();
                info.setIcon(appEntity != null ? appEntity.getIcon() : null);
                info.setStartMode(it.getStartMode());
                appEntity = appListInfo.getApp();
                // Numeric fields fall back to 0 when the app or detail object is missing.
                info.setCategoryId(appEntity != null ? appEntity.getCategoryId() : 0);
                appEntity = appListInfo.getApp();
                info.setAntiAddictionGameFlag(appEntity != null ? appEntity.getAntiAddictionGameFlag() : 0);
                appEntity = appListInfo.getApp();
                info.setSecondPlay(appEntity != null ? appEntity.getSupportSecondPlay() : 0);
                AppDetailEntity appDetail = appListInfo.getAppDetail();
                info.setNeedNetwork(appDetail != null ? appDetail.getNeedNetwork() : 0);
                appDetail = appListInfo.getAppDetail();
                info.setOverseasGame(appDetail != null ? appDetail.getNeedGoogleFramework() : 0);
                appDetail = appListInfo.getAppDetail();
                info.setFrameworkSign(appDetail != null ? appDetail.getFrameworkSign() : 0);
                appEntity = appListInfo.getApp();
                info.setGameAgeAppropriate(appEntity != null ? appEntity.getAgeRating() : 0);
                downloadInfo = DownloadTaskHelper.toAppInfo(info);
            } else {
                downloadInfo = null;
            }
            AppLauncher.launch(this.getContext(), downloadInfo,
                    NoOpHelper.instance.isEnabled(downloadInfo != null ? downloadInfo.getApppackagename() : null));
        }

        // The view drops the app id it was registered under for an earlier bind.
        this.appItemHMap.values().remove(subItemV);
        // A QQ mini game entry takes precedence over a download AppInfo, even when both exist.
        if (ObjectUtils.Companion.isNotEmpty(appListInfo != null ? appListInfo.getAppQqGame() : null)) {
            this.initQQMiniGame(subItemV.getDownBtn(), appListInfo != null ? appListInfo.getApp() : null, appListInfo != null ? appListInfo.getAppQqGame() : null);
        } else if (downloadInfo != null) {
            // Visibility is set again on every bind because a recycled row may have hidden the
            // button earlier.
            subItemV.getDownBtn().setVisibility(View.VISIBLE);
            String jumpUrl = null;
            if (appListInfo != null) {
                AppEntity jumpApp = appListInfo.getApp();
                if (jumpApp != null) {
                    jumpUrl = jumpApp.getJumpUrl();
                }
            }

            this.initDownloadProgress(downloadInfo, subItemV, jumpUrl, statisticsType);
        } else {
            // Without a QQ game or an AppInfo the row has no action button.
            subItemV.getDownBtn().setVisibility(View.GONE);
        }

        AppEntity itemApp = null;
        if (appListInfo != null) {
            itemApp = appListInfo.getApp();
        }

        subItemV.setAppIcon(itemApp != null ? itemApp.getIcon() : null);
        itemApp = null;
        if (appListInfo != null) {
            itemApp = appListInfo.getApp();
        }

        // The visible name is the master name, with the name suffix shown separately as the label.
        subItemV.setAppName(itemApp != null ? itemApp.getMasterName() : null);
        itemApp = null;
        if (appListInfo != null) {
            itemApp = appListInfo.getApp();
        }

        subItemV.setAppLabel(itemApp != null ? itemApp.getNameSuffix() : null);
        subItemV.setTagImage(appListInfo != null ? appListInfo.getAppCornerMarks() : null);
        // The download count stays 0 when the entry has no count object.
        int downloadNum = 0;
        AppCountEntity appCount = null;
        if (appListInfo != null) {
            appCount = appListInfo.getAppCount();
        }

        if (appCount != null) {
            downloadNum = appCount.getDownloadNum();
        }

        String sizeStr;
        // Size text is "" when there is no package, but can be null when the package exists
        // without a size string.
        if ((appListInfo != null ? appListInfo.getAndroidPackage() : null) != null) {
            AppPackageEntity androidPackage = appListInfo.getAndroidPackage();
            sizeStr = androidPackage != null ? androidPackage.getSizeStr() : null;
        } else {
            sizeStr = "";
        }

        subItemV.setTags(appListInfo != null ? appListInfo.getTags() : null, downloadNum, sizeStr);

        AppEntity summaryApp;
        String summary;
        // Any missing link in entry, app or summary gives an empty summary rather than null.
        if (appListInfo == null || (summaryApp = appListInfo.getApp()) == null || (summary = summaryApp.getSummary()) == null) {
            summary = "";
        }

        summaryBlock:
        {
            // With at least one tag, the first tag's name goes into the introduction; otherwise
            // the call below passes "" in its place.
            if ((appListInfo != null ? appListInfo.getTags() : null) != null) {
                List<TagsEntity> tags = appListInfo.getTags();
                if ((tags != null ? tags.size() : 0) > 0) {
                    List<AppKeywordsEntity> appKeywords = appListInfo.getAppKeywords();
                    String tagName = null;
                    List<TagsEntity> firstTags = appListInfo.getTags();
                    if (firstTags != null) {
                        TagsEntity firstTag = firstTags.get(0);
                        if (firstTag != null) {
                            tagName = firstTag.getName();
                        }
                    }
                    subItemV.setIntroduction(appKeywords, tagName, summary, appListInfo.getTagAppTop(), appListInfo.getCategory());
                    break summaryBlock;
                }
            }

            subItemV.setIntroduction(appListInfo != null ? appListInfo.getAppKeywords() : null, "", summary,
                    appListInfo != null ? appListInfo.getTagAppTop() : null, appListInfo != null ? appListInfo.getCategory() : null);
        }

        // The whole row opens the app detail route; the listener captures this bind's entry and
        // statistics type.
        subItemV.getParentLayot().setOnClickListener(view -> onAppItemClick(appListInfo, this, statisticsType, view));
    }

    /**
     * Handles a row click: logs an event named statistics type plus "_进入应用详情" with the app name
     * when one exists, then routes to the app's jump URL with the id in a Bundle.
     */
    public static final void onAppItemClick(BmHomeAppInfoEntity appListInfo, CategoryVerticalProvider provider, String statisticsType, View view) {
        if (appListInfo != null) {
            AppEntity app = appListInfo.getApp();
            if (app != null) {
                String name = app.getName();
                if (name != null) {
                    TalkingDataBuilder.onEventWithParam(provider.getContext(), statisticsType + "_进入应用详情", name);
                }
            }
        }
        Bundle bundle = new Bundle();
        String jumpUrl = null;
        AppEntity idApp;
        Integer appId;
        if (appListInfo != null && (idApp = appListInfo.getApp()) != null) {
            appId = idApp.getId();
        } else {
            appId = null;
        }
        // String.valueOf on a null Integer yields the text "null", so the key is always present
        // even without an app.
        bundle.putString("appId", String.valueOf(appId));
        Context context = provider.getContext();
        if (appListInfo != null) {
            AppEntity jumpApp = appListInfo.getApp();
            if (jumpApp != null) {
                jumpUrl = jumpApp.getJumpUrl();
            }
        }
        // The jump URL may be null here; what happens then is up to PageJumpRouter.
        PageJumpRouter.jumpByUrl(context, jumpUrl, bundle);
    }

    /**
     * Turns the row button into a launcher for a QQ mini game; the button is driven by a synthetic
     * AppInfo, not a download record.
     */
    private final void initQQMiniGame(BmDetailProgressNewButton button, AppEntity app, AppQqGameEntity appQqGame) {
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }

        // The AppInfo exists only to set the button's look: its id is the QQ game id or 0, and its
        // status is fixed at 4.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppid(appQqGame != null ? appQqGame.getAppId() : 0L);
        appInfo.setAppstatus(4);
        if (button != null) {
            button.updateStatus(appInfo);
        }
        if (button != null) {
            // The click captures the app and game of this bind and passes both to QqGameLauncher.
            button.setOnButtonListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(@Nullable View view) {
                    QqGameLauncher.instance.launch(CategoryVerticalProvider.this.getContext(), app, appQqGame);
                }
            });
        }
    }

    /**
     * Wires the row's action button for a download app, registers the row for progress payloads
     * and shows the current progress and status at once.
     */
    private final void initDownloadProgress(AppInfo info, BmRecommendAppItemV v, String jumpUrl, String statisticsType) {
        v.setOnButtonListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(@NotNull View view) {
                // Status 2 triggers a recheck: when the package is neither installed nor enabled
                // by NoOpHelper the user is told, the status is reset to 0 and a
                // DownloadStatusEvent is posted so listeners can refresh, and no download action
                // follows.
                if (info.getAppstatus() == 2) {
                    boolean installed = AppInstallChecker.isInstalled(CategoryVerticalProvider.this.getContext(), info.getApppackagename());
                    boolean enabled = NoOpHelper.instance.isEnabled(info.getApppackagename());
                    if (!installed && !enabled) {
                        ToastHelper.showToast(CategoryVerticalProvider.this.getContext(), "发现您已经卸载该应用，请重新安装");
                        info.setAppstatus(0);
                        EventBus.getDefault().post(new DownloadStatusEvent(info));
                        return;
                    }
                }

                // the third argument is left at its default value
                AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance, CategoryVerticalProvider.this.getContext(),
                        new DownloadConfirmAction(info, CategoryVerticalProvider.this, v, jumpUrl, statisticsType), null, 4, null);
            }
        });
        // put replaces any earlier view for the same id, so only the most recently bound row for
        // an app receives payload updates.
        this.appItemHMap.put(info.getAppid(), v);
        // Progress is applied before status, the same order updateDownloadProgress uses.
        v.updateProgress(info.getProgress());
        v.updateStatus(info);
    }

    /**
     * Applies a progress payload to the row registered for its app id; a null payload does
     * nothing.
     */
    private final void updateDownloadProgress(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        // The lookup misses when the app was never bound for download or its view has since been
        // bound to another entry, and then nothing is updated.
        BmRecommendAppItemV appItemV = this.appItemHMap.get(appInfo.getAppid());
        if (appItemV != null) {
            appItemV.updateProgress(appInfo.getProgress());
            appItemV.updateStatus(appInfo);
        }
    }
}
