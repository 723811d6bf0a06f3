package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView;

import app.home.callback.SafeClickListener;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.QqGameLauncher;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import noop.NoOpHelper;
import permission.AllFilesAccessUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分类 ：横卡（视频）
 */
public final class CategoryHoriCardVideoProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    @NotNull
    public final ConcurrentHashMap<Long, BmDetailProgressNewButton> appItemHMap = new ConcurrentHashMap<>();
    @NotNull
    public final ConcurrentHashMap<Long, Integer> mDownloadPositionMap;
    public final int itemViewType = 366;
    public final int layoutId = R.layout.bm_item_category_hori_card_video;
    @Nullable
    public Function5<? super String, ? super AppVideoEntity, ? super FrameLayout, ? super PrepareView, ? super Integer, Unit> reserveCallBack;

    public CategoryHoriCardVideoProvider(@NotNull ConcurrentHashMap<Long, Integer> mDownloadPositionMap) {
        this.mDownloadPositionMap = mDownloadPositionMap;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Nullable
    public final Function5<String, AppVideoEntity, FrameLayout, PrepareView, Integer, Unit> getReserveCallBack() {
        return (Function5<String, AppVideoEntity, FrameLayout, PrepareView, Integer, Unit>) this.reserveCallBack;
    }

    public final void setReserveCallBack(@Nullable Function5<? super String, ? super AppVideoEntity, ? super FrameLayout, ? super PrepareView, ? super Integer, Unit> reserveCallBack) {
        this.reserveCallBack = reserveCallBack;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable HomeMultipleTypeModel homeMultipleTypeModel, @NotNull List<? extends Object> list) {
        // the payload carries the download state of one app
        try {
            updateDownloadProgress((AppInfo) list.get(0));
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable HomeMultipleTypeModel homeMultipleTypeModel) {
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getViewOrNull(R.id.ll_home_template_title_container);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_home_template_title);
        if (homeMultipleTypeModel != null) {
            setTitle(linearLayout, textView, homeMultipleTypeModel);
        }
        if ((homeMultipleTypeModel != null ? homeMultipleTypeModel.getHomeAppInfoDatas() : null) != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = homeMultipleTypeModel.getHomeAppInfoDatas();
            if ((homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0) > 0) {
                baseViewHolder.setVisible(R.id.parentLayout, true);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) baseViewHolder.getViewOrNull(R.id.parentLayout);
                List<BmHomeAppInfoEntity> homeAppInfoDatas2 = homeMultipleTypeModel.getHomeAppInfoDatas();
                int size = homeAppInfoDatas2 != null ? homeAppInfoDatas2.size() : 0;
                int childCount = linearLayoutCompat != null ? linearLayoutCompat.getChildCount() : 0;
                int i = 0;
                while (i < childCount) {
                    View childAt = linearLayoutCompat != null ? linearLayoutCompat.getChildAt(i) : null;
                    if (!(childAt instanceof ConstraintLayout)) {
                        childAt = null;
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) childAt;
                    if (constraintLayout != null) {
                        if (i < size) {
                            constraintLayout.setVisibility(View.VISIBLE);
                            List<BmHomeAppInfoEntity> homeAppInfoDatas3 = homeMultipleTypeModel.getHomeAppInfoDatas();
                            BmHomeAppInfoEntity appInfoEntity;
                            AppEntity app = (homeAppInfoDatas3 == null || (appInfoEntity = homeAppInfoDatas3.get(i)) == null) ? null : appInfoEntity.getApp();
                            if (app != null) {
                                this.mDownloadPositionMap.put(Long.valueOf((long) app.getId()), baseViewHolder.getBindingAdapterPosition());
                            }
                            List<BmHomeAppInfoEntity> homeAppInfoDatas4 = homeMultipleTypeModel.getHomeAppInfoDatas();
                            if (homeAppInfoDatas4 != null) {
                                BmHomeAppInfoEntity itemData = homeAppInfoDatas4.get(i);
                                if (itemData != null) {
                                    initSubItem(constraintLayout, itemData, homeMultipleTypeModel.getStatisticsType(), i);
                                }
                            }
                        } else {
                            constraintLayout.setVisibility(View.GONE);
                        }
                    }
                    i++;
                }
                return;
            }
        }
        baseViewHolder.setGone(R.id.parentLayout, true);
    }

    private final void setTitle(LinearLayout linearLayout, TextView textView, HomeMultipleTypeModel homeMultipleTypeModel) {
        if (homeMultipleTypeModel.getTitle() != null) {
            BmHomeTitleInfoEntity title = homeMultipleTypeModel.getTitle();
            if ((title != null ? title.getData() : null) != null) {
                BmHomeTitleInfoEntity title2 = homeMultipleTypeModel.getTitle();
                List<BmHomeTitleInfoEntity.DataBean> titleData;
                int size = (title2 == null || (titleData = title2.getData()) == null) ? 0 : titleData.size();
                if (size > 0) {
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    BmHomeTitleInfoEntity title3 = homeMultipleTypeModel.getTitle();
                    List<BmHomeTitleInfoEntity.DataBean> data = title3 != null ? title3.getData() : null;
                    BmHomeTitleInfoEntity.DataBean firstBean;
                    String leftTitle = (data == null || (firstBean = data.get(0)) == null) ? null : firstBean.getLeftTitle();
                    if (!TextUtils.isEmpty(leftTitle)) {
                        if (textView != null) {
                            textView.setText(leftTitle);
                        }
                    } else if (textView != null) {
                        textView.setText("");
                    }
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(view -> onTitleClick(homeMultipleTypeModel, leftTitle, this, view));
                        return;
                    }
                    return;
                }
            }
        }
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    public static final void onTitleClick(HomeMultipleTypeModel homeMultipleTypeModel, String leftTitle, CategoryHoriCardVideoProvider categoryHoriCardVideoProvider, View view) {
        BmHomeTitleInfoEntity title = homeMultipleTypeModel.getTitle();
        Integer dataId = null;
        List<BmHomeTitleInfoEntity.DataBean> titleData;
        BmHomeTitleInfoEntity.DataBean bean;
        String jumpUrl = (title == null || (titleData = title.getData()) == null || (bean = titleData.get(0)) == null) ? null : bean.getJumpUrl();
        BmHomeTitleInfoEntity title2 = homeMultipleTypeModel.getTitle();
        List<BmHomeTitleInfoEntity.DataBean> titleData2;
        BmHomeTitleInfoEntity.DataBean bean2;
        if (!(title2 == null || (titleData2 = title2.getData()) == null || (bean2 = titleData2.get(0)) == null)) {
            dataId = bean2.getDataId();
        }
        if (leftTitle != null) {
            TalkingDataBuilder.onEventWithParam(categoryHoriCardVideoProvider.getContext(), homeMultipleTypeModel.getStatisticsType() + "_更多", leftTitle);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", leftTitle);
        bundle.putString("manage_dataid", String.valueOf(dataId));
        bundle.putString("orderStyle", String.valueOf(homeMultipleTypeModel.getOrderStyle()));
        PageJumpRouter.jumpByUrl(categoryHoriCardVideoProvider.getContext(), jumpUrl, bundle);
    }

    private final void initSubItem(ConstraintLayout constraintLayout, BmHomeAppInfoEntity bmHomeAppInfoEntity, String statisticsType, int position) {
        ImageView thumbnailView = (AppCompatImageView) constraintLayout.findViewById(R.id.iv_app_thumbnail);
        FrameLayout frameLayout = (FrameLayout) constraintLayout.findViewById(R.id.player_container);
        PrepareView prepareView = (PrepareView) constraintLayout.findViewById(R.id.prepare_view);
        ImageView thumbView = (ImageView) prepareView.findViewById(R.id.thumb);
        ImageView startPlayView = (ImageView) prepareView.findViewById(R.id.start_play);
        BmDetailProgressNewButton bmDetailProgressNewButton = (BmDetailProgressNewButton) constraintLayout.findViewById(R.id.tv_app_type);
        if (bmHomeAppInfoEntity.getAppVideo() != null) {
            AppVideoEntity appVideo = bmHomeAppInfoEntity.getAppVideo();
            boolean hasVideoUrl = true;
            CharSequence videoUrl;
            if (appVideo == null || (videoUrl = appVideo.getUrl()) == null || videoUrl.length() == 0) {
                hasVideoUrl = false;
            }
            if (hasVideoUrl) {
                // the video cover prefers the banner image, else the video url
                AppVideoEntity appVideo2 = bmHomeAppInfoEntity.getAppVideo();
                if (!TextUtils.isEmpty(appVideo2 != null ? appVideo2.getBannerImageUrl() : null)) {
                    Context context = getContext();
                    AppVideoEntity appVideo3 = bmHomeAppInfoEntity.getAppVideo();
                    ImageLoaderUtils.loadUrlWithRadius(context, appVideo3 != null ? appVideo3.getBannerImageUrl() : null, thumbView, R.color.color_f4f4f4);
                } else {
                    Context context = getContext();
                    AppVideoEntity appVideo4 = bmHomeAppInfoEntity.getAppVideo();
                    ImageLoaderUtils.loadUrlWithRadius(context, appVideo4 != null ? appVideo4.getUrl() : null, thumbView, R.color.color_f4f4f4);
                }
                thumbnailView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            } else {
                Context context = getContext();
                AppVideoEntity appVideo5 = bmHomeAppInfoEntity.getAppVideo();
                ImageLoaderUtils.loadUrlWithRadius(context, appVideo5 != null ? appVideo5.getBannerImageUrl() : null, thumbnailView, -1);
                thumbnailView.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            ImageLoaderUtils.loadUrlWithRadius(getContext(), "", thumbnailView, R.color.color_f4f4f4);
            thumbnailView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        }
        ViewClickUtils.setSafeClick(thumbView, view -> {
            onThumbClick(this, bmHomeAppInfoEntity, frameLayout, prepareView, position, view);
            return Unit.INSTANCE;
        });
        ViewClickUtils.setSafeClick(startPlayView, view -> {
            onStartPlayClick(this, bmHomeAppInfoEntity, frameLayout, prepareView, position, view);
            return Unit.INSTANCE;
        });
        AppEntity app = bmHomeAppInfoEntity.getApp();
        ((AppCompatTextView) constraintLayout.findViewById(R.id.tv_app_name)).setText(app != null ? app.getName() : null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) constraintLayout.findViewById(R.id.tv_app_introduction);
        AppDetailEntity appDetail = bmHomeAppInfoEntity.getAppDetail();
        if (TextUtils.isEmpty(appDetail != null ? appDetail.getFeatures() : null)) {
            CommonUtils instance = CommonUtils.INSTANCE;
            AppEntity app1 = bmHomeAppInfoEntity.getApp();
            appCompatTextView.setText(instance.toSpanned(app1 != null ? app1.getSummary() : null));
        } else {
            CommonUtils instance2 = CommonUtils.INSTANCE;
            AppDetailEntity appDetail1 = bmHomeAppInfoEntity.getAppDetail();
            appCompatTextView.setText(instance2.toSpanned(appDetail1 != null ? appDetail1.getFeatures() : null));
        }
        constraintLayout.setOnClickListener(view -> onItemClick(bmHomeAppInfoEntity, this, statisticsType, view));
        if (ObjectUtils.Companion.isNotEmpty(bmHomeAppInfoEntity.getAppQqGame())) {
            initQQMiniGame(bmDetailProgressNewButton, bmHomeAppInfoEntity.getApp(), bmHomeAppInfoEntity.getAppQqGame());
        } else {
            initDownloadGame(bmHomeAppInfoEntity, bmDetailProgressNewButton, statisticsType);
        }
    }

    public static final void onThumbClick(CategoryHoriCardVideoProvider categoryHoriCardVideoProvider, BmHomeAppInfoEntity bmHomeAppInfoEntity, FrameLayout frameLayout, PrepareView prepareView, int position, View view) {
        Function5<String, AppVideoEntity, FrameLayout, PrepareView, Integer, Unit> reserveCallBack = categoryHoriCardVideoProvider.getReserveCallBack();
        if (reserveCallBack != null) {
            AppEntity app = bmHomeAppInfoEntity.getApp();
            String appName = null;
            if (app != null) {
                appName = app.getName();
            }
            reserveCallBack.invoke(appName, bmHomeAppInfoEntity.getAppVideo(), frameLayout, prepareView, Integer.valueOf(position));
        }
    }

    public static final void onStartPlayClick(CategoryHoriCardVideoProvider categoryHoriCardVideoProvider, BmHomeAppInfoEntity bmHomeAppInfoEntity, FrameLayout frameLayout, PrepareView prepareView, int position, View view) {
        Function5<String, AppVideoEntity, FrameLayout, PrepareView, Integer, Unit> reserveCallBack = categoryHoriCardVideoProvider.getReserveCallBack();
        if (reserveCallBack != null) {
            AppEntity app = bmHomeAppInfoEntity.getApp();
            String appName = null;
            if (app != null) {
                appName = app.getName();
            }
            reserveCallBack.invoke(appName, bmHomeAppInfoEntity.getAppVideo(), frameLayout, prepareView, Integer.valueOf(position));
        }
    }

    public static final void onItemClick(BmHomeAppInfoEntity bmHomeAppInfoEntity, CategoryHoriCardVideoProvider categoryHoriCardVideoProvider, String statisticsType, View view) {
        AppEntity app = bmHomeAppInfoEntity.getApp();
        String masterName = app != null ? app.getMasterName() : null;
        if (masterName != null) {
            TalkingDataBuilder.onEventWithParam(categoryHoriCardVideoProvider.getContext(), statisticsType + "_进入应用详情", masterName);
        }
        Bundle bundle = new Bundle();
        AppEntity app2 = bmHomeAppInfoEntity.getApp();
        bundle.putString("appId", String.valueOf(app2 != null ? Integer.valueOf(app2.getId()) : null));
        Context context = categoryHoriCardVideoProvider.getContext();
        AppEntity app3 = bmHomeAppInfoEntity.getApp();
        PageJumpRouter.jumpByUrl(context, app3 != null ? app3.getJumpUrl() : null, bundle);
    }

    private final void initQQMiniGame(BmDetailProgressNewButton bmDetailProgressNewButton, AppEntity appEntity, AppQqGameEntity appQqGameEntity) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppid(appQqGameEntity != null ? appQqGameEntity.getAppId() : 0L);
        appInfo.setAppstatus(4);
        if (bmDetailProgressNewButton != null) {
            bmDetailProgressNewButton.updateStatus(appInfo);
        }
        if (bmDetailProgressNewButton != null) {
            bmDetailProgressNewButton.setOnButtonListener(new SafeClickListener() {
                @Override
                public void onSafeClick(@Nullable View view) {
                    QqGameLauncher.instance.launch(CategoryHoriCardVideoProvider.this.getContext(), appEntity, appQqGameEntity);
                }
            });
        }
    }

    private final void initDownloadGame(BmHomeAppInfoEntity bmHomeAppInfoEntity, BmDetailProgressNewButton bmDetailProgressNewButton, String statisticsType) {
        if (!(bmHomeAppInfoEntity.getApp() == null || bmHomeAppInfoEntity.getAndroidPackage() == null)) {
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setListInfo(bmHomeAppInfoEntity.getAndroidPackage());
            AppEntity app = bmHomeAppInfoEntity.getApp();
            downloadInfo.setAppName(app != null ? app.getName() : null);
            AppEntity app2 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setMasterName(app2 != null ? app2.getMasterName() : null);
            AppEntity app3 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setNameSuffix(app3 != null ? app3.getNameSuffix() : null);
            AppEntity app4 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setIcon(app4 != null ? app4.getIcon() : null);
            AppEntity app5 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setStartMode(app5 != null ? app5.getStartMode() : 0);
            AppEntity app6 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setCategoryId(app6 != null ? app6.getCategoryId() : 0);
            AppEntity app7 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setAntiAddictionGameFlag(app7 != null ? app7.getAntiAddictionGameFlag() : 0);
            // games in the special speed/start mode are flagged with sign "4"
            AppEntity app8 = bmHomeAppInfoEntity.getApp();
            String sign;
            if (!(app8 != null && app8.getSpeedMode() == AppConfig.acceleratedMode)) {
                AppEntity app9 = bmHomeAppInfoEntity.getApp();
                if (app9 == null || app9.getStartMode() != AppConfig.acceleratedMode) {
                    sign = "0";
                } else {
                    sign = "4";
                }
            } else {
                sign = "4";
            }
            downloadInfo.setSign(sign);
            AppEntity app10 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setSecondPlay(app10 != null ? app10.getSupportSecondPlay() : 0);
            AppDetailEntity appDetail = bmHomeAppInfoEntity.getAppDetail();
            downloadInfo.setNeedNetwork(appDetail != null ? appDetail.getNeedNetwork() : 0);
            AppDetailEntity appDetail2 = bmHomeAppInfoEntity.getAppDetail();
            downloadInfo.setOverseasGame(appDetail2 != null ? appDetail2.getNeedGoogleFramework() : 0);
            AppDetailEntity appDetail3 = bmHomeAppInfoEntity.getAppDetail();
            downloadInfo.setFrameworkSign(appDetail3 != null ? appDetail3.getFrameworkSign() : 0);
            AppEntity app11 = bmHomeAppInfoEntity.getApp();
            downloadInfo.setGameAgeAppropriate(app11 != null ? app11.getAgeRating() : 0);
            AppInfo appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
            AppLauncher.launch(getContext(), appInfo, NoOpHelper.instance.isEnabled(appInfo.getApppackagename()));
            this.appItemHMap.put(Long.valueOf(appInfo.getAppid()), bmDetailProgressNewButton);
            bmDetailProgressNewButton.updateProgress(appInfo.getProgress());
            bmDetailProgressNewButton.updateStatus(appInfo);
            ViewClickUtils.setSafeClick(bmDetailProgressNewButton, view -> {
                AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance, getContext(), () -> {
                    AppEntity clickedApp = bmHomeAppInfoEntity.getApp();
                    if (clickedApp != null) {
                        String name = clickedApp.getName();
                        if (name != null) {
                            TalkingDataBuilder.onEventWithParam(getContext(), statisticsType + "_点击下载", name);
                        }
                    }
                    DownloadTaskHelper.startDownloadChecked(getContext(), appInfo, bmDetailProgressNewButton);
                    return Unit.INSTANCE;
                }, null, 4, null);
                return Unit.INSTANCE;
            });
        }
    }

    private final void updateDownloadProgress(AppInfo appInfo) {
        BmDetailProgressNewButton bmDetailProgressNewButton;
        if (appInfo != null && (bmDetailProgressNewButton = this.appItemHMap.get(Long.valueOf(appInfo.getAppid()))) != null) {
            bmDetailProgressNewButton.updateProgress(appInfo.getProgress());
            bmDetailProgressNewButton.updateStatus(appInfo);
        }
    }
}
