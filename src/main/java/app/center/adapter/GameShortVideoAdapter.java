/*
 * Binds a mixed list of game entries for a short-video feed: VIDEO rows with an inline muted,
 * looping player, CAROUSEL rows with a screenshot banner, and SUBJECT rows holding a nested
 * horizontal list. VIDEO and CAROUSEL rows share a download button set up by startDown, whose
 * DownloadButtonClick eventually calls launchGame. As rows bind, downloadMap records each app id's
 * adapter position. refreshItemProgressIfChanged and updateDownloadState look ids up there and
 * send an AppInfo payload, which onBindViewHolder applies to the button alone. Navigation and
 * playback events leave through three optional callbacks set from outside.
 */
package app.center.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoTopicEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity;
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity;
import com.torvenix.pellanix.basecommons.bean.ModFeatureKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.TargetStatisticsEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;
import com.youth.banner.Banner;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.center.adapter.label.GameShortSubjectAdapter;
import app.core.base.config.AppConfig;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import app.home.callback.SafeClickListener;
import app.player.controller.FullScreenController;
import app.player.controller.view.CoverControlComponent;
import app.player.controller.view.LoadingCoverView;
import app.player.util.ProxyCacheUtils;
import app.ui.ext.RecyclerViewUtils;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.QqGameLauncher;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;
import noop.NoOpHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * LoadMoreModule lets the BaseQuickAdapter library attach load-more support; addLoadMoreModule
 * below keeps the interface default.
 */
