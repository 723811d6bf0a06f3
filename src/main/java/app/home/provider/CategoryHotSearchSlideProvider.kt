/*
 * Builds one horizontally scrolling home-page row of ranked app lists, one card per entry in
 * homeAppInfoDatas. convert inflates the cards; each card gets a title, and each app inside it
 * gets a rank badge, heat text, a label and either a download button or a QQ mini-game launch
 * button. While binding, each app id is recorded in two maps. The shared mDownloadPositionMap maps
 * the id to this row's adapter position, and appItemVMap maps it to its download button. A later
 * payload bind with an AppInfo then uses appItemVMap to update only that button's progress and
 * status, without rebuilding the cards.
 */
package app.home.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import app.home.callback.SafeClickListener
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.applyHeatStyle
import app.util.clickNoRepeat
import noop.NoOpHelper
import permission.AllFilesAccessUtils

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo

import app.event.DownloadStatusEvent

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.ConcurrentHashMap

/**
 * mDownloadPositionMap is passed in by the owner, and this provider only writes to it. Each app id
 * shown here is mapped to the adapter position of this row, so whoever receives a download update
 * can find which row to notify.
 */
class CategoryHotSearchSlideProvider constructor(private val mDownloadPositionMap : ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * Maps an app id (entity.app.id, or 0 when it is missing) to the button last bound for it, so
     * a newer bind replaces the older button. QQ mini-game buttons are never added, so payload
     * updates never reach them.
     */
    private val appItemVMap = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    override val layoutId : Int get() = R.layout.bm_item_category_hori_slide

    override val itemViewType : Int get() = 964

    @SuppressLint("InflateParams")
    private fun addAppInfoViews(holder : BaseViewHolder, mode : HomeMultipleTypeModel) {
        val list = mode.homeAppInfoDatas
        if (list != null) {
            val hlView = holder.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            hlView?.removeAllViews()
            for (idx in list.indices) {
                val item = list[idx]
                val appInfoView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_search_vertical_slide_app_info, null) as FrameLayout
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Cards are spaced only by their left margin, and the last card also gets right
                // padding. For three cards: card 0 gets a 16dp left margin, card 1 gets 12dp left,
                // and card 2 gets 12dp left plus 16dp right. With one card, the first branch wins,
                // so there is no right margin.
                when (idx) {
                    0 -> layoutParams.setMargins(
                        AutoSizeUtils.dp2px(context,16f),
                        0,
                        0,
                        0
                    )
                    list.size - 1 -> {
                        layoutParams.setMargins(AutoSizeUtils.dp2px(context,12f), 0, AutoSizeUtils.dp2px(context,16f), 0)
                    }
                    else -> layoutParams.setMargins(AutoSizeUtils.dp2px(context,12f), 0, 0, 0)
                }
                appInfoView.layoutParams = layoutParams
                initTitle(appInfoView, item, mode.statisticsType)
                // The holder's binding position is stored with every app id, so it must be the
                // row's current position when this bind runs.
                initSubLayout(appInfoView, item.subList, mode.statisticsType, holder.bindingAdapterPosition)
                hlView?.addView(appInfoView)
            }
        }
    }

    override fun convert(helper : BaseViewHolder, item : HomeMultipleTypeModel?) {
        // A null item leaves the previous cards in place.
        item?.let { addAppInfoViews(helper, it) }
    }

    override fun convert(helper : BaseViewHolder, item : HomeMultipleTypeModel?, payloads : List<Any>) {
        // 进度改变时不触发重绘
        try {
            // Only the first payload is read. An empty payload list, a payload that is not an
            // AppInfo, or any other exception is swallowed, so that partial bind changes nothing.
            updateDownloadProgress(payloads[0] as AppInfo)
        } catch (ignore : Exception) {
        }
    }

    private fun updateDownloadProgress(appInfo : AppInfo?) {
        if (appInfo == null) {
            return
        }

        // The lookup finds a button only when the payload's appid equals the app id used as the
        // key in initDownloadProgress.
        val appItem : BmDetailProgressNewButton? = appItemVMap[appInfo.appid]

        if (appItem != null) {
            //  更新数据到UI
            appItem.updateProgress(appInfo.progress)
            appItem.updateStatus(appInfo)
        }
    }

    private fun initTitle(itemRootView : FrameLayout, entity : BmHomeAppInfoEntity?, routerTitle : String?) {
        val titleVessel : LinearLayoutCompat? = itemRootView.findViewById(R.id.ll_hot_search_title_container)
        val title = entity?.name
        // INVISIBLE rather than GONE keeps the title's space, so cards without a title still line
        // up with the others.
        if (entity == null || title.isNullOrEmpty()) {
            titleVessel?.visibility = View.INVISIBLE
        } else {
            titleVessel?.visibility = View.VISIBLE
            itemRootView.findViewById<AppCompatTextView>(R.id.tv_hot_search_title).text = entity.name
            titleVessel?.setOnClickListener {
                // The analytics event name is built from the row's statisticsType, e.g. a
                // statisticsType of "hot" gives "hot_更多".
                TalkingDataBuilder.onEventWithParam(context, "${routerTitle}_更多",entity.name )
                val bundle = Bundle()
                bundle.putString("title", entity.name)
                bundle.putInt("manage_dataid", entity.dataId)
                bundle.putString("jump_common_list_filter", entity.filter)
                PageJumpRouter.jumpByUrl(
                    context,
                    entity.jumpUrl,
                    bundle
                )

            }
        }
    }

    /**
     * Fills the fixed app slots inside one card from list. A null or empty list returns early and
     * leaves every slot as the layout inflated it.
     */
    private fun initSubLayout(
        itemRootView : FrameLayout,
        list : List<BmAppSubInfoEntity>?,
        routerTitle : String?,
        pos : Int
    ) {
        if (list.isNullOrEmpty()) {
            return
        }

        val rootViewer = itemRootView.findViewById<LinearLayoutCompat>(R.id.linear_app_info)

        // 确定子元素数量（层级位置不能出错，新增需要一起新增）
        val childCount : Int = rootViewer.childCount

        // Slot idx is child idx + 1, so child 0 is never treated as an app slot. A child that is
        // missing or not a ConstraintLayout is skipped by the safe cast. For a list of 3: children
        // 1 to 3 are shown and filled, and every later slot is set to GONE.
        for (idx in 0 until childCount) {
            // 数组下标和 Vessel 的层级索引需要匹配
            val childView : View? = rootViewer.getChildAt(idx + 1)
            val childVessel : ConstraintLayout? = childView as? ConstraintLayout

            if (idx < list.size) {
                childVessel?.apply {
                    visibility = View.VISIBLE
                    list[idx].app?.let {
                        // Only apps with a non-null app entity are registered for position lookup.
                        mDownloadPositionMap[it.id.toLong()] = pos
                    }
                    initAppItem(this, list[idx], routerTitle, idx)
                }
            } else {
                childVessel?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAppItem(itemRootView : ConstraintLayout, entity : BmAppSubInfoEntity?, routerTitle : String?, pos : Int) {
        val orderView : AppCompatImageView = itemRootView.findViewById(R.id.iv_app_tag_order)
        // Rank badges exist for slots 0 to 9 only. A higher slot keeps whatever drawable the view
        // already has.
        when (pos) {
            0 -> orderView.setImageResource(R.drawable.ic_tag_order_first)
            1 -> orderView.setImageResource(R.drawable.ic_tag_order_second)
            2 -> orderView.setImageResource(R.drawable.ic_tag_order_third)
            3 -> orderView.setImageResource(R.drawable.ic_tag_order_fourth)
            4 -> orderView.setImageResource(R.drawable.ic_tag_order_fifth)
            5 -> orderView.setImageResource(R.drawable.ic_tag_order_sixth)
            6 -> orderView.setImageResource(R.drawable.ic_tag_order_seventh)
            7 -> orderView.setImageResource(R.drawable.ic_tag_order_eighth)
            8 -> orderView.setImageResource(R.drawable.ic_tag_order_ninth)
            9 -> orderView.setImageResource(R.drawable.ic_tag_order_tenth)
        }

        val iconView : BmRoundCardImageView? = itemRootView.findViewById(R.id.iv_app_icon)  // icon

        val nameView : TextView = itemRootView.findViewById<AppCompatTextView>(R.id.tv_app_name)   // name

        iconView?.setTagImage(entity?.appCornerMarks)
        // Name and icon are cleared when the app entity is missing, so a slot never shows partial
        // data.
        if (entity?.app != null) {
            nameView.text = entity.app?.masterName
            iconView?.setIconImage(entity.app?.icon)
        } else {
            nameView.text = ""
            iconView?.setIconImage("")
        }

        val hopView : TextView = itemRootView.findViewById<AppCompatTextView>(R.id.tv_degree_heat)   // hot
        // Heat is shown only when appCount is non-empty and heatNumber is above 0, e.g. 85 becomes
        // "85℃" styled by applyHeatStyle. Zero, negative or missing counts hide the view.
        if (ObjectUtils.isNotEmpty(entity?.appCount)){
            if ((entity?.appCount?.heatNumber ?: 0)>0){
                hopView.text = entity?.appCount?.heatNumber?.toString() + "℃"
                entity?.appCount?.let {
                    applyHeatStyle(hopView, it.heatNumber)
                }
                hopView.visibility = View.VISIBLE
            } else {
                hopView.visibility = View.GONE
            }
        }else{
            hopView.visibility = View.GONE
        }

        val labView : TextView = itemRootView.findViewById<AppCompatTextView>(R.id.tv_app_label)   // label
        // Only the first tag is shown, and an empty or missing tag list hides the label.
        val label = entity?.tags?.getOrNull(0)?.name
        if (TextUtils.isEmpty(label)) {
            labView.visibility = View.GONE
        } else {
            labView.text = label
            labView.visibility = View.VISIBLE
        }

        // 下载状态
        val dowView : BmDetailProgressNewButton = itemRootView.findViewById(R.id.btn_app_down)

        // A non-empty appQqGame makes the button a launcher for the mini game instead of a
        // download button, and such a slot is not registered for progress updates.
        if (ObjectUtils.isNotEmpty(entity?.appQqGame)){
            initQQMiniGame(dowView,entity?.app,entity?.appQqGame)
        } else {
            initDownloadProgress(dowView, entity, routerTitle)
        }

        // 条目项点击
        itemRootView.clickNoRepeat {
            entity?.app?.name?.let {
                TalkingDataBuilder.onEventWithParam(context, "${routerTitle}_进入应用详情",it)
            }
            val bundle = Bundle()
            bundle.putString("appId", entity?.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, entity?.app?.jumpUrl, bundle)
        }
    }

    private fun initQQMiniGame(
        dowView : BmDetailProgressNewButton?,
        app : AppEntity?,
        appQqGame : AppQqGameEntity?
    ){
        // The AppInfo is built locally with status 4 and the mini game's appId (0 when absent),
        // only to drive the button's appearance.
        dowView?.visibility = View.VISIBLE

        val info = AppInfo()
        info.appid = appQqGame?.appId ?: 0L
        info.appstatus = 4
        dowView?.updateStatus(info)
        dowView?.setOnButtonListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) = QqGameLauncher.instance.launch(this@CategoryHotSearchSlideProvider.context, app,appQqGame)
        })
    }

    private fun initDownloadProgress(dowView : BmDetailProgressNewButton, entity : BmAppSubInfoEntity?, routerTitle : String?) {
        // A ready-made downloadAppInfo is used as is. Otherwise one is built from the app entity,
        // but only when app and androidPackage are both present.
        var downloadAppInfo : AppInfo? = entity?.downloadAppInfo
        if (downloadAppInfo == null && entity != null && entity.app != null && entity.androidPackage != null) {
            downloadAppInfo = entity.app?.let {
                val downloadInfo = DownloadInfo()
                downloadInfo.listInfo = entity.androidPackage
                downloadInfo.appName = it.name
                downloadInfo.masterName = it.masterName
                downloadInfo.nameSuffix = it.nameSuffix
                downloadInfo.icon = it.icon
                downloadInfo.startMode = it.startMode
                downloadInfo.categoryId = it.categoryId
                downloadInfo.antiAddictionGameFlag = it.antiAddictionGameFlag
                downloadInfo.secondPlay = it.supportSecondPlay
                // needNetwork and overseasGame fall back to 0 when appDetail is absent.
                downloadInfo.needNetwork = entity.appDetail?.needNetwork ?: 0
                downloadInfo.overseasGame = entity.appDetail?.needGoogleFramework ?: 0
                downloadInfo.gameAgeAppropriate = it.ageRating

                DownloadTaskHelper.toListAppInfo(downloadInfo)
            }
            // The status is refreshed from the device's install state, together with the
            // NoOpHelper enabled flag for the package, before the button is drawn.
            AppLauncher.updateAppStatus(context, downloadAppInfo, NoOpHelper.instance.isEnabled(downloadAppInfo?.apppackagename))
        }

        // Copied to a val so the click lambda can smart-cast it after the null check.
        val appInfo : AppInfo? = downloadAppInfo    // kotlin 智能类型转换 val可以不需要判空使用

        dowView.clickNoRepeat {
            // Status 2 is checked against the device. If the package is neither installed nor
            // enabled, the status is reset to 0, a DownloadStatusEvent is broadcast, and the click
            // ends without downloading.
            if (appInfo != null && appInfo.appstatus == 2) {
                val existApk = AppInstallChecker.isAppInstalled(context, appInfo.apppackagename)
                val enabled = NoOpHelper.instance.isEnabled(appInfo.apppackagename)
                if (!existApk && !enabled) {
                    ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                    appInfo.appstatus = 0
                    EventBus.getDefault().post(DownloadStatusEvent(appInfo))

                    return@clickNoRepeat
                }
            }
            // The analytics event and the download only run in the callback passed to
            // requestAllFilesAccess, so they depend on how that call resolves the permission
            // request.
            AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                appInfo?.appname?.let {
                    TalkingDataBuilder.onEventWithParam(context, "${routerTitle}_点击下载", it)
                }
                DownloadTaskHelper.reportAndStartDownload(context, appInfo, dowView, entity?.app?.jumpUrl)
            }, null)
        }
        if (appInfo != null) {
            // The key comes from entity.app.id, not from appInfo.appid, so payload updates match
            // only when the two ids agree.
            val appId = entity?.app?.id?.toLong()?: 0L

            appItemVMap[appId] = dowView
            //  更新数据到UI
            dowView.updateProgress(appInfo.progress)
            dowView.updateStatus(appInfo)

            // Without any AppInfo the button is hidden, though its click listener is still set
            // above.
            dowView.visibility = View.VISIBLE
        } else {
            dowView.visibility = View.GONE
        }
    }
}
