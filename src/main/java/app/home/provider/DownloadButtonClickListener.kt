/*
 * Handles a tap on one app's download button in the horizontal row. When the status is 2 but the
 * package is neither installed nor enabled according to NoOpHelper, it shows a toast, resets the
 * status to 0, posts a DownloadStatusEvent and stops. Otherwise it asks for all-files access and
 * hands the callback the event logging and the download start.
 */
package app.home.provider

import android.view.View
import app.download.util.AppInstallChecker
import app.download.util.DownloadTaskHelper
import app.event.DownloadStatusEvent
import permission.AllFilesAccessUtils
import app.util.ToastHelper
import app.util.TalkingDataBuilder
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemH
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.downframework.data.entity.AppInfo
import noop.NoOpHelper
import org.greenrobot.eventbus.EventBus

class DownloadButtonClickListener(
    private val info: AppInfo,
    private val provider: CategoryHoriDownloadProvider,
    private val entity: AppEntity,
    private val appItem: BmRecommendAppItemH,
    private val model: HomeMultipleTypeModel
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View) {
        if (info.appstatus == 2) {
            val installed = AppInstallChecker.isAppInstalled(provider.context, info.apppackagename)
            val enabled = NoOpHelper.instance.isEnabled(info.apppackagename)
            if (!installed && !enabled) {
                ToastHelper.showToast(
                    provider.context,
                    "发现您已经卸载该应用，请重新安装"
                )
                // The status is changed on the same AppInfo object that the item was bound with,
                // before the event carrying it is posted.
                info.appstatus = 0
                EventBus.getDefault().post(DownloadStatusEvent(info))
                return
            }
        }

        // The second argument is the callback that logs the click and starts the download; null is
        // passed as the third.
        AllFilesAccessUtils.instance.requestAllFilesAccess(
            provider.context,
            {
                entity.name?.let {
                    TalkingDataBuilder.onEventWithParam(
                        provider.context,
                        model.statisticsType + "_点击下载", it
                    )
                }
                DownloadTaskHelper.reportAndStartDownload(
                    provider.context,
                    info,
                    appItem.getBtn(), entity.jumpUrl
                )
            },
            null
        )
    }
}
