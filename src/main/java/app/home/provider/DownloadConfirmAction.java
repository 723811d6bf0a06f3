/*
 * Callback that sends a download-click statistics event and then starts the download through
 * DownloadTaskHelper. It extends Kotlin's Lambda and implements Function0, so it fits where a
 * no-argument Kotlin function is expected; invoke only delegates to confirm and returns Unit.
 */
package app.home.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.downframework.data.entity.AppInfo;

import app.download.util.DownloadTaskHelper;
import app.util.TalkingDataBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the download click and starts the download. Run after the all-files access request by
 * CategoryVerticalProvider and CategoryVerticalOneVideoProvider.
 */
public final class DownloadConfirmAction extends Lambda<Unit> implements Function0<Unit> {

    public final BmRecommendAppItemV itemView;

    public final String jumpUrl;

    public final AppInfo info;

    public final BaseItemProvider<?> provider;

    public final String statisticsType;

    public DownloadConfirmAction(final AppInfo info, final BaseItemProvider<?> provider, final BmRecommendAppItemV itemView, final String jumpUrl, final String statisticsType) {
        // An arity of 0 matches Function0.
        super(0);
        this.info = info;
        this.provider = provider;
        this.itemView = itemView;
        this.jumpUrl = jumpUrl;
        this.statisticsType = statisticsType;
    }

    @Override
    public Unit invoke() {
        this.confirm();
        return Unit.INSTANCE;
    }

    public final void confirm() {
        final String appName = this.info.getAppname();

        // The event is skipped when the app has no name, but the download still starts.
        if (appName != null) {
            TalkingDataBuilder.onEventWithParam(this.provider.getContext(), this.statisticsType + "_" + "点击下载", appName);
        }

        // The provider supplies the context, and the row's download button is passed along with
        // the jump URL.
        DownloadTaskHelper.reportAndStartDownload(this.provider.getContext(), this.info, this.itemView.getDownBtn(), this.jumpUrl);
    }

}
