/*
 * Binds item type 340, a category card whose container holds a title row followed by app rows,
 * from a HomeMultipleTypeModel. The full convert fills the title, shows one row per app entry and
 * hides the spare rows. It also records each app id's adapter position in the caller's
 * downloadPositionMap. Each row is wired either to QqGameLauncher or to its download button
 * through CategoryDownloadClickListener. appItemViewMap ties app ids to the rows bound to them, so
 * the payload convert can push one AppInfo's progress and status into the matching row without
 * rebinding the whole card.
 */
package app.home.provider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import app.home.callback.SafeClickListener;
import app.util.PageJumpRouter;
import app.util.QqGameLauncher;
import app.util.TalkingDataBuilder;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import noop.NoOpHelper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryVerticalOneVideoProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    /**
     * Maps an app id to the row view that currently shows that app's download button. It is
     * written in initDownloadProgress, cleared per view in setAppItemV and read in
     * updateDownloadProgress.
     */
    public final ConcurrentHashMap<Long, BmRecommendAppItemV> appItemViewMap = new ConcurrentHashMap<>();

    /**
     * Supplied by the caller and shared with it. convert puts each bound app id with this card's
     * adapter position, overwriting any earlier position stored for the same id.
     */
    public final ConcurrentHashMap<Long, Integer> downloadPositionMap;

    public CategoryVerticalOneVideoProvider(@NotNull ConcurrentHashMap<Long, Integer> mDownloadPositionMap) {
        this.downloadPositionMap = mDownloadPositionMap;
    }

    @Override
    public int getItemViewType() {
        // The adapter hands models of type 340 to this provider.
        return 340;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_category_commend_v;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item) {
        // Either view may be absent from the layout, so every later use checks for null.
        LinearLayout container = helper.getViewOrNull(R.id.ll_container);

        LinearLayout titleContainer = helper.getViewOrNull(R.id.ll_home_template_title_container);

        // A null item returns before anything is touched, so the holder keeps the content of its
        // last bind.
        if (item == null) return;
        // The title row is shown only when the title's data list exists and has at least one
        // entry; only entry 0 is ever read.
        if (item.getTitle() != null && item.getTitle().getData() != null && (item.getTitle() != null && item.getTitle().getData() != null ? item.getTitle().getData().size() : 0) > 0) {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.VISIBLE);
            }
            final String title = item.getTitle() != null && item.getTitle().getData() != null && item.getTitle().getData().get(0) != null ? item.getTitle().getData().get(0).getLeftTitle() : null;

            // An empty or null title is written as "" so a recycled holder does not keep the
            // previous card's title.
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title);
            } else {
                helper.setText(R.id.tv_home_template_title, "");
            }

            if (titleContainer != null) {
                // The jump URL, id and filter are read again from item when the click happens. The
                // title captured at bind time feeds the statistics event and the bundle.
                titleContainer.setOnClickListener(v -> {
                    String url = item.getTitle() != null && item.getTitle().getData() != null && item.getTitle().getData().get(0) != null ? item.getTitle().getData().get(0).getJumpUrl() : null;

                    Integer id = item.getTitle() != null && item.getTitle().getData() != null && item.getTitle().getData().get(0) != null ? item.getTitle().getData().get(0).getDataId() : null;

                    String filter = item.getTitle() != null && item.getTitle().getData() != null && item.getTitle().getData().get(0) != null ? item.getTitle().getData().get(0).getFilter() : null;

                    // The event is sent only with a non-null title; its name is the statistics
                    // type joined to a fixed suffix by an underscore.
                    if (title != null) TalkingDataBuilder.onEventWithParam(getContext(), item.getStatisticsType() + "_" + "更多", title);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    // When the entry has no id, "manage_dataid" is left out of the bundle instead
                    // of being set to a default.
                    if (id != null) bundle.putInt("manage_dataid", id);
                    bundle.putString("jump_common_list_filter", filter);

                    PageJumpRouter.jumpByUrl(getContext(), url, bundle);
                });
            }
        } else {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.GONE);
            }
        }

        if (item.getHomeAppInfoDatas() != null) {
            List<BmHomeAppInfoEntity> bmHomeAppInfos = item.getHomeAppInfoDatas();
            int size = bmHomeAppInfos != null ? bmHomeAppInfos.size() : 0;

            int childCount = container != null ? container.getChildCount() : 0;

            // child 0 is the title row, app items start at child 1
            for (int i = 1; i < childCount; i++) {
                View childAt = container != null ? container.getChildAt(i) : null;
                // Row i shows entry i - 1. For example, with 4 children and 2 entries, children 1
                // and 2 show entries 0 and 1 and child 3 is hidden. Entries beyond childCount - 1
                // get no row.
                if (i - 1 < size) {
                    if (childAt != null) childAt.setVisibility(View.VISIBLE);

                    BmHomeAppInfoEntity homeAppInfoData = item.getHomeAppInfoDatas() != null ? item.getHomeAppInfoDatas().get(i - 1) : null;
                    AppEntity app = homeAppInfoData != null ? homeAppInfoData.getApp() : null;
                    if (app != null) {
                        // The position comes from getBindingAdapterPosition at bind time.
                        downloadPositionMap.put((long) app.getId(), helper.getBindingAdapterPosition());
                    }
                    // setAppItemV casts the child to BmRecommendAppItemV, so every child after the
                    // title row must be that view type.
                    if (childAt != null) initAppItemV(childAt, item, i - 1);
                } else {
                    if (childAt != null) childAt.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item, @NotNull List<? extends Object> payloads) {
        try {
            // Only the first payload is read. A payload that is not an AppInfo throws
            // ClassCastException, which is swallowed below; a null one is dropped by the early
            // return in updateDownloadProgress.
            AppInfo info = (AppInfo) payloads.get(0);
            updateDownloadProgress(info);
        } catch (ClassCastException | NullPointerException e) {
            // payloads that are not a download update are ignored
        }
    }

    private void initAppItemV(View appItemV, HomeMultipleTypeModel data, int i) {
        // A null entry skips binding, so that row stays visible with whatever it showed before.
        if ((data.getHomeAppInfoDatas() != null ? data.getHomeAppInfoDatas().get(i) : null) != null) {
            setAppItemV(
                    (BmRecommendAppItemV) appItemV,
                    data.getHomeAppInfoDatas() != null ? data.getHomeAppInfoDatas().get(i) : null,
                    data.getStatisticsType(),
                    i
            );
        }
    }

    private void setAppItemV(
            BmRecommendAppItemV appItemV,
            BmHomeAppInfoEntity listInfo,
            String statisticsType,
            int i
    ) {
        AppInfo appInfo = null;
        if (listInfo != null) {
            // The entry's own download AppInfo is preferred. Without one, an AppInfo is built from
            // the package and app fields when an app is present.
            appInfo = listInfo.getDownloadAppInfo();
        }
        if (appInfo == null) {
            if (listInfo != null && listInfo.getApp() != null) {
                // The DownloadInfo takes the package, names, icon, start mode, category and flags
                // from the app and app detail. Values missing from the app detail default to 0,
                // and the result is converted by DownloadTaskHelper.toListAppInfo.
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setListInfo(listInfo.getAndroidPackage());
                downloadInfo.setAppName(listInfo.getApp() != null ? listInfo.getApp().getName() : null);
                downloadInfo.setMasterName(listInfo.getApp() != null ? listInfo.getApp().getMasterName() : null);
                downloadInfo.setNameSuffix(listInfo.getApp() != null ? listInfo.getApp().getNameSuffix() : null);
                downloadInfo.setIcon(listInfo.getApp() != null ? listInfo.getApp().getIcon() : null);
                downloadInfo.setStartMode(listInfo.getApp().getStartMode());
                downloadInfo.setCategoryId(listInfo.getApp() != null ? listInfo.getApp().getCategoryId() : 0);
                downloadInfo.setAntiAddictionGameFlag(listInfo.getApp() != null ? listInfo.getApp().getAntiAddictionGameFlag() : 0);
                downloadInfo.setSecondPlay(listInfo.getApp() != null ? listInfo.getApp().getSupportSecondPlay() : 0);
                downloadInfo.setFrameworkSign(listInfo.getAppDetail() != null ? listInfo.getAppDetail().getFrameworkSign() : 0);
                downloadInfo.setNeedNetwork(listInfo.getAppDetail() != null ? listInfo.getAppDetail().getNeedNetwork() : 0);
                downloadInfo.setOverseasGame(listInfo.getAppDetail() != null ? listInfo.getAppDetail().getNeedGoogleFramework() : 0);
                downloadInfo.setGameAgeAppropriate(listInfo.getApp() != null ? listInfo.getApp().getAgeRating() : 0);
                appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
            } else {
                appInfo = null;
            }

            boolean launchAppId = NoOpHelper.instance.isEnabled(appInfo != null ? appInfo.getApppackagename() : null);
            AppLauncher.launch(getContext(), appInfo, launchAppId);
        }
        // Removes this view from whatever app id it was mapped to on an earlier bind, so updates
        // for that app no longer reach a recycled row. initDownloadProgress re-adds it under the
        // new id.
        appItemViewMap.values().remove(appItemV);
        // Entries with a non-empty QQ game object get the game button and no download wiring, so
        // their row is not put back into appItemViewMap.
        if (ObjectUtils.Companion.isNotEmpty(listInfo != null ? listInfo.getAppQqGame() : null)) {
            initQQMiniGame(
                    appItemV.getDownBtn(),
                    listInfo != null ? listInfo.getApp() : null,
                    listInfo != null ? listInfo.getAppQqGame() : null
            );
        } else {
            if (appInfo != null) {
                appItemV.getDownBtn().setVisibility(View.VISIBLE);
                String url = listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getJumpUrl() : null;
                initDownloadProgress(appInfo, appItemV, url, statisticsType);
            } else {
                // With no AppInfo, the button is hidden and no listener is set on it.
                appItemV.getDownBtn().setVisibility(View.GONE);
            }
        }

        appItemV.setAppIcon(listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getIcon() : null);
        appItemV.setAppName(listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getMasterName() : null);
        appItemV.setAppLabel(listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getNameSuffix() : null);
        appItemV.setTagImage(listInfo != null ? listInfo.getAppCornerMarks() : null);
        // Only the row at index 0 can show the video card, and only with a non-empty video URL.
        // Every other row hides it, so a recycled row drops a previous video.
        if (i == 0) {
            if (!TextUtils.isEmpty(listInfo != null && listInfo.getAppVideo() != null ? listInfo.getAppVideo().getUrl() : null)) {
                appItemV.setCardViewVisible(true);

                appItemV.initVideo(
                        listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getName() : null,
                        listInfo != null ? listInfo.getAppVideo() : null
                );
            } else {
                appItemV.setCardViewVisible(false);
            }
        } else {
            appItemV.setCardViewVisible(false);
        }

        // The size string falls back to "" when the entry has no package.
        appItemV.setTags(
                listInfo != null ? listInfo.getTags() : null,
                0,
                listInfo != null && listInfo.getAndroidPackage() != null ? listInfo.getAndroidPackage().getSizeStr() : ""
        );
        String appIntro = listInfo != null && listInfo.getApp() != null && listInfo.getApp().getSummary() != null ? listInfo.getApp().getSummary() : "";

        // With at least one tag, the first tag's name is the second introduction argument;
        // otherwise it is "".
        if (listInfo != null && listInfo.getTags() != null && (listInfo.getTags() != null ? listInfo.getTags().size() : 0) > 0) {
            appItemV.setIntroduction(
                    listInfo.getAppKeywords(),
                    listInfo.getTags().get(0) != null ? listInfo.getTags().get(0).getName() : null,
                    appIntro,
                    listInfo.getTagAppTop(),
                    listInfo.getCategory()
            );
        } else {
            appItemV.setIntroduction(
                    listInfo != null ? listInfo.getAppKeywords() : null,
                    "",
                    appIntro,
                    listInfo != null ? listInfo.getTagAppTop() : null,
                    listInfo != null ? listInfo.getCategory() : null
            );
        }


        // A row click sends a statistics event, only when the app has a name. It then opens the
        // app's jump URL with the app id in the "appId" extra.
        appItemV.getParentLayot().setOnClickListener(v -> {
            if (listInfo != null && listInfo.getApp() != null && listInfo.getApp().getName() != null) {
                TalkingDataBuilder.onEventWithParam(getContext(), statisticsType + "_" + "进入应用详情", listInfo.getApp().getName());
            }
            Bundle bundle = new Bundle();
            bundle.putString("appId", String.valueOf(listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getId() : null));
            PageJumpRouter
                    .jumpByUrl(
                            getContext(),
                            listInfo != null && listInfo.getApp() != null ? listInfo.getApp().getJumpUrl() : null,
                            bundle
                    );
        });
    }

    /**
     * Q 小游戏
     */
    private void initQQMiniGame(
            BmDetailProgressNewButton button,
            final AppEntity app,
            final AppQqGameEntity appQqGame
    ) {
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
        // A fresh AppInfo holding only the game's app id (0 when the game is absent) and status 4
        // sets the button's look. It is never put in appItemViewMap, so payload updates do not
        // reach this button.
        AppInfo info = new AppInfo();
        info.setAppid(appQqGame != null ? appQqGame.getAppId() : 0L);
        info.setAppstatus(4);

        if (button != null) {
            button.updateStatus(info);
        }
        if (button != null) {
            // The click ignores that AppInfo and passes the original app and game entities to
            // QqGameLauncher.
            button.setOnButtonListener(new SafeClickListener() {
                @Override
                public void onSafeClick(@Nullable View v) {
                    QqGameLauncher.instance.launch(getContext(), app, appQqGame);
                }
            });
        }
    }


    /**
     * 初始化下载插件及监听器
     */
    private void initDownloadProgress(
            AppInfo info,
            BmRecommendAppItemV appItemV,
            String jumpUrl,
            String statisticsType
    ) {
        // Each bind makes a new listener that captures this row's info, view and URL, replacing
        // the listener from an earlier bind.
        appItemV.setOnButtonListener(new CategoryDownloadClickListener(info, this, appItemV, jumpUrl, statisticsType));

        // Keyed by app id, so if two rows show the same app the later bind wins and only that row
        // gets payload updates.
        appItemViewMap.put(info.getAppid(), appItemV);

        // Progress is set before status here and in updateDownloadProgress alike.
        appItemV.updateProgress(info.getProgress());
        appItemV.updateStatus(info);
    }

    private void updateDownloadProgress(AppInfo info) {
        if (info == null) return;
        // Ids with no bound row are ignored.
        BmRecommendAppItemV appItemLayout = appItemViewMap.get(info.getAppid());
        if (appItemLayout != null) {
            appItemLayout.updateProgress(info.getProgress());
            appItemLayout.updateStatus(info);
        }
    }
}
