/*
 * Handles a click on an app row's download button. When the app's status is 2, the package is not
 * reported installed by AppInstallChecker, and NoOpHelper does not report it enabled, the click
 * shows a toast, sets the status to 0 and posts a DownloadStatusEvent on the default EventBus. In
 * every other case it asks AllFilesAccessUtils for all-files access and passes a
 * DownloadConfirmAction built from the same five values as the callback.
 */
package app.home.provider;

import android.content.Context;
import android.view.View;

import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV;
import com.torvenix.downframework.data.entity.AppInfo;

import app.download.util.AppInstallChecker;
import app.event.DownloadStatusEvent;
import app.home.callback.SafeClickListener;
import permission.AllFilesAccessUtils;
import app.util.ToastHelper;
import noop.NoOpHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Download button listener; if an app marked as installed is gone, its status is reset instead of downloading.
 */
public final class CategoryDownloadClickListener extends SafeClickListener {

    public final BmRecommendAppItemV itemView;

    public final String jumpUrl;

    public final AppInfo info;

    public final CategoryVerticalOneVideoProvider provider;

    public final String statisticsType;

    /**
     * Every value is stored as given so it can be copied into the DownloadConfirmAction on each
     * click.
     */
    public CategoryDownloadClickListener(final AppInfo info, final CategoryVerticalOneVideoProvider provider, final BmRecommendAppItemV itemView, final String jumpUrl, final String statisticsType) {
        this.info = info;
        this.provider = provider;
        this.itemView = itemView;
        this.jumpUrl = jumpUrl;
        this.statisticsType = statisticsType;
    }

    @Override
    public void onSafeClick(@NotNull final View v) {
        // Only status 2 gets the installed check; any other status goes straight to the access
        // request.
        if (this.info.getAppstatus() == 2) {

            final boolean isAppInstall = AppInstallChecker.isInstalled(this.provider.getContext(), this.info.getApppackagename());
            final NoOpHelper noOpHelper = NoOpHelper.instance;
            final boolean appEnabled = noOpHelper.isEnabled(this.info.getApppackagename());

            // Both checks must fail for the reset. If either one passes, the click falls through
            // to the download path.
            if (!isAppInstall && !appEnabled) {
                ToastHelper.showToast(this.provider.getContext(), "发现您已经卸载该应用，请重新安装");

                this.info.setAppstatus(0);
                final EventBus eventBus = EventBus.getDefault();
                final DownloadStatusEvent event = new DownloadStatusEvent(this.info);
                // The event carries the same AppInfo, now at status 0. The return means no access
                // request and no download happen on this click.
                eventBus.post(event);
                return;
            }
        }
        final AllFilesAccessUtils accessUtils = AllFilesAccessUtils.instance;
        final Context context = this.provider.getContext();

        final DownloadConfirmAction confirmAction = new DownloadConfirmAction(this.info, this.provider, this.itemView, this.jumpUrl, this.statisticsType);

        // DownloadConfirmAction holds the statistics and download step; the third argument is
        // passed as null.
        accessUtils.requestAllFilesAccess(context, confirmAction, null);
    }
}
