/*
 * Renders followed-video cards with a cover sized to the video's aspect ratio, counts, the
 * author's avatar and frame, the like state and a download button for the featured game. Each bind
 * builds an AppInfo from the card's download fields, marks it as status 2 when the package is
 * installed, and records the row's DownloadButton in downloadButtons by app id. A throttled tap
 * rebuilds the AppInfo and runs checkAndJump, and updateDownloadProgress later routes progress to
 * the recorded buttons by app id.
 */
package app.braroria.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.braroria.bean.GVFollowBean;

import permission.AllFilesAccessUtils;

import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.CommonUtils;
import app.event.DownloadStatusEvent;
import app.ui.util.FlagStore;
import app.ui.util.DateUtils;
import app.download.util.AppInstallChecker;
import app.download.util.DownloadTaskHelper;
import app.core.base.download.widget.DownloadButton;
import braroria.player.ImageLoader;
import braroria.player.CacheKeyBuilder;
import app.forum.util.StatusBarUtils;
import app.util.DensityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class FollowAdapter extends BaseQuickAdapter<GVFollowBean, BaseViewHolder> implements LoadMoreModule {
    public FollowAdapter(@Nullable List<GVFollowBean> data) {
        super(R.layout.gv_item_video_common, data);
    }

    /**
     * Maps a parsed app id to the last DownloadButton bound for it. convert writes it and
     * updateDownloadProgress reads it, and rows whose app id fails to parse all share the key -10.
     */
    public ConcurrentHashMap<Long, DownloadButton> downloadButtons = new ConcurrentHashMap<>();

    @Override
    public void convert(final BaseViewHolder holder, final GVFollowBean item) {

        setCoverSize(holder, CommonUtils.parseIntOr(item.getWidth(), 1), CommonUtils.parseIntOr(item.getHeight(), 0));
        holder.setText(R.id.tv_gv_common_item_title, item.getTitle());
        holder.setText(R.id.tv_gv_common_item_praisenum, formatCount(item.getLike_num()));
        holder.setText(R.id.tv_gv_common_item_commentnum, formatCount(item.getComment_num()));
        holder.setText(R.id.tv_gv_common_item_rewardnum, formatCount(item.getBm_dou_num()));
        holder.setText(R.id.tv_gv_common_item_username, item.getUser_nick());
        holder.setText(R.id.tv_gv_common_item_appname, item.getApp_name());
        holder.setText(R.id.tv_gv_common_item_share, item.getShare_num());

        if (!TextUtils.isEmpty(item.getCreate_time())) {
            holder.setText(R.id.tv_gv_common_item_time,
                    DateUtils.toFriendlyTime(DateUtils.parseTime(item.getCreate_time())));
        }

        ImageLoader.loadImageIdFallback(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_common_item_head)
                , R.drawable.default_icon, item.getHead_url());

        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)
                , item.getVideo_cover_img());

        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_common_item_appicon)
                , item.getApp_icon());

        // The avatar frame shows only when the bean has a frame with a non-empty URL. INVISIBLE
        // rather than GONE keeps its space in the layout.
        if (item.getHead_frame() != null && !TextUtils.isEmpty(item.getHead_frame().getUrl())) {
            ImageLoader.loadImageIdFallback(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_common_item_headframe)
                    , R.drawable.default_icon, item.getHead_frame().getUrl());
            holder.getViewOrNull(R.id.img_gv_common_item_headframe).setVisibility(View.VISIBLE);
        } else {
            holder.getViewOrNull(R.id.img_gv_common_item_headframe).setVisibility(View.INVISIBLE);
        }

        // "1" shows the filled like icon. Any other value, null included, shows the default icon,
        // since the literal is on the left of equals.
        if ("1".equals(item.getIs_like())) {
            holder.setImageResource(R.id.img_gv_common_item_praisenum, R.drawable.ic_gv_like_yes);
        } else {
            holder.setImageResource(R.id.img_gv_common_item_praisenum, R.drawable.gv_follow_like);
        }

        // 下载按钮
        final long appId = CommonUtils.parseLongOr(item.getApp_id(), -10);
        // 构建DownloadInfo
        DownloadInfo downloadInfo = new DownloadInfo();
        // The AppInfo is built from the card's own fields with sign "0", and an app id that fails
        // to parse becomes -10.
        downloadInfo.setDownloadUrl(item.getDownload_url());
        downloadInfo.setAppName(item.getApp_name());
        downloadInfo.setIcon(item.getApp_icon());
        downloadInfo.setAppId(appId);
        downloadInfo.setPackageName(item.getPackage_name());
        downloadInfo.setVersionCode(item.getVersion_code());
        downloadInfo.setSign("0");

        // 使用通用方法转换为AppInfo
        AppInfo appInfo = DownloadTaskHelper.toAppInfoDefaultVersion(downloadInfo);

        // 处理下载按钮显示
        DownloadButton downloadButton;
        // 查找已存在的下载按钮
        if (downloadButtons.contains(appId)) {
            downloadButton = downloadButtons.get(appId);
        } else {
            // The row's button is stored under the app id so progress events can reach it after
            // the bind.
            downloadButton = holder.getViewOrNull(R.id.gv_video_detail_down_game);
            downloadButtons.put(appId, downloadButton);
        }

        // 检查应用安装状态
        if (AppInstallChecker.isAppInstalled(getContext(), item.getPackage_name())) {
            // Status 2 marks an installed package here; checkAndJump later treats status 2 with
            // the package gone as an uninstall.
            appInfo.setAppstatus(2);
        }

        // 更新下载按钮状态
        downloadButton.updateStatus(appInfo);

        // throttleFirst passes the first tap and drops any others within the next two seconds. The
        // handler builds a fresh AppInfo rather than reusing the bind-time one, so it sees the
        // install state at tap time.
        RxView.clicks(holder.getViewOrNull(R.id.gv_video_detail_down_game))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        TalkingDataBuilder.onEventWithParam(getContext(), "短视频页面", "下载");
                        TalkingDataBuilder.onEventWithParam(getContext(), "短视频页面下载游戏", item.getApp_name());

                        // 构建应用信息
                        AppInfo appInfo = buildAppInfo(item);

                        // 检查应用是否已安装
                        if (AppInstallChecker.isAppInstalled(getContext(), item.getPackage_name())) {
                            appInfo.setAppstatus(2);
                        }

                        // 获取下载状态
                        appInfo.getState();

                        checkAndJump(appInfo, holder.getViewOrNull(R.id.gv_video_detail_down_game), item);
                    }
                });
    }

    /**
     * Sizes the cover container by comparing the video ratio with the screen ratio. A video wider
     * than the screen ratio gets a fixed width and a derived height. The width is the screen width
     * minus 14dp per side for landscape videos, or half the screen width otherwise. For example, a
     * 1920x1080 video on a 1080x2340 screen has scale 1.78 ≥ 0.46, so at 3 px per dp the width is
     * 996 and the height about 560.
     */
    public void setCoverSize(BaseViewHolder holder, int vWidth, int vHeight) {
        float scale = vWidth * 1.0f / vHeight;

        int maxWidth = CacheKeyBuilder.screenWidth();
        // maxHeight adds the status bar to the screen height and is used only when a navigation
        // bar exists.
        int maxHeight = CacheKeyBuilder.screenHeight() + StatusBarUtils.getStatusBarHeight(getContext());

        float viewScale = CacheKeyBuilder.screenWidth() * 1.0f / CacheKeyBuilder.screenHeight();

        final ViewGroup.LayoutParams params = holder.getViewOrNull(R.id.paly_careview_parent).getLayoutParams();
        if (scale >= viewScale) {
            int screenWidth;
            if (vWidth > vHeight) {
                screenWidth = maxWidth - DensityUtils.dpToPx(getContext(), 14d) * 2;
            } else {
                screenWidth = maxWidth / 2;
            }
            params.width = screenWidth;
            params.height = (int) (screenWidth / scale);
        } else {

            // A video taller than the screen ratio gets a fixed height instead. Without a
            // navigation bar, a 1080x2400 video on a 1080-wide screen has scale 0.45, so the
            // height is 1080 and the width is (int)(1080 / 0.45) / 3 = 800.
            if (!CacheKeyBuilder.hasNavigationBar()) {
                params.height = maxWidth;
                params.width = vWidth > vHeight ?
                        (int) (maxWidth * scale)
                        : (int) (maxWidth / scale) / 3;
            } else {
                params.height = maxHeight;
                params.width = vWidth > vHeight ?
                        (int) (maxHeight * scale)
                        : (int) (maxHeight * scale) / 2;
            }


        }
        holder.getViewOrNull(R.id.paly_careview_parent).setLayoutParams(params);

        // The cover fills the resized parent in both directions.
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        holder.getViewOrNull(R.id.img_gv_common_item_cover).setLayoutParams(coverParams);
    }


    /**
     * Counts below 10000 show as a truncated integer, so 9999.9 becomes 9999. Larger counts are
     * divided by 10000 and shown with one decimal and a "w" suffix, so 12345 becomes 1.2w.
     * String.format uses the default locale, so the decimal separator can vary.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        }
        count = count / 10000;
        return String.format("%.1f", count) + "w";
    }

    /**
     * 构建应用信息
     */
    private AppInfo buildAppInfo(GVFollowBean item) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(item.getDownload_url());
        downloadInfo.setAppName(item.getApp_name());
        downloadInfo.setIcon(item.getApp_icon());
        downloadInfo.setAppId(CommonUtils.parseLongOr(item.getApp_id(), -10));
        downloadInfo.setPackageName(item.getPackage_name());
        downloadInfo.setVersionCode(item.getVersion_code());
        downloadInfo.setSign("0");

        return DownloadTaskHelper.toAppInfoDefaultVersion(downloadInfo);
    }

    /**
     * The permission utility receives the download logic as its callback and null as its third
     * argument.
     */
    private void checkAndJump(AppInfo appInfo, DownloadButton downloadBtn,GVFollowBean item) {

        Function0<Unit> callback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // An app with status 2 whose package is no longer installed and not in FlagStore
                // counts as uninstalled. The user is told, the status drops to 0, a
                // DownloadStatusEvent is posted, and no download starts.
                if (appInfo.getAppstatus() == 2) {
                    boolean isHide = FlagStore.containsFlag(
                            appInfo.getApppackagename()
                    );
                    if (!AppInstallChecker.isAppInstalled(getContext(), appInfo.getApppackagename())
                            && !isHide) {
                        ToastHelper.showToast(getContext(), "发现您已经卸载该应用，请重新安装");
                        appInfo.setAppstatus(0);
                        EventBus.getDefault().post(new DownloadStatusEvent(appInfo));
                        return null;
                    }
                }

                // In every other case the download is reported and started through the row's
                // button, passing the card's jump rule.
                DownloadTaskHelper.reportAndStartDownload(
                        getContext(),
                        appInfo,
                        downloadBtn,
                        item.getJump_rule()
                );

                return null;
            }
        };

        AllFilesAccessUtils.instance.requestAllFilesAccess(
                getContext(),
                callback,
                null
        );
    }

    /**
     * Finds every item whose parsed app id equals the AppInfo's id. When a button is recorded for
     * that id, it updates the button's progress and status, then refreshes the whole list once per
     * match.
     */
    public void updateDownloadProgress(AppInfo appInfo) {
        if(getData()!=null&&getData().size()>0){
            for(int i=0;i<getData().size();i++){
                long id= CommonUtils.parseLongOr(getData().get(i).getApp_id(),-10);
                if(appInfo.getAppid() == id){
                    if (downloadButtons.containsKey(id)){
                        DownloadButton downloadBtn = downloadButtons.get(id);
                        downloadBtn.updateProgress(appInfo.getProgress());
                        downloadBtn.updateStatus(appInfo);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
