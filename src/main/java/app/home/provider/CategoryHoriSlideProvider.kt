/*
 * Builds one home-feed row of horizontally placed category cards. Each card has a title and ranked
 * app entries, and each entry has a download button or a QQ game button. A full bind clears the
 * row's container and inflates one card per entry. It records each download button in appItemVMap
 * by app id and writes app id to adapter position into the shared mDownloadPositionMap. A later
 * partial bind that carries an AppInfo payload looks up the button by id and refreshes only its
 * progress and status, without rebuilding the row. QQ game buttons are never put in appItemVMap,
 * so payload updates never reach them.
 */
package app.home.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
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
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.event.DownloadStatusEvent
import app.home.callback.SafeClickListener
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.applyHeatStyle
import app.util.setSafeClick
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * The caller owns mDownloadPositionMap and hands it in; initSubLayout fills it with app id to row
 * position for every entry that has an app.
 */
class CategoryHoriSlideProvider (
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {
    // 存储每个应用的进度条控件，key 为应用ID，value 为控件
    private val appItemVMap = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    // item 类型标识
    override val itemViewType: Int = 958

    // 指定 item 的布局资源文件
    override val layoutId: Int = R.layout.bm_item_category_hori_slide

    /**
     * A null item skips binding, so the holder keeps whatever views it already had.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        item?.let { initAppItem(helper, it) }
    }

    /**
     * Partial bind path: only payloads[0] is read, and the row's views are not rebuilt.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>
    ) {
        // An empty payload list or a first payload that is not an AppInfo throws inside this block
        // and is swallowed, which leaves the row unchanged.
        try {
            // 分发到具体处理方法
            updateDownloadProgress(payloads[0] as AppInfo?)
        } catch (e: Exception) {
            // 类型不匹配则忽略
        }
    }

    /**
     * 初始化首页应用项（包含标题和子项）
     */
    @SuppressLint("InflateParams")
    private fun initAppItem(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        // 处理应用列表
        item.homeAppInfoDatas?.let { datas ->
            // 获取容器并清空已有项（防止重复添加）
            val parentLayout = helper.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // Clearing first stops a recycled holder from stacking new cards on top of the
            // previous bind's cards.
            parentLayout?.removeAllViews()

            // 动态创建子项并添加到容器
            datas.forEachIndexed { index, data ->
                // 1. 加载子项布局
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_category_vertical_slide_app_info, null
                ) as LinearLayoutCompat

                // 2. 设置布局参数（间距）
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins by position: the first card gets 16dp left, the last gets 12dp left
                    // and 16dp right, and the others get 12dp left. With three entries that is 16,
                    // 12, then 12 plus 16 right. With one entry the index 0 branch wins, so there
                    // is no right margin.
                    when {
                        index == 0 -> setMargins(AutoSizeUtils.dp2px(context,16f),0,0,0)
                        index == datas.size - 1 -> setMargins(
                            AutoSizeUtils.dp2px(context,12f), 0, AutoSizeUtils.dp2px(context,16f), 0)
                        else -> {
                            setMargins(AutoSizeUtils.dp2px(context,12f), 0, 0, 0)
                        }
                    }
                }
                itemView.layoutParams = layoutParams

                // 3. 初始化标题
                initTitle(
                    layout = itemView,
                    data = data,
                    statisticsType = item.statisticsType,
                )

                // 4. 初始化子项（游戏部分）
                initSubLayout(itemView, data.subList,item.statisticsType,helper.bindingAdapterPosition)

                // 5. 将构建好的子项添加到容器
                parentLayout?.addView(itemView)
            }
        }
    }

    /**
     * 更新下载进度
     */
    private fun updateDownloadProgress(newData: AppInfo?) {
        // A null payload does nothing.
        newData ?: return

        // Only buttons registered by initDownloadProgress are found; an unknown id leaves every
        // button unchanged.
        val bmDetailProgressNewButton = appItemVMap[newData.appid]
        bmDetailProgressNewButton?.apply {
            // Progress is applied before status, in the same order as the initial bind in
            // initDownloadProgress.
            updateProgress(newData.progress)
            updateStatus(newData)
        }
    }

    /**
     * 初始化应用标题（点击跳转到更多页面）
     */
    private fun initTitle(
        layout: LinearLayoutCompat,
        data: BmHomeAppInfoEntity?,
        statisticsType:String?,
    ) {

        // Looked up on the inflated card rather than the holder, since every card has its own
        // title.
        val titleLayout = layout.findViewById<LinearLayout>(R.id.ll_home_template_title_container)
        // 处理标题内容
        if (data != null && data.name != null && data.name!!.isNotEmpty()) {
            titleLayout?.visibility = View.VISIBLE
            val textView = layout.findViewById<TextView>(R.id.tv_home_template_title)
            textView.text = data.name

            // The click passes the whole entity, so openMoreList can read name, dataId, filter and
            // jumpUrl.
            titleLayout?.setOnClickListener { openMoreList(statisticsType, data, it) }
        } else {
            titleLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * 初始化子项布局（单个应用项）
     */
    private fun initSubLayout(
        layout: LinearLayoutCompat,
        subList: List<BmAppSubInfoEntity>?,
        statisticsType:String?,
        position: Int
    ) {
        // With no sub entries, the freshly inflated slots keep the visibility set in the layout.
        if (subList.isNullOrEmpty()) return

        // 遍历所有子项容器
        for (index in 0 until layout.childCount) {
            // 子项视图从下标 1 开始
            val itemLayout = layout.getChildAt(index + 1) as? ConstraintLayout

            // The loop runs childCount times but reads child index + 1, so the last pass asks for
            // index childCount. getChildAt returns null for that index, so itemLayout is null and
            // nothing happens. Example: childCount 4 and two sub entries; children 1 and 2 are
            // shown and child 3 is GONE.
            if (index < subList!!.size) {
                // 显示并绑定数据
                itemLayout?.apply {
                    visibility = View.VISIBLE
                    subList[index].app?.let {
                        // Records which adapter position holds this app; a duplicate id keeps the
                        // last position written.
                        this@CategoryHoriSlideProvider.mDownloadPositionMap.put(
                            it.id.toLong(),
                            position
                        )
                    }
                    // The slot index is passed along so setData can choose the rank badge.
                    setData(this, subList[index], statisticsType, index)
                }
            } else {
                // 隐藏多余子项
                itemLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置单个子项数据（应用信息、按钮等）
     */
    @SuppressLint("SetTextI18n")
    private fun setData(
        layout: ConstraintLayout,
        data: BmAppSubInfoEntity?,
        statisticsType: String?,
        index: Int,
    ) {

        // 设置排名角标
        val appTagOrderIv = layout.findViewById<AppCompatImageView>(R.id.iv_app_tag_order)
        // Only indices 0 to 4 get a rank badge; later slots keep the image set in the inflated
        // layout.
        when (index) {
            0 -> appTagOrderIv.setImageResource(R.drawable.ic_tag_order_first)
            1 -> appTagOrderIv.setImageResource(R.drawable.ic_tag_order_second)
            2 -> appTagOrderIv.setImageResource(R.drawable.ic_tag_order_third)
            3 -> appTagOrderIv.setImageResource(R.drawable.ic_tag_order_fourth)
            4 -> appTagOrderIv.setImageResource(R.drawable.ic_tag_order_fifth)
        }
        val iconView = layout.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val nameView = layout.findViewById<AppCompatTextView>(R.id.tv_app_name)
        // Corner marks are applied even when app is null.
        iconView?.setTagImage(data?.appCornerMarks)
        // Without an app, the name and icon are set to empty values so the slot renders blank.
        if (data?.app != null) {
            nameView.text = data.app?.masterName
            iconView?.setIconImage(data.app?.icon)
        } else {
            nameView.text = ""
            iconView?.setIconImage("")
        }

        // 热度显示
        val degreeHeatIv = layout.findViewById<AppCompatTextView>(R.id.tv_degree_heat)
        // Heat appears only when appCount is present and heatNumber is above 0. For example, 37
        // shows as "37℃", while 0 or null hides the view.
        if (ObjectUtils.isNotEmpty(data?.appCount)) {
            if ((data?.appCount?.heatNumber ?: 0) > 0) {
                degreeHeatIv.text = "${data?.appCount?.heatNumber.toString()}℃"
                data?.appCount?.heatNumber?.let { applyHeatStyle(degreeHeatIv, it) }
                degreeHeatIv.visibility = View.VISIBLE
            } else degreeHeatIv.visibility = View.GONE
        } else degreeHeatIv.visibility = View.GONE

        // 应用标签
        val appTagTv = layout.findViewById<AppCompatTextView>(R.id.tv_app_label)
        // Only the first tag's name is ever shown.
        if (data?.tags?.firstOrNull()?.name.isNullOrEmpty()) appTagTv.visibility =
            View.GONE
        else {
            // data is non-null here because a non-empty tag name was read through it.
            appTagTv.text = data!!.tags?.firstOrNull()?.name
            appTagTv.visibility = View.VISIBLE
        }

        // 下载按钮
        val bmDetailProgressNewButton = layout.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)

        // QQ小游戏
        if (ObjectUtils.isNotEmpty(data?.appQqGame)) {
            // The QQ game button path replaces the download path entirely, so this entry never
            // enters appItemVMap.
            initQQMiniGame(bmDetailProgressNewButton, data!!.app, data.appQqGame)
        } else {
            initDownloadProgress(bmDetailProgressNewButton, data, statisticsType)
        }

        // 整体项点击跳转详情
        layout.setSafeClick {
            // Kotlin turns a null statisticsType into "null" in this template, so the event name
            // still gets built.
            data?.app?.name?.let {
                TalkingDataBuilder.onEventWithParam(
                    context,
                    "$statisticsType"+"_进入应用详情",
                    it
                )
            }
            // 打开应用详情页
            val bundle = Bundle().apply {
                // A missing app gives the string "null" as appId.
                putString(
                    "appId",
                    data?.app?.id.toString()
                )
            }
            // Navigation is decided by the app's jumpUrl, with the bundle carrying the id.
            PageJumpRouter.jumpByUrl(context, data?.app?.jumpUrl, bundle)
        }
    }

    /**
     * 打开更多列表页面
     */
    private fun openMoreList(statisticsType:String?, data: BmHomeAppInfoEntity, view: View?) {
        // Concatenating a null statisticsType also yields a "null" prefix.
        TalkingDataBuilder.onEventWithParam(context, statisticsType +"_更多", data.name)

        val bundle = Bundle().apply {
            // These bundle keys are what the list page opened by jumpUrl receives.
            putString("title", data.name)
            putInt("manage_dataid", data.dataId)
            putString("jump_common_list_filter", data.filter)
        }

        PageJumpRouter.jumpByUrl(context, data.jumpUrl, bundle)
    }

    /**
     * 初始化 QQ 小游戏按钮
     */
    private fun initQQMiniGame(
        bmDetailProgressNewButton: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        bmDetailProgressNewButton?.visibility = View.VISIBLE
        // A throwaway AppInfo holding only the QQ game id (0 if missing) and status 4 drives the
        // button's look; it is not kept anywhere.
        val appInfo = AppInfo().apply {
            appid = appQqGame?.appId ?: 0L
            appstatus = 4
        }

        bmDetailProgressNewButton?.updateStatus(appInfo)

        // 点击按钮，启动 QQ 游戏
        bmDetailProgressNewButton?.setOnButtonListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // The click launches the game through QqGameLauncher instead of starting a
                // download.
                QqGameLauncher.instance.launch(context, app, appQqGame)
            }
        })
    }

    /**
     * 初始化下载按钮进度显示
     */
    private fun initDownloadProgress(
        bmDetailProgressNewButton: BmDetailProgressNewButton,
        data: BmAppSubInfoEntity?,
        statisticsType: String?,
    ) {
        // 优先获取现成的下载信息
        var appInfo = data?.downloadAppInfo

        // 如果没有，构建下载信息
        if (appInfo == null && data?.app != null && data.androidPackage != null) {
            // Runs only when no ready downloadAppInfo exists and both the app and the package info
            // are present. Missing needNetwork and ageRating default to 0.
            val downloadInfo = data.app?.let {
                DownloadInfo().apply {
                    listInfo = data.androidPackage
                    appName = it.name
                    masterName = it.masterName
                    nameSuffix = it.nameSuffix
                    icon = it.icon
                    startMode = it.startMode
                    categoryId = it.categoryId
                    antiAddictionGameFlag = it.antiAddictionGameFlag
                    secondPlay = it.supportSecondPlay
                    needNetwork = data.appDetail?.needNetwork ?: 0
                    gameAgeAppropriate = data.app?.ageRating ?: 0
                }
            }
            // The converted value replaces the local appInfo, which the click handler and the
            // final block below then use.
            appInfo = downloadInfo?.let { DownloadTaskHelper.toListAppInfo(it) }
            // Called during bind for each freshly built appInfo, passing whether NoOpHelper is
            // enabled for its package.
            AppLauncher.launchApp(
                context, appInfo,
                NoOpHelper.instance.isEnabled(appInfo?.apppackagename)
            )
        }

        // 下载按钮点击事件：检查安装状态 → 请求权限 → 上报点击 → 开始下载
        bmDetailProgressNewButton.setSafeClick {
            // The toast below shows that status 2 is treated as installed, so the install check
            // runs only in that state.
            if (appInfo != null && appInfo!!.appstatus == 2) {
                val isApkInstalled = AppInstallChecker.isInstalled(context, appInfo!!.apppackagename)
                val isApkNoOp = NoOpHelper.instance.isEnabled(appInfo!!.apppackagename)

                if (!isApkInstalled && !isApkNoOp) {
                    // 应用已被卸载，重置状态
                    ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                    // Resetting to 0 and posting DownloadStatusEvent lets listeners refresh; the
                    // return skips the download for this click.
                    appInfo!!.appstatus = 0
                    EventBus.getDefault().post(DownloadStatusEvent(appInfo))
                    return@setSafeClick
                }
            }

            // Reporting and downloading happen only in the callback given to
            // requestAllFilesAccess; null is passed as the second callback argument.
            AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                appInfo?.appname?.let {
                    TalkingDataBuilder.onEventWithParam(
                        context,
                        "$statisticsType"+"_点击下载",
                        it
                    )
                }
                // The button is handed over so the helper can act on it while the download starts.
                DownloadTaskHelper.reportAndStartDownload(
                    context,
                    appInfo,
                    bmDetailProgressNewButton,
                    data?.app?.jumpUrl
                )
            }, null)
        }

        // 应用进度和状态到按钮
        appInfo?.let {
            // An app-less entry falls back to key 0, so several such entries share one slot and
            // the last bound wins.
            val appId = data?.app?.id?.toLong() ?: 0L
            appItemVMap[appId] = bmDetailProgressNewButton
            bmDetailProgressNewButton.updateProgress(it.progress)
            bmDetailProgressNewButton.updateStatus(it)
            // The button becomes visible only when download info exists or could be built;
            // otherwise it is GONE.
            bmDetailProgressNewButton.visibility = View.VISIBLE
        } ?: run {
            bmDetailProgressNewButton.visibility = View.GONE
        }
    }

}