public final class GameShortVideoAdapter extends BaseMultiItemQuickAdapter<GameShortVideoEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives the row's AppInfoEntity when a video, carousel or subject item is opened. While
     * null, those taps only log their event.
     */
    @Nullable
    public Function1<? super AppInfoEntity, Unit> itemGameClick;

    /**
     * Fired when a VIDEO row's player reaches play state 3, and directly by startPlayback for
     * CAROUSEL rows.
     */
    @Nullable
    public Function1<? super AppInfoEntity, Unit> itemVideoPlay;
    /**
     * Receives the app's id, or null when the AppEntity is null, just before a QQ mini game is
     * launched.
     */
    @Nullable
    public Function1<? super Integer, Unit> itemQQMiniGameClick;

    /**
     * Created on first use. Each SUBJECT row creates its own instance from the same factory.
     */
    @NotNull
    public final Lazy subjectAdapter = LazyKt.lazy(SubjectAdapterFactory.INSTANCE);

    // app id -> adapter position, used to refresh the download button of an item
    @NotNull
    public final ConcurrentHashMap<Long, Integer> downloadMap = new ConcurrentHashMap<>();


    /**
     * Setters only store the callback; passing null clears it, after which the matching events are
     * silently dropped.
     */
    public final void setItemQQMiniGameClick(@Nullable Function1<? super Integer, Unit> itemQQMiniGameClick) {
        this.itemQQMiniGameClick = itemQQMiniGameClick;
    }

    public final void setItemVideoPlay(@Nullable Function1<? super AppInfoEntity, Unit> itemVideoPlay) {
        this.itemVideoPlay = itemVideoPlay;
    }

    /**
     * The getters narrow the wildcard-typed fields to concrete function types so callers can
     * invoke them directly.
     */
    @Nullable
    public final Function1<AppInfoEntity, Unit> getItemGameClick() {
        return (Function1<AppInfoEntity, Unit>) itemGameClick;
    }

    @Nullable
    public final Function1<Integer, Unit> getItemQQMiniGameClick() {
        return (Function1<Integer, Unit>) itemQQMiniGameClick;
    }

    @Nullable
    public final Function1<AppInfoEntity, Unit> getItemVideoPlay() {
        return (Function1<AppInfoEntity, Unit>) itemVideoPlay;
    }

    /**
     * Passes null so the adapter starts with no data. VIDEO and CAROUSEL map to the same layout
     * and differ only in which views their binder fills; SUBJECT uses its own layout.
     */
    public GameShortVideoAdapter() {
        super(null);
        addItemType(DataType.VIDEO.getType(), R.layout.item_game_short_video);
        addItemType(DataType.CAROUSEL.getType(), R.layout.item_game_short_video);
        addItemType(DataType.SUBJECT.getType(), R.layout.item_game_short_subject);

    }

    /**
     * For a VIDEO row, starts the inline player and returns it, or null if the layout lacks
     * dk_player. For a CAROUSEL row with an entity, only fires itemVideoPlay and returns null.
     * Every other case returns null.
     */
    @Nullable
    public final Object startPlayback(@NotNull BaseViewHolder holder, @NotNull GameShortVideoEntity item, int position) {
        int itemType = item.getItemType();
        if (itemType == DataType.VIDEO.getType()) {
            BmVideoView bmVideoView = (BmVideoView) holder.getViewOrNull(R.id.dk_player);
            // A position of 0 or less skips the seek, so playback starts from the player's default
            // point.
            if (position > 0 && bmVideoView != null) {
                bmVideoView.skipPositionWhenPlay(position);
            }
            if (bmVideoView != null) {
                bmVideoView.start();
            }
            return bmVideoView;
        } else if (itemType != DataType.CAROUSEL.getType()) {
            return null;
        } else {
            AppInfoEntity appInfoEntity = item.getAppInfoEntity();
            if (appInfoEntity == null) {
                return null;
            }
            // convertCarousel never configures a player, so starting a carousel row only reports
            // its entity.
            Function1<? super AppInfoEntity, Unit> itemVideoPlay = this.itemVideoPlay;
            if (itemVideoPlay != null) {
                itemVideoPlay.invoke(appInfoEntity);
            }
            return null;
        }
    }

    /**
     * Uses the LoadMoreModule default unchanged.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Handles a tap inside a subject row's nested list. It logs an event whose name is a fixed
     * prefix, the subject name and a fixed suffix, then forwards the tapped entity to
     * itemGameClick. A null subject appends the text null to the event name, as StringBuilder does
     * for null.
     */
    public static final void onSubjectItemClick(GameShortVideoAdapter adapter, GameShortVideoSubjectEntity entity, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // The cast relies on the nested adapter holding AppInfoEntity items, which convertSubject
        // ensures by filling it with subjectContent.
        AppInfoEntity appInfoEntity = (AppInfoEntity) quickAdapter.getItem(position);
        TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
        Context context = adapter.getContext();
        StringBuilder builder = new StringBuilder().append("游戏库_专题栏目");
        GameShortVideoTopicEntity.Data subject = entity.getSubject();
        builder.append(subject != null ? subject.getName() : null);
        builder.append("进入详情");
        companion.onEvent(context, builder.toString());
        Function1<? super AppInfoEntity, Unit> itemGameClick = adapter.itemGameClick;
        if (itemGameClick != null) {
            itemGameClick.invoke(appInfoEntity);
        }
    }

    /**
     * With no payloads, the row binds fully through convert. When the first payload is an AppInfo,
     * only the download button's progress and status change, so the video player and images are
     * not rebuilt. These payloads come from refreshItemProgressIfChanged and updateDownloadState.
     */
    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        Object payload = payloads.get(0);
        if (payload instanceof AppInfo) {
            // A layout without btn_app_down turns the payload into a no-op.
            BmDetailProgressNewButton bmDetailProgressNewButton = (BmDetailProgressNewButton) holder.getViewOrNull(R.id.btn_app_down);
            if (bmDetailProgressNewButton != null) {
                bmDetailProgressNewButton.updateProgress(((AppInfo) payload).getProgress());
            }
            if (bmDetailProgressNewButton != null) {
                bmDetailProgressNewButton.updateStatus((AppInfo) payload);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public final void setItemGameClick(@Nullable Function1<? super AppInfoEntity, Unit> itemGameClick) {
        this.itemGameClick = itemGameClick;
    }

    /**
     * Resolves the lazy subjectAdapter, which creates it through SubjectAdapterFactory on the
     * first call.
     */
    private final GameShortSubjectAdapter getSubjectAdapter() {
        return (GameShortSubjectAdapter) this.subjectAdapter.getValue();
    }

    /**
     * Full bind dispatched on item type. VIDEO and CAROUSEL rows without an AppInfoEntity, and
     * SUBJECT rows without a subject entity, return before any view is set.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameShortVideoEntity item) {
        int itemType = item.getItemType();
        if (itemType == DataType.VIDEO.getType()) {
            AppInfoEntity appInfoEntity = item.getAppInfoEntity();
            if (appInfoEntity == null) {
                return;
            }
            // Records app id -> adapter position so later download updates can find this row. The
            // stored value is the data index plus the header count. Each bind overwrites the entry, so if an
            // app appears in two rows, only the last bound position is kept.
            int indexOf = getData().indexOf(item);
            if (indexOf < getData().size()) {
                GameShortVideoEntity current = getData().get(indexOf);
                // Rows whose entity has no app get no map entry, so the refresh methods never
                // reach them.
                if ((current.getAppInfoEntity() == null ? null : current.getAppInfoEntity().getApp()) != null) {
                    // Example: with one header view and the item at data index 4, an app id of
                    // 1001 maps to position 5.
                    this.downloadMap.put(Long.valueOf((current.getAppInfoEntity() == null || current.getAppInfoEntity().getApp() == null) ? 0 : current.getAppInfoEntity().getApp().getId()), Integer.valueOf(getHeaderLayoutCount() + indexOf));
                }
            }
            convertVideo(holder, appInfoEntity);
        } else if (itemType == DataType.CAROUSEL.getType()) {
            AppInfoEntity appInfoEntity2 = item.getAppInfoEntity();
            if (appInfoEntity2 == null) {
                return;
            }
            // Same id-to-position recording as the VIDEO branch, so carousel rows also receive
            // download payloads.
            int indexOf2 = getData().indexOf(item);
            if (indexOf2 < getData().size()) {
                GameShortVideoEntity current = getData().get(indexOf2);
                if ((current.getAppInfoEntity() == null ? null : current.getAppInfoEntity().getApp()) != null) {
                    this.downloadMap.put(Long.valueOf((current.getAppInfoEntity() == null || current.getAppInfoEntity().getApp() == null) ? 0 : current.getAppInfoEntity().getApp().getId()), Integer.valueOf(getHeaderLayoutCount() + indexOf2));
                }
            }
            convertCarousel(holder, appInfoEntity2);
        } else if (itemType == DataType.SUBJECT.getType()) {
            GameShortVideoSubjectEntity subjectEntity = item.getSubjectEntity();
            if (subjectEntity == null) {
                return;
            }
            convertSubject(holder, subjectEntity);
        }
    }

    /**
     * Finds the row for appInfo's app id and, only if that position still holds the same app,
     * notifies it with appInfo as the payload. Example: with one header and the entry 1001 -> 5,
     * dataIndex is 4. If data item 4 still has app id 1001, position 5 gets the payload; otherwise
     * nothing happens. A null appInfo or an unknown id does nothing.
     */
    public final void refreshItemProgressIfChanged(@Nullable AppInfo appInfo) {
        if (appInfo != null && this.downloadMap.containsKey(Long.valueOf(appInfo.getAppid()))) {
            Integer position = this.downloadMap.get(Long.valueOf(appInfo.getAppid()));
            // ConcurrentHashMap never stores null values, so a null here means the entry vanished
            // between containsKey and get; it then falls back to position 0.
            int pos = (position == null ? Integer.valueOf(0) : position).intValue();
            int dataIndex = pos - getHeaderLayoutCount();
            // The range check and the id comparison keep a stale map entry from updating the wrong
            // row after items are inserted or removed.
            if (dataIndex >= 0 && dataIndex < getData().size()) {
                AppInfoEntity rowEntity = getData().get(dataIndex).getAppInfoEntity();
                if (rowEntity != null && rowEntity.getApp() != null
                        && appInfo.getAppid() == ((long) rowEntity.getApp().getId())) {
                    notifyItemChanged(pos, appInfo);
                }
            }
        }
    }

    /**
     * Binds a VIDEO row. It attaches a new controller with a cover and loading overlay, then plays
     * the app's video through the proxy cache: muted, looping and center-cropped. It loads a cover
     * image, fills score, feature keyword, name and icon, and wires the download button and the
     * two click areas.
     */
    private final void convertVideo(BaseViewHolder baseViewHolder, AppInfoEntity appInfoEntity) {
        BmVideoView bmVideoView = (BmVideoView) baseViewHolder.getViewOrNull(R.id.dk_player);
        if (bmVideoView != null) {
            bmVideoView.setVisibility(View.VISIBLE);
        }
        // A new controller is built on every bind. Its LoadingCoverView thumb is the target for
        // the cover image loaded further down.
        FullScreenController fullScreenController = new FullScreenController(getContext());
        LoadingCoverView loadingCoverView = new LoadingCoverView(getContext());
        fullScreenController.addControlComponent(new CoverControlComponent(getContext()), loadingCoverView);
        fullScreenController.setPortrait(false);
        if (bmVideoView != null) {
            bmVideoView.setVideoController(fullScreenController);
        }
        if (bmVideoView != null) {
            bmVideoView.setScreenScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP);
        }
        if (bmVideoView != null) {
            // Videos start muted, and nothing in this adapter unmutes them.
            bmVideoView.setMute(true);
        }
        // Routes the video URL through the HttpProxyCacheServer from ProxyCacheUtils. A missing
        // video entity passes null to getProxyUrl.
        HttpProxyCacheServer proxy = ProxyCacheUtils.getProxyCache(getContext());
        AppVideoEntity appVideo = appInfoEntity.getAppVideo();
        String proxyUrl = proxy.getProxyUrl(appVideo != null ? appVideo.getUrl() : null);
        if (bmVideoView != null) {
            bmVideoView.setUrl(proxyUrl);
        }
        if (bmVideoView != null) {
            bmVideoView.setLooping(true);
        }
        if (bmVideoView != null) {
            // The listener added on the previous bind is kept in the view tag under R.id.dk_player
            // and removed first. Without this, a recycled player would keep firing itemVideoPlay
            // for every entity it had shown before.
            Object oldListener = bmVideoView.getTag(R.id.dk_player);
            if (oldListener instanceof BaseVideoView.OnStateChangeListener) {
                bmVideoView.removeOnStateChangeListener((BaseVideoView.OnStateChangeListener) oldListener);
            }
            BaseVideoView.SimpleOnStateChangeListener stateListener = new BaseVideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // 3: playing
                    if (playState == 3) {
                        Function1<AppInfoEntity, Unit> itemVideoPlay = getItemVideoPlay();
                        if (itemVideoPlay != null) {
                            itemVideoPlay.invoke(appInfoEntity);
                        }
                    }
                }
            };
            bmVideoView.addOnStateChangeListener(stateListener);
            bmVideoView.setTag(R.id.dk_player, stateListener);
        }
        AppVideoEntity appVideo2 = appInfoEntity.getAppVideo();
        boolean hasScore = false;
        // Cover image priority is the banner image URL, then the thumbnail, then the video URL
        // itself. Each step falls through when the previous string is null or empty.
        if (!TextUtils.isEmpty(appVideo2 != null ? appVideo2.getBannerImageUrl() : null)) {
            Context context = getContext();
            AppVideoEntity appVideo3 = appInfoEntity.getAppVideo();
            ImageLoaderUtils.loadUrlWithRadius(context, appVideo3 != null ? appVideo3.getBannerImageUrl() : null, loadingCoverView.getThumb(), R.color.color_f4f4f4);
        } else {
            AppVideoEntity appVideo4 = appInfoEntity.getAppVideo();
            if (!TextUtils.isEmpty(appVideo4 != null ? appVideo4.getThumbnail() : null)) {
                Context context = getContext();
                AppVideoEntity appVideo5 = appInfoEntity.getAppVideo();
                ImageLoaderUtils.loadUrlWithRadius(context, appVideo5 != null ? appVideo5.getThumbnail() : null, loadingCoverView.getThumb(), R.color.color_f4f4f4);
            } else {
                Context context = getContext();
                AppVideoEntity appVideo6 = appInfoEntity.getAppVideo();
                ImageLoaderUtils.loadUrlWithRadius(context, appVideo6 != null ? appVideo6.getUrl() : null, loadingCoverView.getThumb(), R.color.color_f4f4f4);
            }
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) baseViewHolder.getViewOrNull(R.id.tv_game_score);
        TargetStatisticsEntity targetStatistics = appInfoEntity.getTargetStatistics();
        CharSequence averageScore;
        // The score view is visible only for a non-null, non-empty average score and is set to
        // GONE otherwise, so every bind decides its visibility.
        if (targetStatistics != null && (averageScore = targetStatistics.getAverageScore()) != null && averageScore.length() > 0) {
            hasScore = true;
        }
        if (hasScore) {
            if (appCompatTextView != null) {
                appCompatTextView.setVisibility(View.VISIBLE);
            }
            if (appCompatTextView != null) {
                TargetStatisticsEntity targetStatistics2 = appInfoEntity.getTargetStatistics();
                appCompatTextView.setText(targetStatistics2 != null ? targetStatistics2.getAverageScore() : null);
            }
        } else if (appCompatTextView != null) {
            appCompatTextView.setVisibility(View.GONE);
        }
        // Shows the first feature keyword and makes tv_game_modify visible. A null or empty list
        // clears the keyword text and hides tv_game_modify.
        if (!(appInfoEntity.getModFeatureKeywords() == null || appInfoEntity.getModFeatureKeywords().isEmpty())) {
            List<ModFeatureKeywordsEntity> modFeatureKeywords = appInfoEntity.getModFeatureKeywords();
            if (modFeatureKeywords != null) {
                ModFeatureKeywordsEntity modFeatureKeywordsEntity = CollectionsKt.firstOrNull(modFeatureKeywords);
                if (modFeatureKeywordsEntity != null) {
                    baseViewHolder.setText(R.id.tv_game_characteristic, modFeatureKeywordsEntity.getName());
                    baseViewHolder.setVisible(R.id.tv_game_modify, true);
                }
            }
        } else {
            baseViewHolder.setText(R.id.tv_game_characteristic, "");
            baseViewHolder.setVisible(R.id.tv_game_modify, false);
        }
        // A null app sets the name text to null.
        baseViewHolder.setText(R.id.tv_game_name, appInfoEntity.getApp() != null ? appInfoEntity.getApp().getMasterName() : null);
        BmRoundCardImageView bmRoundCardImageView = (BmRoundCardImageView) baseViewHolder.getViewOrNull(R.id.iv_game_icon);
        // An empty icon URL skips setCardCornerRadius, which receives the URL together with an 8
        // dp corner radius.
        if (!TextUtils.isEmpty(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getIcon() : null) && bmRoundCardImageView != null) {
            bmRoundCardImageView.setCardCornerRadius(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getIcon() : null, ViewClickUtils.dp2px(8));
        }
        if (bmRoundCardImageView != null) {
            // Corner marks are applied even when the icon call above was skipped.
            bmRoundCardImageView.setTagImage(appInfoEntity.getAppCornerMarks());
        }
        View viewOrNull = baseViewHolder.getViewOrNull(R.id.view_occupy);
        if (viewOrNull != null) {
            // The cover and bottom areas both open the entry through itemGameClick, each via
            // ViewClickUtils.clickNoRepeat with interval 400L.
            ViewClickUtils.clickNoRepeat(viewOrNull, 400L, new VideoCoverClick(this, appInfoEntity));
        }
        // A null button is tolerated everywhere inside startDown.
        startDown(baseViewHolder, (BmDetailProgressNewButton) baseViewHolder.getViewOrNull(R.id.btn_app_down), appInfoEntity);
        ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getViewOrNull(R.id.item_bottom_layout);
        if (constraintLayout != null) {
            ViewClickUtils.clickNoRepeat(constraintLayout, 400L, new VideoBottomClick(this, appInfoEntity));
        }
    }

    /**
     * Click target for a VIDEO row's cover. It logs a fixed event and passes the entity captured
     * at bind time to itemGameClick. VideoBottomClick, CarouselCoverClick and CarouselBottomClick
     * have the same body and differ only in the view they are attached to.
     */
    public static final class VideoCoverClick extends Lambda<Unit> implements Function1<View, Unit> {
        final AppInfoEntity entity;
        final GameShortVideoAdapter adapter;

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        VideoCoverClick(GameShortVideoAdapter gameShortVideoAdapter, AppInfoEntity entity) {
            super(1);
            this.adapter = gameShortVideoAdapter;
            this.entity = entity;
        }

        public final void onClick(@NotNull View it) {
            TalkingDataBuilder.companion.onEvent(this.adapter.getContext(), "游戏库_视频列表进入详情");
            Function1<AppInfoEntity, Unit> itemGameClick = this.adapter.getItemGameClick();
            if (itemGameClick != null) {
                itemGameClick.invoke(this.entity);
            }
        }
    }

    /**
     * Same action as VideoCoverClick, attached to the row's bottom info layout.
     */
    public static final class VideoBottomClick extends Lambda<Unit> implements Function1<View, Unit> {
        final AppInfoEntity entity;
        final GameShortVideoAdapter adapter;

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        VideoBottomClick(GameShortVideoAdapter gameShortVideoAdapter, AppInfoEntity entity) {
            super(1);
            this.adapter = gameShortVideoAdapter;
            this.entity = entity;
        }

        public final void onClick(@NotNull View it) {
            TalkingDataBuilder.companion.onEvent(this.adapter.getContext(), "游戏库_视频列表进入详情");
            Function1<AppInfoEntity, Unit> itemGameClick = this.adapter.getItemGameClick();
            if (itemGameClick != null) {
                itemGameClick.invoke(this.entity);
            }
        }
    }

    /**
     * Binds a CAROUSEL row. It gives the banner a new ScreenshotBannerAdapter over the app's
     * screenshots, then fills name, score, keyword and icon, and wires the download button and
     * click areas the same way convertVideo does.
     */
    private final void convertCarousel(BaseViewHolder baseViewHolder, AppInfoEntity appInfoEntity) {
        boolean hasScore = false;
        Banner banner = (Banner) baseViewHolder.getViewOrNull(R.id.banner);
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
        if (banner != null) {
            // A new banner adapter on each bind keeps the screenshots tied to the entity now
            // shown, even in a recycled row.
            banner.setAdapter(new ScreenshotBannerAdapter(appInfoEntity.getAppScreenshots()));
        }
        if (banner != null) {
            // FOCUS_BLOCK_DESCENDANTS stops the banner's child views from taking focus.
            banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        baseViewHolder.setText(R.id.tv_game_name, appInfoEntity.getApp() != null ? appInfoEntity.getApp().getMasterName() : null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) baseViewHolder.getViewOrNull(R.id.tv_game_score);
        TargetStatisticsEntity targetStatistics = appInfoEntity.getTargetStatistics();
        CharSequence averageScore;
        if (targetStatistics != null && (averageScore = targetStatistics.getAverageScore()) != null && averageScore.length() > 0) {
            hasScore = true;
        }
        if (hasScore) {
            if (appCompatTextView != null) {
                appCompatTextView.setVisibility(View.VISIBLE);
            }
            if (appCompatTextView != null) {
                TargetStatisticsEntity targetStatistics2 = appInfoEntity.getTargetStatistics();
                appCompatTextView.setText(targetStatistics2 != null ? targetStatistics2.getAverageScore() : null);
            }
        } else if (appCompatTextView != null) {
            appCompatTextView.setVisibility(View.GONE);
        }
        if (!(appInfoEntity.getModFeatureKeywords() == null || appInfoEntity.getModFeatureKeywords().isEmpty())) {
            List<ModFeatureKeywordsEntity> modFeatureKeywords = appInfoEntity.getModFeatureKeywords();
            if (modFeatureKeywords != null) {
                ModFeatureKeywordsEntity modFeatureKeywordsEntity = CollectionsKt.firstOrNull(modFeatureKeywords);
                if (modFeatureKeywordsEntity != null) {
                    baseViewHolder.setText(R.id.tv_game_characteristic, modFeatureKeywordsEntity.getName());
                    baseViewHolder.setVisible(R.id.tv_game_modify, true);
                }
            }
        } else {
            baseViewHolder.setText(R.id.tv_game_characteristic, "");
            baseViewHolder.setVisible(R.id.tv_game_modify, false);
        }
        BmRoundCardImageView bmRoundCardImageView = (BmRoundCardImageView) baseViewHolder.getViewOrNull(R.id.iv_game_icon);
        if (!TextUtils.isEmpty(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getIcon() : null) && bmRoundCardImageView != null) {
            bmRoundCardImageView.setCardCornerRadius(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getIcon() : null, ViewClickUtils.dp2px(8));
        }
        if (bmRoundCardImageView != null) {
            bmRoundCardImageView.setTagImage(appInfoEntity.getAppCornerMarks());
        }
        View viewOrNull = baseViewHolder.getViewOrNull(R.id.view_occupy);
        if (viewOrNull != null) {
            ViewClickUtils.clickNoRepeat(viewOrNull, 400L, new CarouselCoverClick(this, appInfoEntity));
        }
        startDown(baseViewHolder, (BmDetailProgressNewButton) baseViewHolder.getViewOrNull(R.id.btn_app_down), appInfoEntity);
        ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getViewOrNull(R.id.item_bottom_layout);
        if (constraintLayout != null) {
            ViewClickUtils.clickNoRepeat(constraintLayout, 400L, new CarouselBottomClick(this, appInfoEntity));
        }
    }

    /**
     * Same action as VideoCoverClick, attached to a carousel row's cover area.
     */
    public static final class CarouselCoverClick extends Lambda<Unit> implements Function1<View, Unit> {
        final AppInfoEntity entity;
        final GameShortVideoAdapter adapter;

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        CarouselCoverClick(GameShortVideoAdapter gameShortVideoAdapter, AppInfoEntity entity) {
            super(1);
            this.adapter = gameShortVideoAdapter;
            this.entity = entity;
        }

        public final void onClick(@NotNull View it) {
            TalkingDataBuilder.companion.onEvent(this.adapter.getContext(), "游戏库_视频列表进入详情");
            Function1<AppInfoEntity, Unit> itemGameClick = this.adapter.getItemGameClick();
            if (itemGameClick != null) {
                itemGameClick.invoke(this.entity);
            }
        }
    }

    /**
     * Same action as VideoCoverClick, attached to a carousel row's bottom info layout.
     */
    public static final class CarouselBottomClick extends Lambda<Unit> implements Function1<View, Unit> {
        final AppInfoEntity entity;
        final GameShortVideoAdapter adapter;

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        CarouselBottomClick(GameShortVideoAdapter gameShortVideoAdapter, AppInfoEntity entity) {
            super(1);
            this.adapter = gameShortVideoAdapter;
            this.entity = entity;
        }

        public final void onClick(@NotNull View it) {
            TalkingDataBuilder.companion.onEvent(this.adapter.getContext(), "游戏库_视频列表进入详情");
            Function1<AppInfoEntity, Unit> itemGameClick = this.adapter.getItemGameClick();
            if (itemGameClick != null) {
                itemGameClick.invoke(this.entity);
            }
        }
    }

    /**
     * Reacts to a download state change for an app id. When the state is not -1 and the app status
     * is not 2, it sends appInfo as a payload to the mapped row, after checking that the row still
     * holds the same app. State -1 or app status 2 instead calls notifyDataSetChanged. Ids missing
     * from downloadMap, and a null appInfo, are ignored.
     */
    public final void updateDownloadState(@Nullable AppInfo appInfo) {
        if (appInfo != null && this.downloadMap.containsKey(Long.valueOf(appInfo.getAppid()))) {
            Integer rowPosition = this.downloadMap.get(Long.valueOf(appInfo.getAppid()));
            if (rowPosition != null) {
                if (appInfo.getState() != -1 && appInfo.getAppstatus() != 2) {
                    int intValue = rowPosition.intValue();
                    if (getItemCount() > intValue) {
                        AppInfoEntity appInfoEntity = getData().get(rowPosition.intValue()).getAppInfoEntity();
                        if (appInfoEntity != null && appInfoEntity.getApp() != null
                                && appInfo.getAppid() == ((long) appInfoEntity.getApp().getId())) {
                            // The payload path touches only this row, and onBindViewHolder updates
                            // just its button.
                            notifyItemChanged(rowPosition.intValue(), appInfo);
                        }
                    }
                } else {
                    // A full refresh rebinds every row, and convert rewrites each downloadMap
                    // entry as rows bind again.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Binds a SUBJECT row. It sets the title, lays the nested RecyclerView out horizontally with a
     * transparent 10 dp divider, and reuses or creates its GameShortSubjectAdapter. It then fills
     * the nested list with the subject's apps and wires item taps and the whole-row tap.
     */
    private final void convertSubject(BaseViewHolder baseViewHolder, GameShortVideoSubjectEntity gameShortVideoSubjectEntity) {
        int titleId = R.id.item_title;
        GameShortVideoTopicEntity.Data subject = gameShortVideoSubjectEntity.getSubject();
        baseViewHolder.setText(titleId, subject != null ? subject.getName() : null);
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getViewOrNull(R.id.item_recyclerview);
        GameShortSubjectAdapter rowAdapter = null;
        if (recyclerView != null) {
            RecyclerViewUtils.setLinearLayout(recyclerView, RecyclerView.HORIZONTAL, false);
            RecyclerViewUtils.addDivider(recyclerView, ContextCompat.getColor(recyclerView.getContext(), R.color.transparent), ViewClickUtils.dp2px(10), false);
            // Each subject row keeps its own adapter instance.
            if (recyclerView.getAdapter() instanceof GameShortSubjectAdapter) {
                rowAdapter = (GameShortSubjectAdapter) recyclerView.getAdapter();
            } else {
                rowAdapter = SubjectAdapterFactory.INSTANCE.invoke();
                recyclerView.setAdapter(rowAdapter);
            }
        }
        List<AppInfoEntity> subjectContent = gameShortVideoSubjectEntity.getSubjectContent();
        if (subjectContent != null && rowAdapter != null) {
            // A null content list leaves the row adapter's previous items in place.
            rowAdapter.setList((Collection) subjectContent);
        }
        // The click handler is replaced on each bind, so item clicks report the subject this row
        // shows.
        if (rowAdapter != null) {
            rowAdapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view, position) ->
                    GameShortVideoAdapter.onSubjectItemClick(GameShortVideoAdapter.this, gameShortVideoSubjectEntity, quickAdapter, view, position));
        }
        // The whole row acts as the more target, handled by SubjectMoreClick.
        View rootView = baseViewHolder.itemView;
        if (rootView != null) {
            ViewClickUtils.clickNoRepeat(rootView, 400L, new SubjectMoreClick(this, gameShortVideoSubjectEntity));
        }
    }

    /**
     * Opens a subject's full list. It logs an event named from a fixed prefix, the subject name
     * and a fixed suffix, then routes to the subject's jump URL through PageJumpRouter. The
     * subject name goes into the bundle under title. A null subject passes a null URL and a null
     * title.
     */
    public static final class SubjectMoreClick extends Lambda<Unit> implements Function1<View, Unit> {
        final GameShortVideoSubjectEntity entity;
        final GameShortVideoAdapter adapter;

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        SubjectMoreClick(GameShortVideoAdapter gameShortVideoAdapter, GameShortVideoSubjectEntity gameShortVideoSubjectEntity) {
            super(1);
            this.adapter = gameShortVideoAdapter;
            this.entity = gameShortVideoSubjectEntity;
        }

        public final void onClick(@NotNull View it) {
            TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
            Context context = this.adapter.getContext();
            StringBuilder builder = new StringBuilder().append("游戏库_专题栏目");
            GameShortVideoTopicEntity.Data subject = this.entity.getSubject();
            builder.append(subject != null ? subject.getName() : null);
            builder.append("点击更多");
            companion.onEvent(context, builder.toString());
            Bundle bundle = new Bundle();
            GameShortVideoTopicEntity.Data subject2 = this.entity.getSubject();
            // The bundle carries only the title; the destination comes entirely from the jump URL.
            bundle.putString("title", subject2 != null ? subject2.getName() : null);
            Context adapterContext = this.adapter.getContext();
            GameShortVideoTopicEntity.Data subject3 = this.entity.getSubject();
            PageJumpRouter.jumpByUrl(adapterContext, subject3 != null ? subject3.getJumpUrl() : null, bundle);
        }
    }

    /**
     * Chooses one of three button setups. An entity with a QQ game goes to initQQMiniGame.
     * Otherwise, when both app and android package exist: if a lewanAppScript is present and
     * getJBAppInfo reports status 2, the button shows that AppInfo and no listener is set here. In
     * every other case a DownloadInfo is built and synced, shown on the button, and wired to a
     * DownloadButtonClick. An entity lacking an app or package leaves the button untouched.
     */
    private final void startDown(BaseViewHolder baseViewHolder, BmDetailProgressNewButton bmDetailProgressNewButton, AppInfoEntity appInfoEntity) {
        // The QQ branch runs even when the app entity is null, and initQQMiniGame then receives a
        // null app.
        if (ObjectUtils.Companion.isNotEmpty(appInfoEntity.getAppQqGame())) {
            initQQMiniGame(bmDetailProgressNewButton, appInfoEntity.getApp(), appInfoEntity.getAppQqGame());
        } else if (appInfoEntity.getApp() != null && appInfoEntity.getAndroidPackage() != null) {
            AppScriptEntity lewanAppScript = appInfoEntity.getLewanAppScript();
            if (lewanAppScript != null) {
                AppInfo jBAppInfo = getJBAppInfo(appInfoEntity);
                if (jBAppInfo.getAppstatus() == 2) {
                    if (bmDetailProgressNewButton != null) {
                        bmDetailProgressNewButton.setType("blue");
                    }
                    if (bmDetailProgressNewButton != null) {
                        bmDetailProgressNewButton.updateProgress(jBAppInfo.getProgress());
                    }
                    if (bmDetailProgressNewButton == null) {
                        return;
                    }
                    bmDetailProgressNewButton.updateStatus(jBAppInfo);
                    return;
                }
            }
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setListInfo(appInfoEntity.getAndroidPackage());
            downloadInfo.setAppName(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getName() : null);
            downloadInfo.setMasterName(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getMasterName() : null);
            downloadInfo.setNameSuffix(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getNameSuffix() : null);
            downloadInfo.setIcon(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getIcon() : null);
            // Start mode comes from the app only when gameListSourceEnabled or startModeEnabled is
            // on; otherwise, or without an app, it is 0.
            downloadInfo.setStartMode((!AppConfig.gameListSourceEnabled && !AppConfig.startModeEnabled) || appInfoEntity.getApp() == null ? 0 : appInfoEntity.getApp().getStartMode());
            downloadInfo.setCategoryId(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getCategoryId() : 0);
            downloadInfo.setAntiAddictionGameFlag(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getAntiAddictionGameFlag() : 0);
            // Sign example: speedMode or startMode equal to AppConfig.acceleratedMode gives "4".
            // Anything else, or a null app, gives "0".
            downloadInfo.setSign((!(appInfoEntity.getApp() != null && appInfoEntity.getApp().getSpeedMode() == AppConfig.acceleratedMode) && !(appInfoEntity.getApp() != null && appInfoEntity.getApp().getStartMode() == AppConfig.acceleratedMode)) ? "0" : "4");
            downloadInfo.setSecondPlay(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getSupportSecondPlay() : 0);
            downloadInfo.setNeedNetwork(appInfoEntity.getAppDetail() != null ? appInfoEntity.getAppDetail().getNeedNetwork() : 0);
            downloadInfo.setOverseasGame(appInfoEntity.getAppDetail() != null ? appInfoEntity.getAppDetail().getNeedGoogleFramework() : 0);
            downloadInfo.setFrameworkSign(appInfoEntity.getAppDetail() != null ? appInfoEntity.getAppDetail().getFrameworkSign() : 0);
            downloadInfo.setGameAgeAppropriate(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getAgeRating() : 0);
            downloadInfo.setFileLength(1);
            // DownloadButtonClick repeats this conversion and sync on click, so the button's first
            // look matches what a tap will act on.
            AppInfo listAppInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
            if (AppConfig.gameListSourceEnabled) {
                listAppInfo.setDownLoadSourceFlag("gameListPage");
            }
            // The third argument is NoOpHelper's enabled flag for the package, just as in
            // DownloadButtonClick and getJBAppInfo.
            AppLauncher.syncAppStatus(getContext(), listAppInfo, NoOpHelper.instance.isEnabled(listAppInfo.getApppackagename()));
            if (bmDetailProgressNewButton != null) {
                bmDetailProgressNewButton.setType("blue");
            }
            if (bmDetailProgressNewButton != null) {
                bmDetailProgressNewButton.updateProgress(listAppInfo.getProgress());
            }
            if (bmDetailProgressNewButton != null) {
                bmDetailProgressNewButton.updateStatus(listAppInfo);
            }
            if (bmDetailProgressNewButton != null) {
                // The listener captures downloadInfo rather than listAppInfo, so a tap rebuilds
                // and re-syncs the AppInfo at that moment.
                bmDetailProgressNewButton.setOnButtonListener(new DownloadButtonClick(downloadInfo, this, lewanAppScript, appInfoEntity, bmDetailProgressNewButton));
            }
        }
    }

    /**
     * Last step of a download tap, reached through DownloadConfirmAction. It logs an event whose
     * suffix depends on whether secondPlay equals 1, then hands the AppInfo, the button and the
     * entity's jump URL to DownloadTaskHelper.reportAndStartDownload.
     */
    final void launchGame(AppInfoEntity appInfoEntity, AppInfo appInfo, BmDetailProgressNewButton bmDetailProgressNewButton) {
        TalkingDataBuilder.companion.onEvent(getContext(), new StringBuilder().append("游戏库_视频列表").append(appInfo.getSecondPlay() == 1 ? "秒玩" : "下载").toString());
        DownloadTaskHelper.reportAndStartDownload(getContext(), appInfo, bmDetailProgressNewButton, appInfoEntity.getJumpUrl());
    }

    /**
     * Sets up a QQ mini game entry. A bare AppInfo carrying only the QQ game id and status 4
     * drives the button's look. A tap notifies itemQQMiniGameClick with the app id, then
     * QqGameLauncher launches the game. A null QQ entity gives app id 0.
     */
    private final void initQQMiniGame(BmDetailProgressNewButton bmDetailProgressNewButton, AppEntity appEntity, AppQqGameEntity appQqGameEntity) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppid(appQqGameEntity != null ? appQqGameEntity.getAppId() : 0L);
        // Only appid and appstatus are set, so updateStatus sees defaults for every other field.
        appInfo.setAppstatus(4);
        if (bmDetailProgressNewButton != null) {
            bmDetailProgressNewButton.updateStatus(appInfo);
        }
        if (bmDetailProgressNewButton != null) {
            bmDetailProgressNewButton.setOnButtonListener(new SafeClickListener() {
                @Override
                public void onSafeClick(@Nullable View view) {
                    Function1<Integer, Unit> itemQQMiniGameClick = getItemQQMiniGameClick();
                    if (itemQQMiniGameClick != null) {
                        itemQQMiniGameClick.invoke(appEntity != null ? Integer.valueOf(appEntity.getId()) : null);
                    }
                    // The launch happens even when itemQQMiniGameClick is null.
                    QqGameLauncher.instance.launch(getContext(), appEntity, appQqGameEntity);
                }
            });
        }
    }

    /**
     * Builds the AppInfo checked for rows with a lewanAppScript. It copies package, app and detail
     * fields into a DownloadInfo, with null parts giving null or 0. It converts the result with
     * toPlainAppInfo rather than the list path's toListAppInfo, then syncs its status before
     * returning. startDown calls it at bind time and DownloadButtonClick at click time, and each
     * gets a new object.
     */
    final AppInfo getJBAppInfo(AppInfoEntity appInfoEntity) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setSize(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getSize() : 0L);
        downloadInfo.setDownloadUrl(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getDownloadUrl() : null);
        downloadInfo.setAppName(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getName() : null);
        downloadInfo.setMasterName(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getMasterName() : null);
        downloadInfo.setNameSuffix(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getNameSuffix() : null);
        downloadInfo.setIcon(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getIcon() : null);
        downloadInfo.setAppId(appInfoEntity.getApp() != null ? (long) appInfoEntity.getApp().getId() : 0L);
        downloadInfo.setPackageName(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getPackageName() : null);
        downloadInfo.setVersionCode(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getVersionCode() : null);
        downloadInfo.setMd5(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getSignature() : null);
        // Sign is fixed at 3 here, while startDown sets 0 or 4 on the list DownloadInfo.
        downloadInfo.setSign("3");
        downloadInfo.setVersionStr(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getVersion() : null);
        downloadInfo.setFileMd5(appInfoEntity.getAndroidPackage() != null ? appInfoEntity.getAndroidPackage().getSpeedUrlMd5() : null);
        downloadInfo.setCategoryId(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getCategoryId() : 0);
        downloadInfo.setAntiAddictionGameFlag(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getAntiAddictionGameFlag() : 0);
        downloadInfo.setSecondPlay(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getSupportSecondPlay() : 0);
        downloadInfo.setNeedNetwork(appInfoEntity.getAppDetail() != null ? appInfoEntity.getAppDetail().getNeedNetwork() : 0);
        downloadInfo.setOverseasGame(appInfoEntity.getAppDetail() != null ? appInfoEntity.getAppDetail().getNeedGoogleFramework() : 0);
        downloadInfo.setFrameworkSign(appInfoEntity.getAppDetail() != null ? appInfoEntity.getAppDetail().getFrameworkSign() : 0);
        downloadInfo.setGameAgeAppropriate(appInfoEntity.getApp() != null ? appInfoEntity.getApp().getAgeRating() : 0);
        AppInfo plainAppInfo = DownloadTaskHelper.toPlainAppInfo(downloadInfo);
        Context context = getContext();
        NoOpHelper noOpHelper = NoOpHelper.instance;
        // Stays null when the entity has no android package, and that null is what
        // NoOpHelper.isEnabled receives.
        String packageName = null;
        if (appInfoEntity.getAndroidPackage() != null) {
            packageName = appInfoEntity.getAndroidPackage().getPackageName();
        }
        AppLauncher.syncAppStatus(context, plainAppInfo, noOpHelper.isEnabled(packageName));
        return plainAppInfo;
    }
}
