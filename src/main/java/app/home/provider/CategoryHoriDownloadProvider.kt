/*
 * Binds one home-page template row, item view type 303, made of a title bar and a horizontal
 * container of app item views with download buttons. A full bind fills the title, shows one child
 * per app entry and hides the rest. For each shown app it builds an AppInfo, records the app id
 * against the row's adapter position in the shared mDownloadPositionMap, and registers the item
 * view in appItemHMap. A later bind whose first payload is an AppInfo uses that registry to
 * refresh only the matching item's progress and status. Entries carrying a QQ game entity get a
 * launch button instead of a download setup.
 */
package app.home.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.core.base.config.AppConfig
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemH
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import noop.NoOpHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * mDownloadPositionMap is supplied from outside and written here on every full bind, so the same
 * map instance is shared with the code that created this provider.
 */
class CategoryHoriDownloadProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Maps an app id to the item view currently showing that app; written in initAppItemH and read
     * in updateDownloadProgress.
     */
    private val appItemHMap = ConcurrentHashMap<Long, BmRecommendAppItemH>()
    override val itemViewType: Int
        get() = 303
    override val layoutId: Int
        get() = R.layout.bm_item_recommend_new

    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>
    ) {
        // Only the first payload is read; if it is not an AppInfo the cast throws, the exception
        // is caught and the row stays as it was.
        super.convert(helper, item, payloads)
        try {
            val appInfo = payloads[0] as AppInfo
            updateDownloadProgress(appInfo)
        } catch (ex: ClassCastException) {
            // 强制类型转换异常处理
        } catch (ex: NullPointerException) {
        }
    }


    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {

        val view = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val titleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)

        if (item == null) return
        // The title bar is shown only when the title has at least one data entry, and both its
        // text and its click target come from entry 0.
        if (null != item.title && !item.title!!.data.isNullOrEmpty() && item.title!!.data!!.size > 0
        ) {
            //模板的标题展示、跳转 位置均为0
            titleContainer?.visibility = View.VISIBLE
            val leftTitle = item.title!!.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            // The click handler reads the title entry again at click time; dataId goes into the
            // bundle as an Int only when present, while title and filter are always put, possibly
            // as null.
            titleContainer?.setOnClickListener {
                val jumpUrl = item.title?.data?.get(0)?.jumpUrl
                val dataId = item.title?.data?.get(0)?.dataId
                val filter = item.title?.data?.get(0)?.filter

                if (leftTitle != null) {
                    TalkingDataBuilder.onEventWithParam(
                        context,
                        item.statisticsType + "_更多",
                        leftTitle
                    )
                }
                val bundle = Bundle()
                bundle.putString("title", leftTitle)
                if (dataId != null) {
                    bundle.putInt("manage_dataid", dataId.toInt())
                }
                bundle.putString("jump_common_list_filter", filter)
                PageJumpRouter.jumpByUrl(context, jumpUrl, bundle)
            }
        } else {
            titleContainer?.visibility = View.GONE
        }

        //更新应用展示和数据
        item.homeAppInfoDatas?.let { list ->
            val validAppCount = list.size
            // 更新应用展示逻辑
            val containerChildCount = view?.childCount ?: 0
            // The loop runs over the container's children, not the list: with 5 children and 3
            // apps, children 0 to 2 are shown and filled and 3 and 4 are hidden; apps past the
            // child count are never shown.
            for (index in 0 until containerChildCount) {
                val appItemView = view?.getChildAt(index)
                if (index < validAppCount) {
                    if (appItemView != null) {
                        appItemView.visibility = View.VISIBLE
                        list[index]?.app?.let { app ->
                            mDownloadPositionMap[app.id.toLong()] = helper.bindingAdapterPosition
                        }
                        initAppItemH(view, item, index)
                    }
                } else {
                    appItemView?.visibility = View.GONE
                }
            }
        }

    }

    private fun initAppItemH(
        container: LinearLayout?,
        data: HomeMultipleTypeModel,
        i: Int
    ) {
        // The cast requires every child of parentLayout to be a BmRecommendAppItemH.
        val appItem = container?.getChildAt(i) as BmRecommendAppItemH
        appItem.setDownBtn("3")
        // Recycled views may still be registered under the app id they showed before; dropping
        // every entry that points at this exact view keeps progress updates for the old app from
        // landing on it.
        appItemHMap.values.removeAll { it === appItem }
        var entity = data.homeAppInfoDatas?.get(i)?.app
        var pkg = data.homeAppInfoDatas?.get(i)?.androidPackage
        var appQqGame = data.homeAppInfoDatas?.get(i)?.appQqGame
        // QQ game entries build no DownloadInfo and are not put in appItemHMap, so payload
        // progress updates never reach them.
        if (ObjectUtils.isNotEmpty(appQqGame)) {
            initQQMiniGame(appItem.getBtn(), entity, appQqGame)
        } else {
            if (entity != null && pkg != null) {
                val downloadInfo = DownloadInfo()
                downloadInfo.setListInfo(pkg)
                downloadInfo.setAppName(entity.name)
                downloadInfo.setMasterName(entity.masterName)
                downloadInfo.setNameSuffix(entity.nameSuffix)
                downloadInfo.setIcon(entity.icon)
                // The entity's start mode is kept only when either config flag is on; otherwise 0
                // is stored.
                val startModeAllowed = AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled
                downloadInfo.setStartMode(if (startModeAllowed) entity.startMode else 0)
                downloadInfo.setCategoryId(entity.categoryId)
                downloadInfo.setAntiAddictionGameFlag(entity.antiAddictionGameFlag)
                val isNewEngine =
                    entity.speedMode == AppConfig.acceleratedMode || entity.startMode == AppConfig.acceleratedMode
                // The sign is "4" when either speedMode or startMode equals
                // AppConfig.acceleratedMode, else "0".
                downloadInfo.setSign(if (isNewEngine) "4" else "0")
                downloadInfo.setSecondPlay(entity.supportSecondPlay)
                downloadInfo.setGameAgeAppropriate(entity.ageRating)
                var info = DownloadTaskHelper.toListAppInfo(downloadInfo)
                if (AppConfig.gameListSourceEnabled) {
                    info.setDownLoadSourceFlag("gameListPage")
                }
                // The status is refreshed before the listener is set and the progress is drawn, so
                // the item starts from the refreshed state of info.
                AppLauncher.refreshAppStatus(
                    context,
                    info,
                    NoOpHelper.instance.isEnabled(info.apppackagename)
                )
                appItem.setOnButtonListener(
                    DownloadButtonClickListener(
                        info,
                        this,
                        entity,
                        appItem,
                        data
                    )
                )
                // The item is registered under info.appid, which is the key updateDownloadProgress
                // later looks up.
                appItemHMap[info.appid] = appItem
                appItem.updateProgress(info.progress)
                appItem.updateStatus(info)
            } else {
                // Without an app entity or a package the button is hidden, and the item is not
                // registered for updates.
                appItem.getBtn().visibility = View.GONE
            }
        }
        // Icon, corner mark, name and the detail-page click are set in both branches whenever an
        // entity exists; the entry read with !! is the one the entity came from.
        entity?.let { app ->
            appItem.setIcon(app.icon)
            val homeAppInfoEntity = data.homeAppInfoDatas?.get(i)
            appItem.setAppCornerMark(homeAppInfoEntity!!.appCornerMarks)
            appItem.setName(app.name)
            appItem.setOnClickListener {
                onAppClick(app, this, data, it)
            }
        }
    }


    private fun initQQMiniGame(
        button: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        // 初始化下载按钮
        val info = AppInfo()
        // With no QQ game id the button's AppInfo gets id 0.
        info.appid = appQqGame?.appId
            ?: 0L
        // The status is fixed at 4 and the click goes straight to QqGameLauncher, with no download
        // set up.
        info.appstatus = 4
        button?.updateStatus(info)
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QqGameLauncher.instance.launch(context, app, appQqGame)
            }
        })
    }

    /**
     * Does nothing for a null payload or for an app id that no item view is registered under.
     */
    private fun updateDownloadProgress(appInfo: AppInfo?) {
        if (appInfo == null) return
        val appItem = appItemHMap[appInfo.appid]
        if (appItem != null) {
            appItem.updateProgress(appInfo.progress)
            appItem.updateStatus(appInfo)
        }
    }

    companion object {
        /**
         * Takes the provider as a parameter to reach its context; the event is sent only when the
         * name is non-null, and the app id is passed to the jump as a string.
         */
        private fun onAppClick(
            entity: AppEntity,
            provider: CategoryHoriDownloadProvider,
            model: HomeMultipleTypeModel,
            view: View
        ) {
            val name = entity.name
            if (name != null) {
                TalkingDataBuilder.onEventWithParam(
                    provider.context,
                    model.statisticsType + "_进入应用详情", name
                )
            }
            val bundle = Bundle().apply {
                putString("appId", entity.id.toString())
            }
            PageJumpRouter.jumpByUrl(
                provider.context,
                entity.jumpUrl, bundle
            )
        }
    }
}
