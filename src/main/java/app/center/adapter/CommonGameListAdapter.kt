/*
 * Binds each AppInfoEntity row of item_common_game_list. Each row shows either a keyword layout
 * with a top-tag line or a standard layout with download count, size, type and description, plus a
 * heat or new-online badge, rank medals and a download button. Each full bind through convert
 * records the app id's adapter position, counting headers, in downloadMap. updateProgress and
 * showException later read that map to send AppInfo payloads through notifyItemChanged. The
 * payload overload of convert then refreshes only the progress button. Row clicks open a detail
 * page, and the button either launches a QQ mini game or starts a download.
 */
package app.center.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.base.config.AppConfig
import app.event.DownloadStatusEvent
import app.download.okhttp.CommonUtils
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.applyHeatStyle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import permission.AllFilesAccessUtils
import noop.NoOpHelper
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

/**
 * customCategoryId of 0 turns off the rank medals. tdTitle is used as the prefix of the analytics
 * event names for detail visits and download clicks.
 */
class CommonGameListAdapter(data: MutableList<AppInfoEntity>?, private val customCategoryId: Int, val tdTitle: String) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_common_game_list, data),
    LoadMoreModule {
    /**
     * Maps an app id to its adapter position, which is the data index plus headerLayoutCount.
     * Entries are only added or overwritten when a row is fully bound and are never removed, so
     * readers must check that the row at that position still holds the same app id.
     */
    private val downloadMap: ConcurrentHashMap<Long, Int> = ConcurrentHashMap<Long, Int>()
    /**
     * When true, the first three entries of data get first, second and third medal icons. This
     * needs customCategoryId to be non-zero and the app category to be neither 2 nor 8. The change
     * only shows after a rebind.
     */
    var mShowTagOrder = false

    /**
     * Each branch sets views both shown and hidden because holders are recycled, and a view left
     * untouched would keep the previous row's state. A null item returns before anything is bound.
     */
    private fun bindToView(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) {
            return
        }

        // 类型角标
        val imgParentLayout = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        imgParentLayout?.setTagImage(item.appCornerMarks)

        // The listener is cleared when there is no app, so a recycled row never opens the previous
        // item's detail page. This also means gotoDetailActivity only runs with a non-null app.
        if (item.app != null) {
            holder.itemView.setOnClickListener {
                gotoDetailActivity(item)
            }
            holder.setText(R.id.tv_app_name, item.app?.masterName)
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, item.app?.nameSuffix)
            imgParentLayout?.setIconImage(item.app?.icon)
        } else {
            holder.itemView.setOnClickListener(null)
        }

        //标签
        if (ObjectUtils.isNotEmpty(item.appCount)) {
            // A positive heat number shows as a badge, for example 85 becomes "85℃", and it always
            // hides the new-online marker.
            if ((item.appCount?.heatNumber ?: 0) > 0) {
                holder.setText(
                    R.id.tv_degree_heat,
                    item.appCount?.heatNumber.toString() + '℃',
                )
                holder.setVisible(R.id.tv_degree_heat, true)
                applyHeatStyle(holder.getView(R.id.tv_degree_heat), item.appCount?.heatNumber ?: 0)
                holder.setGone(R.id.linear_starting, true);
            } else {
                holder.setGone(R.id.tv_degree_heat, true)
                holder.setGone(R.id.linear_starting, true)
                // Without heat, the new-online marker appears only when createTime falls inside
                // the last three days and the category is 2 or 8.
                item.appOnline?.let { onlineEntity ->
                    if (!onlineEntity.createTime.isNullOrEmpty()) {
                        holder.setGone(R.id.tv_degree_heat, true)
                        // 设置日期格式
                        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        // 将字符串转换成date对象
                        val time: LocalDateTime = LocalDateTime.parse(onlineEntity.createTime, formatter)
                        // Formatting now and parsing it back truncates it to whole seconds, so all
                        // three values compare at the same precision. For example, 10:00:00.7
                        // becomes 10:00:00, and the start is the same time three days earlier.
                        val endTime: LocalDateTime =
                            LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)
                        val startTime: LocalDateTime =
                            LocalDateTime.parse(LocalDateTime.now().minusDays(3L).format(formatter), formatter)
                        // isIn excludes both ends, so a createTime exactly three days old, to the
                        // second, does not count.
                        if (isIn(time, startTime, endTime)) {
                            if (item.app?.categoryId == 2 || item.app?.categoryId == 8) {
                                holder.setVisible(R.id.linear_starting, true);
                            }
                        }
                    }
                }
            }
        } else {
            holder.setGone(R.id.tv_degree_heat, true)
            holder.setGone(R.id.linear_starting, true)
        }

        // 标签显示
        if (ObjectUtils.isNotEmpty(item.appKeywords) && (item.app == null || item.app?.gmGameId == 0)) {
            holder.setGone(R.id.appinfo_layout, true)
                .setGone(R.id.introduce_layout, true)
                .setGone(R.id.ll_item_app_keywords, false)
                .setGone(R.id.ll_item_app_tag_top, false)
                .setGone(R.id.kaifu_layout, true)

            // Builds the subtitle from at most two tag names plus the package size. For example,
            // tags RPG, Action, Puzzle and size 1.2G give "RPG · Action  1.2G".
            val stringBuffer = StringBuffer()
            setContent(holder, item, holder.getViewOrNull(R.id.ll_item_app_keywords))
            // 标签游戏类型
            if (ObjectUtils.isNotEmpty(item.tags)) {
                item.tags?.let { list ->
                    val size = list.size
                    // The loop stops at index 2, so only indices 0 and 1 reach the when and its
                    // else branch never runs.
                    for (i in 0 until size) {
                        if (i == 2) break
                        when (i) {
                            0 -> {
                                stringBuffer.append(list[i].name)
                            }

                            1 -> {
                                stringBuffer.append(" · " + list[i].name)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
            // 游戏文件大小
            item.androidPackage?.let {
                stringBuffer.append("  " + it.sizeStr)
            }
            holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, stringBuffer.toString())

        } else {
            holder.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.ll_item_app_keywords, true)
                .setGone(R.id.ll_item_app_tag_top, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tagsshow, true)

            // Counts of 10000 or more are shown in units of ten thousand with one decimal place,
            // so 12345 becomes "1.2万下载". Smaller counts are shown in full, so 9999 becomes
            // "9999次下载".
            if (item.appCount != null && item.appCount?.downloadNum != 0) {
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                //下载次数
                val downloadNum = item.appCount?.downloadNum ?: 0
                if (downloadNum >= 10000) {
                    val formatter = DecimalFormat("0.0")
                    holder.setText(
                        R.id.id_tv_item_app_download_num, formatter.format(
                            downloadNum * 1.0 / 10000
                        ) + "万下载"
                    )
                } else {
                    holder.setText(
                        R.id.id_tv_item_app_download_num,
                        "$downloadNum" + "次下载"
                    )
                }
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            }

            //App大小
            if (item.androidPackage != null) {
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, item.androidPackage?.sizeStr)
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }

            //游戏类型
            if (ObjectUtils.isNotEmpty(item.tags)) {
                // Only the first tag is shown. Tag id 144 gets the main color on a light-blue
                // pill, and every other id gets grey text on the default background.
                item.tags?.let {
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, it[0].name)
                    if (it[0].id == 144) {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.main_color),
                        )
                        holder.setBackgroundResource(
                            R.id.id_tv_item_game_type, R.drawable.bm_shape_bg_color_e5f3ff_r50,
                        )
                    } else {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.color_999999),
                        )
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.apptypebg)
                    }
                }
            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }

            //游戏特色
            if ((item.modFeatureKeywords?.size ?: 0) > 0) {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                holder.setVisible(R.id.iv_game_features, true)
                item.modFeatureKeywords?.let {
                    val featureKeyword = it.firstOrNull()
                    featureKeyword?.let { featureKeywordsBean ->
                        holder.setText(R.id.id_tv_item_app_content, featureKeywordsBean.name)
                    }
                }
            } else {
                holder.setGone(R.id.iv_game_features, true)
                if (item.appDetail != null && !TextUtils.isEmpty(item.appDetail?.features)) {
                    if (item.userDetail != null) {
                        holder.setGone(R.id.id_civ_item_user_icon, false)
                        ImageLoaderUtils.loadUrlCircle(context, item.userDetail?.avatar, holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon))
                    } else {
                        holder.setGone(R.id.id_civ_item_user_icon, true)
                    }
                    holder.setText(R.id.id_tv_item_app_content, CommonUtils.INSTANCE.toSpanned(item.appDetail?.features))
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                    if (item.app != null) {
                        holder.setText(R.id.id_tv_item_app_content, CommonUtils.INSTANCE.toSpanned(item.app?.summary))
                    } else {
                        // Setting an empty string clears any description left from a recycled row.
                        holder.setText(R.id.id_tv_item_app_content, "")
                    }
                }
            }
        }

        // The button is rebuilt on every full bind, which also replaces its click listener with
        // one bound to this item.
        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)?.let {
            downloadButton(
                it, item
            )
        }

        val isSpecialCategory = item.app?.categoryId == 2 || item.app?.categoryId == 8
        val isValid = !isSpecialCategory && customCategoryId != 0
        if (mShowTagOrder && isValid) {
            // indexOf returns the first entry equal to item, counted within data and without
            // headers. Equal duplicates therefore share the medal of the first copy.
            when (data.indexOf(item)) {
                0 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_first)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }

                1 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_second)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }

                2 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_third)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }

                else -> {
                    holder.setVisible(R.id.iv_app_tag_order, false)
                }
            }
        } else {
            holder.setVisible(R.id.iv_app_tag_order, false)
        }
    }

    /**
     * 是否在某个时间之内
     */
    fun isIn(time: LocalDateTime?, beginTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        // Strict comparison on both sides, so a time equal to either bound is outside the range.
        return beginTime.isBefore(time) && endTime.isAfter(time)
    }

    /**
     * Shows the category name when it is not empty, and a label such as "Hot No.3" built from
     * tagName and order. The whole row is hidden when tagAppTop is empty.
     */
    private fun setTagTop(holder: BaseViewHolder, item: AppInfoEntity?) {
        item?.let {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val classTagName = item.category?.name
                if (!TextUtils.isEmpty(classTagName)) {
                    holder.setGone(R.id.tv_item_app_tag_top_category, false)
                    holder.setText(R.id.tv_item_app_tag_top_category, classTagName)
                } else {
                    holder.setGone(R.id.tv_item_app_tag_top_category, true)
                }

                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    item.tagAppTop?.tagName + " No." + item.tagAppTop?.order
                )

            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * Records the position before binding so that progress events can find this row later. For
     * example, with one header, data index 4 is stored as position 5.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        var index = data.indexOf(item)
        if (index < data.size) {
            data[index].app?.let {
                downloadMap[it.id.toLong()] = index + headerLayoutCount
            }
        }

        bindToView(holder, item)
    }

    /**
     * Payloads come from notifyItemChanged in updateProgress and showException. Only the first
     * payload is checked, and an AppInfo there updates just the progress and status of the button,
     * leaving the rest of the row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads[0] is AppInfo) {
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)?.apply {
                val appInfo = payloads[0] as AppInfo
                updateProgress(appInfo.progress)
                updateStatus(appInfo)
            }
        }
    }

    /**
     * With keywords, this shows the keyword container and fills the top-tag row. Without them, it
     * hides both.
     */
    private fun setContent(
        holder: BaseViewHolder,
        item: AppInfoEntity,
        layout: LinearLayout?,
    ) {
        val appKeywords = item.appKeywords
        if (appKeywords != null && appKeywords.isNotEmpty()) {
            layout?.visibility = View.VISIBLE
            setAppKeyWords(appKeywords, layout, item.tagAppTop)
            setTagTop(holder, item)

        } else {
            layout?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Every child of the container must be a TextView. Child i shows keyword i, and children
     * beyond the keyword count or with blank words are hidden. When a top tag exists, only the
     * first two children can stay visible. For example, 4 keywords, 3 children and a top tag leave
     * children 0 and 1 shown.
     */
    private fun setAppKeyWords(
        keywords: List<AppKeywordsEntity>?,
        layout: LinearLayout?,
        top: TagAppTop?,
    ) {
        if (keywords == null || keywords.isEmpty()) return

        val count = keywords.size

        layout?.childCount?.let { childCount ->
            for (i in (0 until childCount)) {
                val view = layout.getChildAt(i)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                val textView = view as TextView

                if (i < count) {
                    textView.visibility = View.VISIBLE
                    val data = keywords[i].word
                    if (!TextUtils.isEmpty(data)) {
                        textView.text = data
                    } else {
                        textView.visibility = View.GONE
                    }

                } else {
                    textView.visibility = View.GONE
                }

                if (ObjectUtils.isNotEmpty(top) && i > 1) {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    private fun downloadButton(detailProgressBar: BmDetailProgressNewButton, item: AppInfoEntity) {
        // A QQ game entry takes priority over a normal download. Without a QQ game, both app and
        // androidPackage are needed. Otherwise the button is made INVISIBLE, so it keeps its space
        // in the row.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            initQQMiniGame(detailProgressBar, item.app, item.appQqGame)
        } else {
            if (item.app != null && item.androidPackage != null) {
                initDownloadProgress(detailProgressBar, item, item.jumpUrl)
            } else {
                detailProgressBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 初始化QQ小游戏
     */
    private fun initQQMiniGame(
        bmDetailProgressNewButton: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?,
    ) {
        // The AppInfo exists only to drive the button's look through status 4, with appid 0 when
        // there is no QQ game id. The click goes straight to QqGameLauncher and not to the
        // download path.
        bmDetailProgressNewButton?.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = appQqGame?.appId ?: 0
        appInfo.appstatus = 4
        bmDetailProgressNewButton?.updateStatus(appInfo)
        bmDetailProgressNewButton?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                QqGameLauncher.instance.launch(context, app, appQqGame)
            }
        })
    }

    /**
     * 初始化下载进度
     */
    private fun initDownloadProgress(
        bmDetailProgressNewButton: BmDetailProgressNewButton,
        item: AppInfoEntity,
        jumpUrl: String?,
    ) {
        // Copies app, package and detail fields into a DownloadInfo, with 0 for missing values.
        // DownloadTaskHelper then turns it into the AppInfo the button and download task use.
        bmDetailProgressNewButton.visibility = View.VISIBLE
        val downloadInfo = DownloadInfo()
        downloadInfo.listInfo = item.androidPackage
        downloadInfo.appName = item.app?.name
        downloadInfo.masterName = item.app?.masterName
        downloadInfo.nameSuffix = item.app?.nameSuffix
        downloadInfo.icon = item.app?.icon
        // startMode is kept only in sandbox mode or when start mode is enabled. Otherwise it is
        // forced to 0.
        downloadInfo.startMode = if (AppConfig.sandboxMode || AppConfig.startModeEnabled) item.app?.startMode ?: 0 else 0
        downloadInfo.categoryId = item.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
        val speedModel = item.app?.speedMode == AppConfig.FIRST_RANK
        val startModel = item.app?.startMode == AppConfig.FIRST_RANK
        // The sign is "4" when either the speed mode or the start mode equals
        // AppConfig.FIRST_RANK, otherwise "0".
        val sign = if (speedModel || startModel) "4" else "0"
        downloadInfo.sign = sign
        downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = item.appDetail?.needNetwork ?: 0
        downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
        val info: AppInfo = DownloadTaskHelper.toListAppInfo(downloadInfo)
        if (AppConfig.sandboxMode) {
            info.downLoadSourceFlag = "gameListPage"
        }
        // AppLauncher.updateAppStatus gets the AppInfo and the NoOpHelper flag for the package
        // before the button reads progress and status. The button therefore shows whatever that
        // call leaves in info.
        AppLauncher.updateAppStatus(context, info, NoOpHelper.instance.isEnabled(info.apppackagename))
        bmDetailProgressNewButton.setType("blue")
        bmDetailProgressNewButton.updateProgress(info.progress)
        bmDetailProgressNewButton.updateStatus(info)
        bmDetailProgressNewButton.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // For status 2, the package is checked again at click time. If it is neither
                // installed nor enabled in NoOpHelper, the status is reset to 0, a sticky
                // DownloadStatusEvent is posted, and the click ends without downloading.
                if (info.appstatus == 2) {
                    val isInstalled = AppInstallChecker.isInstalled(context, info.apppackagename)
                    val isEnable = NoOpHelper.instance.isEnabled(info.apppackagename)
                    if (!isInstalled && !isEnable) {
                        ToastHelper.show(context, "发现您已经卸载该应用，请重新安装")
                        // 改成未安装状态
                        info.appstatus = 0
                        // 通知更新
                        EventBus.getDefault().postSticky(DownloadStatusEvent(info))
                        return
                    }
                }
                // Analytics and the download only run inside the callback passed to
                // requestAllFilesAccess. Sandbox mode logs a fixed event, and otherwise the event
                // is "${tdTitle}_点击下载" labelled with the app name.
                AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                    if (AppConfig.sandboxMode) {
                        TalkingDataBuilder.onEvent(context, "沙箱_选择游戏_下载点击")
                    } else {
                        val event = "${tdTitle}_点击下载"
                        // Gives the app name, or an empty string when the app or its name is null.
                        val label = item.app?.name.let { it ?: ""}
                        TalkingDataBuilder.onEventWithParam(context, event, label)
                    }
                    DownloadTaskHelper.reportAndStartDownload(context, info, bmDetailProgressNewButton, jumpUrl)
                }, null)
            }
        })
    }

    /**
     * 点击事件
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The analytics event is sent only when the app has a name.
        item.app?.name?.let { name ->
             TalkingDataBuilder.onEventWithParam(context, "${tdTitle}进应用详情", name)
        }

        // Both branches pass the app id as the string "appId". An empty jumpUrl goes to the fixed
        // detail route, and any other value is handed to PageJumpRouter.
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * Called for download progress. It looks up the stored position and checks that data at
     * position minus headerLayoutCount still holds the same app id, since the list may have
     * changed after binding. It then sends the AppInfo as a payload. For example, with one header,
     * position 5 checks data[4].
     */
    fun updateProgress(appInfo: AppInfo?) {
        if (appInfo != null) {
            if (downloadMap.containsKey(appInfo.appid)) {
                val realPosition = downloadMap[appInfo.appid] ?: 0
                if (data.getOrNull(realPosition - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                    notifyItemChanged(realPosition, appInfo)
                }
            }
        }
    }

    /**
     * A failed state (-1) or app status 2 refreshes the whole list. Otherwise only the stored row
     * is refreshed, and only if the position is in range, not a header, and still holds the same
     * app id.
     */
    fun showException(appInfo: AppInfo?) {
        if (appInfo != null) {
            if (downloadMap.containsKey(appInfo.appid)) {
                val realPosition = downloadMap[appInfo.appid] ?: 0

                if ((appInfo.state == -1 || appInfo.appstatus == 2)) {
                    notifyDataSetChanged()
                } else if (realPosition < itemCount) {
                    var appId = 0L
                    if (realPosition >= headerLayoutCount && data.size > realPosition - headerLayoutCount) {
                        appId = data[realPosition - headerLayoutCount].app?.id?.toLong() ?: 0L
                    }
                    if (appInfo.appid == appId) {
                        notifyItemChanged(realPosition, appInfo)
                    }
                }
            }
        }
    }
}
