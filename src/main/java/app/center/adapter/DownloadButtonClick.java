/*
 * Handles a tap on a row's download button. It rebuilds an AppInfo from the row's DownloadInfo and
 * syncs its status through AppLauncher.syncAppStatus. Depending on that status, it opens the app,
 * resets a stale status, or moves on. When it moves on, it passes a DownloadConfirmAction to
 * AllFilesAccessUtils.requestAllFilesAccess as the callback that leads to
 * GameShortVideoAdapter.launchGame.
 */
package app.center.adapter;

import android.view.View;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.downframework.data.entity.AppInfo;

import app.core.base.config.AppConfig;
import app.download.util.AppInstallChecker;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;
import app.event.DownloadStatusEvent;
import app.home.callback.SafeClickListener;
import app.util.ToastHelper;
import noop.NoOpHelper;
import permission.AllFilesAccessUtils;

import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

public final class DownloadButtonClick extends SafeClickListener {
    /**
     * startDown creates a new instance on every bind, so these fields hold the row data from the
     * button's most recent bind.
     */
    public final DownloadInfo downloadInfo;
    public final GameShortVideoAdapter adapter;
    public final AppScriptEntity lewanAppScript;
    public final AppInfoEntity appInfoEntity;
    public final BmDetailProgressNewButton button;

    public DownloadButtonClick(DownloadInfo downloadInfo, GameShortVideoAdapter adapter, AppScriptEntity lewanAppScript, AppInfoEntity entity, BmDetailProgressNewButton button) {
        this.downloadInfo = downloadInfo;
        this.adapter = adapter;
        this.lewanAppScript = lewanAppScript;
        this.appInfoEntity = entity;
        this.button = button;
    }


    @Override
    public void onSafeClick(@Nullable View view) {
        // Rebuilt on each click from the stored DownloadInfo, so the status checks below see a
        // freshly synced object rather than the one shown at bind time.
        AppInfo listAppInfo = DownloadTaskHelper.toListAppInfo(this.downloadInfo);
        if (AppConfig.gameListSourceEnabled) {
            listAppInfo.setDownLoadSourceFlag("gameListPage");
        }
        // Must run before the status checks below, which read listAppInfo's status after this
        // call.
        AppLauncher.syncAppStatus(adapter.getContext(), listAppInfo, NoOpHelper.instance.isEnabled(listAppInfo.getApppackagename()));
        // Rows with a lewanAppScript first check the separate AppInfo from getJBAppInfo; status 2
        // there opens that package and skips the rest.
        if (this.lewanAppScript != null) {
            AppInfo jBAppInfo = adapter.getJBAppInfo(this.appInfoEntity);
            if (jBAppInfo.getAppstatus() == 2) {
                AppInstallChecker.openApp(this.adapter.getContext(), jBAppInfo.getApppackagename());
                return;
            }
        }
        if (listAppInfo.getAppstatus() == 2) {
            boolean installed = AppInstallChecker.isInstalled(this.adapter.getContext(), listAppInfo.getApppackagename());
            boolean isEnabled = NoOpHelper.instance.isEnabled(listAppInfo.getApppackagename());
            boolean isSupported = NoOpHelper.instance.isSupported(listAppInfo.getApppackagename());
            // Status 2 when the package is not installed and NoOpHelper reports it neither enabled
            // nor supported: shows a toast, drops the status to 0, posts a DownloadStatusEvent on
            // the default EventBus, and starts nothing.
            if (!installed && !isEnabled && !isSupported) {
                ToastHelper.showToast(adapter.getContext(), "发现您已经卸载该应用，请重新安装");
                listAppInfo.setAppstatus(0);
                EventBus.getDefault().post(new DownloadStatusEvent(listAppInfo));
                return;
            }
        }
        // Reached in every other case, including status 2 while the app is still present.
        AllFilesAccessUtils.instance.requestAllFilesAccess(this.adapter.getContext(), new DownloadConfirmAction(this.adapter, this.appInfoEntity, listAppInfo, this.button), null);
    }
}
