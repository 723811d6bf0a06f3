/*
 * Handles a click on a row's download button, starting by rebuilding a list AppInfo from the
 * captured DownloadInfo. For script rows whose freshly built script info has appstatus 2, it just
 * opens that package. If the list info has appstatus 2 but the package is not installed and
 * NoOpHelper neither enables nor supports it, the status is reset to 0, a toast is shown and a
 * DownloadStatusEvent is posted. Otherwise the download starts through adapter.startDownload
 * inside the callback given to requestAllFilesAccess.
 */
package app.center.adapter

import android.view.View

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo

import app.core.base.config.AppConfig
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.event.DownloadStatusEvent
import app.home.callback.SafeClickListener
import app.util.ToastHelper
import permission.AllFilesAccessUtils
import noop.NoOpHelper

import org.greenrobot.eventbus.EventBus

class DownloadButtonListener(
    private val info: DownloadInfo,
    private val adapter: BraroRiaListAdapter,
    private val scriptEntity: AppScriptEntity?,
    private val item: AppInfoEntity,
    private val button: BmDetailProgressNewButton
): SafeClickListener() {
    override fun onSafeClick(v: View?) {
        val appInfo = DownloadTaskHelper.toListAppInfo(info)
        if (AppConfig.gameListSourceEnabled) {
            appInfo.downLoadSourceFlag = "gameListPage"
        }
        AppLauncher.launch(adapter.context, appInfo, NoOpHelper.instance.isEnabled(appInfo.apppackagename))

        if (scriptEntity != null) {
            //检测是否是已安装的包
            val jbApp = adapter.getJBAppInfo(item)
            if (jbApp.appstatus == 2) {
                AppInstallChecker.openApp(adapter.context, jbApp.apppackagename)
                return
            }
        }
        if (appInfo.appstatus == 2) {
            val isInstalled = AppInstallChecker.isInstalled(
                    adapter.context,
                    appInfo.apppackagename
                )
            val isEnabled = NoOpHelper.instance.isEnabled(appInfo.apppackagename)
            val isSupported = NoOpHelper.instance.isSupported(appInfo.apppackagename)
            // All three checks must be false for the reset; if any one is true, the click goes on
            // to the download path.
            if (!isInstalled && !isEnabled && !isSupported) {
                ToastHelper.showToast(adapter.context, "发现您已经卸载该应用，请重新安装")
                appInfo.appstatus = 0
                EventBus.getDefault().post(DownloadStatusEvent(appInfo))
                return
            }
        }
        AllFilesAccessUtils.instance.requestAllFilesAccess(adapter.context, {
            adapter.startDownload(item, appInfo, button)
        }, null)
    }
}
