package app.home.provider;

import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.downframework.data.entity.AppInfo;

import app.download.util.DownloadTaskHelper;
import app.util.TalkingDataBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback run after the all-files access request. It carries the clicked row's data
 * to start the download.
 */
public final class DownloadConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppInfo $info;
    public final String $jumpUrl;
    public final String $statisticsType;
    public final CategoryVerticalProvider this$0;
    public final BmRecommendAppItemV $v;

    public DownloadConfirmAction(AppInfo appInfo, CategoryVerticalProvider this$0, BmRecommendAppItemV v, String jumpUrl, String statisticsType) {
        super(0);
        this.$info = appInfo;
        this.this$0 = this$0;
        this.$v = v;
        this.$jumpUrl = jumpUrl;
        this.$statisticsType = statisticsType;
    }

    @Override
    public Unit invoke() {
        this.confirmDownload();
        return Unit.INSTANCE;
    }

    /**
     * The click statistic is sent only when the app has a name, and then the download starts with
     * the row's button.
     */
    public final void confirmDownload() {
        String appname = this.$info.getAppname();
        if (appname != null) {
            TalkingDataBuilder.onEventWithParam(this.this$0.getContext(), this.$statisticsType + "_点击下载", appname);
        }

        DownloadTaskHelper.reportAndStartDownload(this.this$0.getContext(), this.$info, this.$v.getDownBtn(), this.$jumpUrl);
    }
}
