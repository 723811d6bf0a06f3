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
import app.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import noop.NoOpHelper;
import permission.AllFilesAccessUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分类 ：横卡（视频）
 */
@Metadata(d1 = {"\u0000\u008c\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\n\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u0001B\u0019\u0012\u0012\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004\u00a2\u0006\u0002\u0010\u0007J\u001a\u0010\u001c\u001a\u00020\u00172\u0006\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010\u0002H\u0016J(\u0010\u001c\u001a\u00020\u00172\u0006\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010\u00022\f\u0010 \u001a\b\u0012\u0004\u0012\u00020\"0!H\u0016J\"\u0010#\u001a\u00020\u00172\u0006\u0010\u001f\u001a\u00020$2\u0006\u0010%\u001a\u00020\t2\b\u0010&\u001a\u0004\u0018\u00010\u0011H\u0002J&\u0010\'\u001a\u00020\u00172\b\u0010%\u001a\u0004\u0018\u00010\t2\b\u0010(\u001a\u0004\u0018\u00010)2\b\u0010*\u001a\u0004\u0018\u00010+H\u0002J*\u0010,\u001a\u00020\u00172\u0006\u0010-\u001a\u00020.2\u0006\u0010/\u001a\u00020$2\b\u0010&\u001a\u0004\u0018\u00010\u00112\u0006\u00100\u001a\u00020\u0006H\u0002J$\u00101\u001a\u00020\u00172\b\u00102\u001a\u0004\u0018\u0001032\b\u00104\u001a\u0004\u0018\u0001052\u0006\u0010/\u001a\u00020\u0002H\u0002J\u0012\u00106\u001a\u00020\u00172\b\u00107\u001a\u0004\u0018\u000108H\u0002R\u001a\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\t0\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\n\u001a\u00020\u0006X\u0096D\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\fR\u001a\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000RS\u0010\u000f\u001a;\u0012\u0015\u0012\u0013\u0018\u00010\u0011\u00a2\u0006\f\b\u0012\u0012\b\b\u0013\u0012\u0004\b\b(\u0013\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u0015\u0012\u0004\u0012\u00020\u0016\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0010X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001b\u00a8\u00069"}, d2 = {"Lcom/torvenix/pellanix/appcenter/ui/adapter/homepage/provider/CategoryHoriCardVideoProvider;", "Lcom/chad/library/adapter/base/provider/BaseItemProvider;", "Lcom/torvenix/pellanix/appcenter/data/bean/homepage/HomeMultipleTypeModel;", "mDownloadPositionMap", "Ljava/util/concurrent/ConcurrentHashMap;", "", "", "(Ljava/util/concurrent/ConcurrentHashMap;)V", "appItemHMap", "Lcom/torvenix/pellanix/basecommons/weight/BmDetailProgressNewButton;", "itemViewType", "getItemViewType", "()I", "layoutId", "getLayoutId", "reserveCallBack", "Lkotlin/Function5;", "", "Lkotlin/ParameterName;", "name", "Lcom/torvenix/pellanix/basecommons/bean/AppVideoEntity;", "Landroid/widget/FrameLayout;", "Lcom/torvenix/mediaplayer/dkplayer/widget/videocontroller/component/PrepareView;", "", "getReserveCallBack", "()Lkotlin/jvm/functions/Function5;", "setReserveCallBack", "(Lkotlin/jvm/functions/Function5;)V", "convert", "helper", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "item", "payloads", "", "", "initDownloadGame", "Lcom/torvenix/pellanix/appcenter/data/bean/home/BmHomeAppInfoEntity;", "button", "statisticsType", "initQQMiniGame", "app", "Lcom/torvenix/pellanix/basecommons/bean/AppEntity;", "appQqGame", "Lcom/torvenix/pellanix/basecommons/bean/AppQqGameEntity;", "initSubItem", "constraintLayout", "Landroidx/constraintlayout/widget/ConstraintLayout;", "data", "position", "setTitle", "llTitle", "Landroid/widget/LinearLayout;", "tvTitle", "Landroid/widget/TextView;", "updateDownloadProgress", "appInfo", "Lcom/torvenix/downframework/data/entity/AppInfo;", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
                            constraintLayout.setVisibility(0);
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
                            constraintLayout.setVisibility(8);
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
                        linearLayout.setVisibility(0);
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
            linearLayout.setVisibility(8);
        }
    }

    public static final void onTitleClick(HomeMultipleTypeModel homeMultipleTypeModel, String str, CategoryHoriCardVideoProvider categoryHoriCardVideoProvider, View view) {
        BmHomeTitleInfoEntity title = homeMultipleTypeModel.getTitle();
        Integer num = null;
        List<BmHomeTitleInfoEntity.DataBean> titleData;
        BmHomeTitleInfoEntity.DataBean bean;
        String jumpUrl = (title == null || (titleData = title.getData()) == null || (bean = titleData.get(0)) == null) ? null : bean.getJumpUrl();
        BmHomeTitleInfoEntity title2 = homeMultipleTypeModel.getTitle();
        List<BmHomeTitleInfoEntity.DataBean> titleData2;
        BmHomeTitleInfoEntity.DataBean bean2;
        if (!(title2 == null || (titleData2 = title2.getData()) == null || (bean2 = titleData2.get(0)) == null)) {
            num = bean2.getDataId();
        }
        if (str != null) {
            TalkingDataBuilder.onEventWithParam(categoryHoriCardVideoProvider.getContext(), homeMultipleTypeModel.getStatisticsType() + "_更多", str);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putString("manage_dataid", String.valueOf(num));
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
                    Context context2 = getContext();
                    AppVideoEntity appVideo4 = bmHomeAppInfoEntity.getAppVideo();
                    ImageLoaderUtils.loadUrlWithRadius(context2, appVideo4 != null ? appVideo4.getUrl() : null, thumbView, R.color.color_f4f4f4);
                }
                thumbnailView.setVisibility(8);
                frameLayout.setVisibility(0);
            } else {
                Context context3 = getContext();
                AppVideoEntity appVideo5 = bmHomeAppInfoEntity.getAppVideo();
                ImageLoaderUtils.instance.loadImage(context3, appVideo5 != null ? appVideo5.getBannerImageUrl() : null, thumbnailView, -1);
                thumbnailView.setVisibility(0);
                frameLayout.setVisibility(8);
            }
        } else {
            ImageLoaderUtils.loadUrlWithRadius(getContext(), "", thumbnailView, R.color.color_f4f4f4);
            thumbnailView.setVisibility(0);
            frameLayout.setVisibility(8);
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

    public static final void onItemClick(BmHomeAppInfoEntity bmHomeAppInfoEntity, CategoryHoriCardVideoProvider categoryHoriCardVideoProvider, String str, View view) {
        AppEntity app = bmHomeAppInfoEntity.getApp();
        String masterName = app != null ? app.getMasterName() : null;
        if (masterName != null) {
            TalkingDataBuilder.onEventWithParam(categoryHoriCardVideoProvider.getContext(), str + "_进入应用详情", masterName);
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
                public void onClick(@Nullable View view) {
                    QqGameLauncher.INSTANCE.launch(CategoryHoriCardVideoProvider.this.getContext(), appEntity, appQqGameEntity);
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
            if (!(app8 != null && app8.getSpeedMode() == AppConfig.START_MODE_SPEED)) {
                AppEntity app9 = bmHomeAppInfoEntity.getApp();
                if (app9 == null || app9.getStartMode() != AppConfig.START_MODE_SPEED) {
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
            AppLauncher.launch(getContext(), appInfo, NoOpHelper.INSTANCE.isEnabled(appInfo.getApppackagename()));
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
                    DownloadTaskHelper.startDownload(getContext(), appInfo, bmDetailProgressNewButton);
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
