/*
 * Renders one home-page list row of item type 400 as two tabs titled by the first two entries of
 * homeAppInfoDatas, each tab filling a fixed set of app cards and keeping their download buttons
 * in step with download progress. A full bind in convert picks a tab from mStatus.
 * showChoiceLayout or showHotLayout then restyles the tabs, shows one card layout and hands it to
 * setVisibleAndData, which fills each card through initAppItemV and setAppItemV. Two maps tie
 * later updates to cards: mDownloadPositionMap records app id to adapter position, and appItemVMap
 * records app id to the card now showing that app. A payload bind then goes to
 * updateDownloadProgress, which refreshes that single card.
 */
package app.home.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.home.callback.SafeClickListener
import app.event.DownloadStatusEvent
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.setSafeClick
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import noop.NoOpHelper
import org.greenrobot.eventbus.EventBus
import permission.AllFilesAccessUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The map comes from the owner of this provider and is shared with it. Binding writes app id →
 * adapter position into it, and reserve clicks read it.
 */
class TabCategoryProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>,
) : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * Cards are recycled, so a card can show a different app after each bind. setAppItemV drops
     * every earlier key that pointed at a card before the card is registered again under its new
     * app id.
     */
    private val appItemVMap = ConcurrentHashMap<Long, BmRecommendAppItemV>()

    /**
     * This is one flag for the whole provider, not one per row. Every row it binds shows the tab
     * last picked in any row, and the choice survives rebinds.
     */
    private var mStatus = true// true: 精品 ；false：热门

    /**
     * indexChoice and indexHot are positions in homeAppInfoDatas for the two tabs. They also
     * select the list that "more" opens.
     */
    private var indexChoice = 0
    private val indexHot =
        1// 0 为精品,1为热门
    /**
     * Only cards with a NewAppSubscription use this callback. It receives the card's AppInfo, the
     * subscription and the card view.
     */
    var reserveCallBack:
        ((AppInfo, NewAppSubscription, BmRecommendAppItemV) -> Unit)? = null

    override val itemViewType: Int = 400

    override val layoutId: Int = R.layout.bm_item_new_hometabpage

    @SuppressLint("CheckResult")
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
    ) {
        // Both get(0) and get(1) are read below, so at least two entries are required. With a
        // null, empty or one-entry list the whole tab area is hidden and no listeners are set.
        if (item!=null && (item.homeAppInfoDatas?.size ?: 0) > 1) {
            helper.setGone(R.id.hotAndChoiceLayout, false)
            val choice = helper.getViewOrNull<TextView>(R.id.bm_home_choice)
            val hot = helper.getViewOrNull<TextView>(R.id.bm_home_hot)
            choice?.text = item.homeAppInfoDatas?.get(0)?.name
            hot?.text = item.homeAppInfoDatas?.get(1)?.name
            if (mStatus) {
                // The adapter position passed here ends up as the value stored in
                // mDownloadPositionMap for every app shown in the tab.
                showChoiceLayout(choice, hot, helper, item, helper.bindingAdapterPosition)
            } else {
                showHotLayout(choice, hot, helper, item, helper.bindingAdapterPosition)
            }
            choice?.let {
                // mStatus is set before the redraw so that a later full rebind of this row shows
                // the same tab.
                it.setSafeClick(0L) {
                    mStatus = true
                    showChoiceLayout(choice, hot, helper, item, helper.bindingAdapterPosition)
                }
            }
            hot?.let {
                it.setSafeClick(0L) {
                    mStatus = false
                    showHotLayout(choice, hot, helper, item, helper.bindingAdapterPosition)
                }
            }
            // "More" reads mStatus when clicked, not when bound, so it always opens the list of
            // the tab visible at that moment.
            helper.getViewOrNull<View>(R.id.tv_homepage_more)?.let {
                it.setSafeClick(0L) {
                    if (mStatus) {
                        goPage(context, item, indexChoice)
                    } else {
                        goPage(context, item, indexHot)
                    }
                }
            }

        }else{
            helper.setGone(R.id.hotAndChoiceLayout, true)
        }
    }

    /**
     * This is a partial rebind. Only the first payload is used, and it is cast to AppInfo. A
     * payload of another type, or a null one, throws an exception that is caught, so nothing is
     * updated and the row is not redrawn.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>,
    ) {
        try {
            updateDownloadProgress(payloads[0] as AppInfo)
        } catch (e: ClassCastException) {
        } catch (e: NullPointerException) {
        }
    }

    /**
     * This logs an analytics event with the entry's name, then routes to the entry's jumpUrl with
     * its title, dataId and filter in the bundle. If the entry is null, the bundle gets null
     * strings and no "manage_dataid".
     */
    private fun goPage(context: Context, model: HomeMultipleTypeModel, index: Int) {
        val homeAppInfoEntity = model.homeAppInfoDatas?.get(index)
        homeAppInfoEntity?.name?.let {
            TalkingDataBuilder.onEventWithParam(
                context,
                "首页_更多",
                it
            )
        }
        val bundle = Bundle()
        bundle.putString("title", model.homeAppInfoDatas?.get(index)?.name)
        model.homeAppInfoDatas?.get(index)?.let { bundle.putInt("manage_dataid", it.dataId) }
        bundle.putString("jump_common_list_filter", model.homeAppInfoDatas?.get(index)?.filter)
        PageJumpRouter.jumpByUrl(this.context, model.homeAppInfoDatas?.get(index)?.jumpUrl, bundle)
    }

    private fun showChoiceLayout(
        bmHomeChoice: TextView?,
        bmHomeHot: TextView?,
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        position: Int,
    ) {
        // showHotLayout applies the same two colour/background pairs in reverse, so the selected
        // tab always gets white text on the select background.
        bmHomeChoice?.setTextColor(ContextCompat.getColor(context, R.color.white_fafafa))
        bmHomeChoice?.background = ContextCompat.getDrawable(context, R.drawable.gift_tab_select_bg)
        bmHomeHot?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        bmHomeHot?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f8f8_r16)
        val choiceLayout = helper.getViewOrNull<LinearLayout>(R.id.choiceLayout)
        val hotLayout = helper.getViewOrNull<LinearLayout>(R.id.hotLayout)
        choiceLayout?.visibility = View.VISIBLE
        hotLayout?.visibility = View.GONE
        // Only the visible layout is filled. The hidden layout's cards keep whatever data they
        // last showed until their tab is picked.
        choiceLayout?.let { setVisibleAndData(item, it, indexChoice, position) }
    }

    private fun showHotLayout(
        bmHomeChoice: TextView?,
        bmHomeHot: TextView?,
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel,
        position: Int,
    ) {
        bmHomeChoice?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        bmHomeChoice?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f8f8_r16)
        bmHomeHot?.setTextColor(ContextCompat.getColor(context, R.color.white_fafafa))
        bmHomeHot?.background = ContextCompat.getDrawable(context, R.drawable.gift_tab_select_bg)

        val choiceLayout = helper.getViewOrNull<LinearLayout>(R.id.choiceLayout)
        val hotLayout = helper.getViewOrNull<LinearLayout>(R.id.hotLayout)
        choiceLayout?.visibility = View.GONE
        hotLayout?.visibility = View.VISIBLE
        hotLayout?.let { setVisibleAndData(item, it, indexHot, position) }
    }

    private fun setVisibleAndData(
        item: HomeMultipleTypeModel,
        layout: LinearLayout,
        index: Int,
        position: Int,
    ) {
        // A null entry returns before any child is touched, so the cards keep their previous
        // visibility and content.
        if (item.homeAppInfoDatas?.get(index) == null) return

        val subList = item.homeAppInfoDatas?.get(index)?.subList
        val size = subList?.size ?: 0
        // The layout's child count caps how many apps appear. Extra list items are ignored, and
        // spare children are hidden. For example, 5 children and 3 items leave children 0–2
        // visible and children 3–4 gone.
        for (childIndex in 0 until layout.childCount) {
            // Every child of the layout is assumed to be a BmRecommendAppItemV. Any other view
            // type would throw here.
            val appItemV = layout.getChildAt(childIndex) as BmRecommendAppItemV
            if (childIndex < size) {
                appItemV.visibility = View.VISIBLE
                subList?.let { list ->
                    list[childIndex].app?.let { app ->
                        mDownloadPositionMap[app.id.toLong()] = position
                    }
                }
                // The tab name is passed down only as the title used in the card's click analytics
                // event.
                initAppItemV(layout, item, index, childIndex, item.homeAppInfoDatas?.get(index)?.name)
            } else {
                appItemV.visibility = View.GONE
            }
        }
    }

    private fun initAppItemV(
        layout: LinearLayout,
        item: HomeMultipleTypeModel,
        index: Int,
        childIndex: Int,
        title: String?,
    ) {
        val appItemV = layout.getChildAt(childIndex) as BmRecommendAppItemV
        val subList = item.homeAppInfoDatas?.get(index)?.subList
        subList?.let { subListInfo ->
            subListInfo[childIndex]?.let { setAppItemV(appItemV, it, title) }
        }
    }

    private fun setAppItemV(
        appItemV: BmRecommendAppItemV,
        subListInfo: BmAppSubInfoEntity,
        title: String?,
    ) {
        // The match is by identity over values, so any app this recycled card showed before stops
        // receiving progress updates through it.
        appItemVMap.values.removeAll { it === appItemV }
        // If the entry has no prepared downloadAppInfo but has both app and androidPackage, one is
        // built from a DownloadInfo filled from those fields. It is passed to AppLauncher.launch
        // with the NoOpHelper flag for its package.
        var downloadAppInfo = subListInfo.downloadAppInfo
        if (downloadAppInfo == null &&
            subListInfo.app != null &&
            subListInfo.androidPackage != null
        ) {
            downloadAppInfo =
                subListInfo.app?.let {
                    DownloadTaskHelper.toListAppInfo(
                        DownloadInfo().apply {
                            listInfo = subListInfo.androidPackage
                            appName = it.name
                            masterName = it.masterName
                            nameSuffix = it.nameSuffix
                            icon = it.icon
                            startMode = it.startMode
                            categoryId = it.categoryId
                            antiAddictionGameFlag = it.antiAddictionGameFlag
                            secondPlay = it.supportSecondPlay
                            needNetwork = subListInfo.appDetail?.needNetwork ?: 0
                            gameAgeAppropriate = subListInfo.app?.ageRating ?: 0
                        },
                    )
                }
            AppLauncher.launch(
                context,
                downloadAppInfo,
                NoOpHelper.instance.isEnabled(downloadAppInfo?.apppackagename),
            )
        }
        // The button is chosen in priority order: a QQ mini game entry first, then any download
        // info, otherwise the button is hidden.
        if (ObjectUtils.isNotEmpty(subListInfo.appQqGame)) {
            // QQ小游戏
            initQQMiniGame(appItemV.getDownBtn(), subListInfo.app, subListInfo.appQqGame)
        } else if (downloadAppInfo != null) {
            appItemV.getDownBtn().visibility = View.VISIBLE
            initDownloadProgress(
                downloadAppInfo,
                appItemV,
                subListInfo.app?.jumpUrl,
                subListInfo.newAppSubscription,
            )
        } else {
            // 隐藏控件
            appItemV.getDownBtn().visibility = View.GONE
        }
        // Icon, name and label are set only when app is present.
        if (subListInfo.app != null) {
            appItemV.setAppIcon(subListInfo?.app?.icon)
            appItemV.setAppName(subListInfo?.app?.masterName)
            appItemV.setAppLabel(subListInfo?.app?.nameSuffix)
        }
        appItemV.setTagImage(subListInfo.appCornerMarks)
        appItemV.setTags(
            subListInfo.tags,
            subListInfo.appCount?.downloadNum ?: 0,
            if (subListInfo.androidPackage != null) subListInfo.androidPackage?.sizeStr else "",
        )
        appItemV.setIntroduction(
            subListInfo.appKeywords,
            if (subListInfo.tags.isNullOrEmpty()) {
                ""
            } else {
                subListInfo.tags?.firstOrNull()?.name
            },
            if (subListInfo.app != null) subListInfo.app?.summary else "",
            subListInfo.tagAppTop,
            subListInfo.category
        )
        // A click on the card body opens the app's detail page, separately from the download
        // button.
        appItemV.parentLayot.setOnClickListener {
            openAppDetail(subListInfo, this, title, it)
        }
    }

    /**
     * The event name embeds the tab title; for a title "X" it is "首页_X_进入应用详情", and a null title
     * is spliced in as "null". With no app, appId becomes the string "null".
     */
    private fun openAppDetail(
        subListInfo: BmAppSubInfoEntity,
        tabCategoryProvider: TabCategoryProvider,
        title: String?,
        view: View?,
    ) {
        subListInfo.app?.name?.let {
            TalkingDataBuilder.onEventWithParam(
                tabCategoryProvider.context,
                "首页_"+title+"_进入应用详情",
                it,
            )
        }
        val bundle = Bundle()
        bundle.putString("appId", subListInfo.app?.id.toString())
        PageJumpRouter.jumpByUrl(tabCategoryProvider.context, subListInfo.app?.jumpUrl, bundle)
    }

    private fun initQQMiniGame(
        button: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?,
    ) {
        // QQ小游戏
        button?.visibility = View.VISIBLE
        // This AppInfo is built here and exists only to set the button's look. It uses the QQ
        // game's appId, or 0 when that is missing. It is not put in appItemVMap, so payload
        // updates never reach this button.
        val info =
            AppInfo().apply {
                appid = appQqGame?.appId ?: 0L
                appstatus = 4
            }
        button?.updateStatus(info)
        button?.setOnButtonListener(
            object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    QqGameLauncher.instance.launch(context, app, appQqGame)
                }
            },
        )
    }

    private fun initDownloadProgress(
        info: AppInfo,
        v: BmRecommendAppItemV,
        jumpUrl: String?,
        newAppSubscription: NewAppSubscription?,
    ) {
        // Subscription state 1 sets appstatus 6, and any other state sets 5. The status is
        // overwritten before updateStatus below reads it.
        if (newAppSubscription != null) {
            info.appstatus =
                if (newAppSubscription.state == 1) {
                    6
                } else {
                    5
                }
            v.downBtn.setSafeClick {
                // The reserve callback fires only if this app id has a recorded adapter position.
                if (mDownloadPositionMap[info.appid] != null) {
                    reserveCallBack?.invoke(info, newAppSubscription, v)
                }
            }
        } else {
            v.setOnButtonListener(DownloadButtonClickListener(info, this ,v, jumpUrl))
        }

        // The card is registered under its app id before the current progress and status are
        // pushed. This lets later payload binds find it.
        appItemVMap[info.appid] = v
        v.updateProgress(info.progress)
        v.updateStatus(info)
    }

    private class DownloadButtonClickListener(
        private val info: AppInfo,
        private val provider: TabCategoryProvider,
        private val view: BmRecommendAppItemV,
        private val jumpUrl: String?
    ) : SafeClickListener() {
        /**
         * For appstatus 2, the click first checks that the app is still installed. If it is
         * neither installed nor enabled in NoOpHelper, the user is told, the status is reset to 0,
         * a DownloadStatusEvent is posted and no download starts.
         */
        override fun onSafeClick(v: View) {
            // 判断用户是否卸载
            if (info.appstatus == 2) {
                val isInstall = AppInstallChecker.isAppInstalled(provider.context, info.apppackagename)
                val isSuPath = NoOpHelper.instance.isEnabled(info.apppackagename)
                if (!isInstall && !isSuPath) {
                    ToastHelper.showCenterToast(provider.context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault().post(DownloadStatusEvent(info))
                    return
                }
            }
            // The analytics event and the download run only inside the callback passed to
            // requestAllFilesAccess. The second argument is null.
            AllFilesAccessUtils.instance.requestAllFilesAccess(provider.context, {
                info.appname?.let {
                    TalkingDataBuilder.onEventWithParam(
                        provider.context,
                        "首页_精选和热门_点击下载",
                        it
                    )
                }
                DownloadTaskHelper.reportAndStartDownload(
                    provider.context,
                    info,
                    view.downBtn,
                    jumpUrl
                )
            }, null)
        }
    }

    /**
     * The card is looked up by appid. If no card is registered for it, for example after recycling
     * removed the key, the update is dropped.
     */
    private fun updateDownloadProgress(info: AppInfo?) {
        if (info == null) return
        val appItemV = appItemVMap[info.appid]
        appItemV?.let {
            it.updateProgress(info.progress)
            it.updateStatus(info)
        }
    }
}
