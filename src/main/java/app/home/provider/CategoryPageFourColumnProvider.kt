/*
 * Binds home list items of type 363: a model's app list is laid out as up to three horizontal rows
 * of four app cells, with a dot indicator that follows the horizontal scroll container. A full
 * bind runs from convert through bindAppList, which shows the title, builds each row with
 * initAppItem and fills each cell with bindAppItem; that in turn fills tags and keywords and sets
 * up the button either as a QQ mini game launcher or as a download button. Two maps hold shared
 * state: the constructor's mDownloadPositionMap gets each app id's adapter position, and
 * appItemButtonMap keeps each download button under its download appid. The payload form of
 * convert relies on a full bind having run first, since it only updates buttons already held in
 * appItemButtonMap.
 */
package app.home.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.CategoryEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.home.callback.SafeClickListener
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.PageJumpRouter
import app.util.setClickListener
import app.download.util.DownloadTaskHelper
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.event.DownloadStatusEvent
import app.ui.widget.indicator.CircleNavigator
import org.greenrobot.eventbus.EventBus
import net.lucode.hackware.magicindicator.MagicIndicator
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 四列 type:363
 */
class CategoryPageFourColumnProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Keyed by the app id of the entry's download info, as progress payloads are. An entry gets a button here
     * only when it has download info.
     */
    private val appItemButtonMap = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    /**
     * The multi-item adapter picks this provider for items whose type is 363, so the value must
     * match the type given to those models.
     */
    override val itemViewType: Int = 363

    override val layoutId: Int = R.layout.bm_item_category_hori_page

    /**
     * Used only to slice the app list into rows; how many cells a row shows depends on the child
     * count of the inflated row layout.
     */
    private val subItemCount = 4

    /**
     * A null model skips binding, so the holder keeps whatever its views already show.
     */
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        data?.let {
            bindAppList(helper, it)
        }
    }

    private fun bindAppList(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        bindTitle(helper, data)
        // With no app list this returns after the title, before the row container is cleared or
        // the indicator is set up.
        val allAppList = data.homeAppInfoDatas ?: return
        val llAppInfo: LinearLayoutCompat? = helper.getViewOrNull(R.id.linear_app_info)
        // Rows are added with addView on every bind, so without this clear a reused holder would
        // stack new rows under the old ones.
        llAppInfo?.removeAllViews()
        val allAppInfoCount = allAppList.size
        // Ceiling division of the app count by four: 10 apps give 10 / 4 = 2 with remainder 2, so
        // 3 rows.
        var rowSizeCalculated = allAppInfoCount / subItemCount
        if (allAppInfoCount % subItemCount != 0) {
            rowSizeCalculated += 1
        }
        // Capped at three rows, so 14 apps give 4 rows before the cap and apps 13 and 14 are not
        // shown.
        val rowSize = Math.min(rowSizeCalculated, 3)
        for (index in 0 until rowSize) {
            // The end index is clamped to the list size: with 10 apps, row index 2 takes
            // subList(8, 10) instead of (8, 12).
            val appInfoList = allAppList.subList(
                index * subItemCount,
                if ((index + 1) * subItemCount >= allAppInfoCount) {
                    allAppInfoCount
                } else {
                    (index + 1) * subItemCount
                }
            )
            // Only the last row gets the extra end margin; all rows share the model's statistics
            // type and the holder's adapter position.
            initAppItem(appInfoList, llAppInfo, data.statisticsType, helper.bindingAdapterPosition, index == rowSize - 1)
        }
        // One indicator dot per row, so the dot count equals rowSize.
        initMagicIndicator(helper, rowSize)
    }

    private fun bindTitle(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        val llTitleContainer: LinearLayout? = helper.getViewOrNull(R.id.ll_home_template_title_container)
        // Counts the title entries; only the first one is used for the text and the click.
        val len = if (data.title != null && data.title?.data != null) {
            data.title?.data?.size ?: 0
        } else {
            0
        }
        if (len > 0) {
            llTitleContainer?.visibility = View.VISIBLE
            val title = data.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                // The holder is reused across binds, so the text is set to empty rather than left
                // unchanged.
                helper.setText(R.id.tv_home_template_title, "")
            }
            // The listener captures the title as read here, which may be null; openTitleMore then
            // skips the event.
            llTitleContainer?.setOnClickListener {
                openTitleMore(data, title, this)
            }
        } else {
            llTitleContainer?.visibility = View.GONE
        }
    }

    /**
     * 构建一行应用
     */
    @SuppressLint("InflateParams")
    private fun initAppItem(
        appList: MutableList<BmHomeAppInfoEntity>?,
        llAppInfo: LinearLayoutCompat?,
        statisticsType: String?,
        adapterPosition: Int,
        isLast: Boolean
    ) {
        // Each row is newly inflated on every bind with no parent, so its layout params are built
        // here: 300dp wide, content height.
        val items = LayoutInflater.from(context).inflate(R.layout.item_category_vertical_page_four_app_info, null) as LinearLayoutCompat
        val itemParams = LinearLayoutCompat.LayoutParams(AutoSizeUtils.dp2px(context, 300f), LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        items.layoutParams = itemParams
        if (isLast) {
            // itemParams is the same object already set on the row, so this margin takes effect:
            // 30dp at the end of the last row only.
            itemParams.setMargins(0, 0, AutoSizeUtils.dp2px(context, 30f), 0)
        }
        // Returns before addView, so nothing is added to the container for a null or empty list.
        if (appList.isNullOrEmpty()) {
            return
        }
        // Cells are the row's direct children; a child that is not a ConstraintLayout is skipped.
        // With 2 apps in the last row, cells 0 and 1 show and cells 2 and 3 are hidden.
        val itemChildCount = items.childCount
        for (index in 0 until itemChildCount) {
            val appInfoItem: ConstraintLayout? = items.getChildAt(index) as? ConstraintLayout
            if (index < appList.size) {
                if (appInfoItem != null) {
                    appInfoItem.visibility = View.VISIBLE
                    // Keyed by the app's own id, not the download appid used by appItemButtonMap;
                    // entries with no app record nothing.
                    appList[index].app?.let { mDownloadPositionMap[it.id.toLong()] = adapterPosition }
                    bindAppItem(appInfoItem, appList[index], statisticsType)
                }
            } else {
                appInfoItem?.visibility = View.GONE
            }
        }
        llAppInfo?.addView(items)
    }

    /**
     * 应用
     */
    private fun bindAppItem(
        appInfoItem: ConstraintLayout,
        appInfo: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        val ivAppIcon: BmRoundCardImageView? = appInfoItem.findViewById(R.id.iv_app_icon)
        val tvAppName: AppCompatTextView = appInfoItem.findViewById(R.id.tv_app_name)

        // Corner marks are set whether or not the entry has an app.
        ivAppIcon?.setTagImage(appInfo.appCornerMarks)

        // Without an app, the name and icon are set to empty values.
        if (appInfo.app != null) {
            tvAppName.text = appInfo.app?.masterName
            ivAppIcon?.setIconImage(appInfo.app?.icon)
        } else {
            tvAppName.text = ""
            ivAppIcon?.setIconImage("")
        }

        val tvAppLabel: AppCompatTextView = appInfoItem.findViewById(R.id.tv_app_label)
        tvAppLabel.text = appInfo.app?.nameSuffix
        // The suffix label shows only when the app has a non-empty nameSuffix.
        tvAppLabel.visibility = if (TextUtils.isEmpty(appInfo.app?.nameSuffix)) View.GONE else View.VISIBLE

        val tvAppTag: AppCompatTextView = appInfoItem.findViewById(R.id.tv_app_tag)
        // Shows the first two tag names joined by " · ", then two spaces and the package size;
        // tags "RPG", "Online", "Casual" with size "1.2G" give "RPG · Online  1.2G".
        if (ObjectUtils.isNotEmpty(appInfo.tags)) {
            val tagText = StringBuilder()
            appInfo.tags?.forEachIndexed { i, _ ->
                if (i == 0) {
                    tagText.append(appInfo.tags?.get(0)?.name)
                } else if (i == 1) {
                    tagText.append(" · ").append(appInfo.tags?.get(i)?.name)
                }
            }

            tagText.append("  ").append(appInfo.androidPackage?.sizeStr)
            tvAppTag.visibility = View.VISIBLE
            tvAppTag.text = tagText.toString()
        } else {
            tvAppTag.visibility = View.GONE
        }

        val llKeywords: LinearLayoutCompat = appInfoItem.findViewById(R.id.ll_item_app_keywords)
        // The keyword row shows only when the list has at least one entry.
        if (appInfo.appKeywords != null && (appInfo.appKeywords?.size ?: 0) > 0) {
            setKeyWords(llKeywords, appInfo.appKeywords, appInfo.tagAppTop)
            llKeywords.visibility = View.VISIBLE
        } else {
            llKeywords.visibility = View.GONE
        }

        // Called even when tagAppTop is null; setTagTop then changes nothing and the freshly
        // inflated layout's default visibility stays.
        setTagTop(appInfoItem, appInfo.tagAppTop, appInfo.category)
        val btnAppDown = appInfoItem.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // Removes, by identity, any entry that already refers to this button, so the button ends
        // up registered under at most the one appid set in initDownloadProgress.
        appItemButtonMap.values.removeAll { it === btnAppDown }
        // QQ game entries take the launcher path and never enter appItemButtonMap, so payload
        // progress updates do not reach their buttons.
        if (ObjectUtils.isNotEmpty(appInfo.appQqGame)) {
            initQQMiniGame(btnAppDown, appInfo.app, appInfo.appQqGame)
        } else {
            initDownloadProgress(btnAppDown, appInfo, statisticsType)
        }
        // The detail jump sends the entry's own id as "appId", not the app's id; the event is
        // logged only when the app has a name.
        appInfoItem.setClickListener {
            appInfo.app?.name?.let { name ->
                TalkingDataBuilder.onEventWithParam(context, "${statisticsType}_进入应用详情", name)
            }
            val bundle = Bundle()
            bundle.putString("appId", appInfo.id.toString())
            PageJumpRouter.jumpByUrl(context, appInfo.app?.jumpUrl, bundle)
        }
    }

    /**
     * 设置内容标签
     */
    @SuppressLint("SetTextI18n")
    private fun setTagTop(appInfoItem: ConstraintLayout, tagAppTop: TagAppTop?, categoryEntry: CategoryEntity?) {
        // A null tagAppTop leaves the top-tag views as inflated; a non-null but empty one hides
        // the whole top-tag row.
        tagAppTop?.let {
            val itemAppTagTop: LinearLayoutCompat = appInfoItem.findViewById(R.id.ll_item_app_tag_top)
            if (ObjectUtils.isNotEmpty(it)) {
                itemAppTagTop.visibility = View.VISIBLE
                val categoryName = categoryEntry?.name
                val tvTopCategory: AppCompatTextView = appInfoItem.findViewById(R.id.tv_item_app_tag_top_category)
                if (!TextUtils.isEmpty(categoryName)) {
                    tvTopCategory.visibility = View.VISIBLE
                    tvTopCategory.text = categoryName
                } else {
                    tvTopCategory.visibility = View.GONE
                }

                val topTagName = it.tagName
                val topTagOrder = it.order
                val tvTopName: AppCompatTextView = appInfoItem.findViewById(R.id.tv_item_app_tag_top_name)
                // A tag named "Hot" with order 3 reads "Hot No.3".
                tvTopName.text = "$topTagName No.$topTagOrder"
            } else {
                itemAppTagTop.visibility = View.GONE
            }
        }
    }

    /**
     * 设置关键词
     */
    private fun setKeyWords(llItemKeywords: LinearLayoutCompat?, appKeywords: MutableList<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        // Every child of the keyword row is cast to TextView, so the layout must hold only
        // TextViews.
        val len = appKeywords?.size ?: 0
        llItemKeywords?.let {
            val count = it.childCount
            // Child i shows keyword i when that keyword has non-empty text; children past the list
            // are hidden.
            for (i in 0 until count) {
                val textView = it.getChildAt(i) as TextView
                if (i < len) {
                    textView.visibility = View.VISIBLE
                    val word = appKeywords?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        textView.text = word
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    textView.visibility = View.GONE
                }
                // When a top tag is present, only the first two keyword views can stay visible:
                // with 4 children, 3 keywords and a top tag, children 0 and 1 show and 2 and 3 are
                // hidden.
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 初始化QQ小游戏
     */
    private fun initQQMiniGame(
        progressButton: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        // The button gets a new AppInfo with status 4 and the QQ game's appId, or 0 when there is
        // none.
        progressButton?.visibility = View.VISIBLE
        val downloadAppInfo = AppInfo()
        downloadAppInfo.appid = appQqGame?.appId ?: 0L
        downloadAppInfo.appstatus = 4
        progressButton?.updateStatus(downloadAppInfo)
        progressButton?.setOnButtonListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Clicks go to QqGameLauncher with the app and game entities; no download is
                // started.
                QqGameLauncher.instance.launch(context, app, appQqGame)
            }
        })
    }

    /**
     * 设置按钮下载进度
     */
    private fun initDownloadProgress(
        progressButton: BmDetailProgressNewButton,
        appInfo: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        // Uses the entry's prepared download info when present; otherwise builds one from the app
        // and package fields, but only when both exist.
        var info = appInfo.downloadAppInfo
        if (info == null && appInfo.app != null && appInfo.androidPackage != null) {
            appInfo.app?.let {
                val downloadAppInfo = DownloadInfo()
                downloadAppInfo.listInfo = appInfo.androidPackage
                downloadAppInfo.appName = it.name
                downloadAppInfo.masterName = it.masterName
                downloadAppInfo.nameSuffix = it.nameSuffix
                downloadAppInfo.icon = it.icon
                downloadAppInfo.startMode = it.startMode
                downloadAppInfo.categoryId = it.categoryId
                downloadAppInfo.antiAddictionGameFlag = it.antiAddictionGameFlag
                downloadAppInfo.secondPlay = it.supportSecondPlay
                downloadAppInfo.needNetwork = appInfo.appDetail?.needNetwork ?: 0
                downloadAppInfo.gameAgeAppropriate = appInfo.app?.ageRating ?: 0
                // The built DownloadInfo is converted into the list AppInfo form that the button
                // and the download helpers use.
                info = DownloadTaskHelper.toListAppInfo(downloadAppInfo)
            }
            // Runs during binding, only on the path where the info was just built, passing the
            // NoOpHelper flag for its package.
            AppLauncher.launch(context, info, NoOpHelper.instance.isEnabled(info?.apppackagename))
        }

        // Copied to a val so the null checks below smart-cast inside the click lambda.
        val finalInfo = info
        progressButton.setClickListener {
            // 状态为已安装但应用已被卸载时，重置为可下载
            if (finalInfo != null && finalInfo.appstatus == 2) {
                val appInstalled = AppInstallChecker.isInstalled(context, finalInfo.apppackagename)
                val openVirtual = NoOpHelper.instance.isEnabled(finalInfo.apppackagename)
                // A status-2 entry whose package is neither installed nor enabled in NoOpHelper is
                // reset to 0 and posted on EventBus for other listeners, and this click starts no
                // download.
                if (!appInstalled && !openVirtual) {
                    ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                    finalInfo.appstatus = 0
                    EventBus.getDefault().post(DownloadStatusEvent(finalInfo))
                    return@setClickListener
                }
            }

            // The click event and the download start run only in the success callback of the
            // all-files access request; no failure callback is given.
            AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                finalInfo?.appname?.let { name ->
                    TalkingDataBuilder.onEventWithParam(context, "${statisticsType}_点击下载", name)
                }
                DownloadTaskHelper.reportAndStartDownload(context, finalInfo, progressButton, appInfo.app?.jumpUrl)
            }, null)
        }

        // Registering under appid lets payload updates find this button; with no info the button
        // is hidden and not registered.
        finalInfo?.let {
            appItemButtonMap[it.appid] = progressButton
            progressButton.updateProgress(it.progress)
            progressButton.updateStatus(it)
            progressButton.visibility = View.VISIBLE
        } ?: kotlin.run {
            progressButton.visibility = View.GONE
        }
    }

    /**
     * 构建指示器
     */
    private fun initMagicIndicator(helper: BaseViewHolder, size: Int) {
        // Both views are looked up as optional, so any step on a missing view is skipped.
        val hsvContainer = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_page_game_container)
        val mgIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        val navigator = CircleNavigator(context)
        navigator.viewPagerCount = size
        navigator.setLineSelectWidth(10)
        navigator.setLineHeight(4)
        navigator.setRadius(2)
        navigator.setPadding(4)
        navigator.setLineNormalWidth(4)
        navigator.setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        navigator.setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        mgIndicator?.setNavigator(navigator)
        // Selects the dot for the container's current page, so a rebind does not reset the
        // indicator to the first dot.
        hsvContainer?.run {
            val currentPage = currentPage
            mgIndicator?.onPageSelected(currentPage)
        }
        // Scroll offsets and page selection are forwarded to the indicator; scroll state changes
        // are ignored.
        hsvContainer?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mgIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                mgIndicator?.onPageSelected(position)
            }
        })
    }

    /**
     * Payload bind used for progress updates: only the first payload is read, and only an AppInfo
     * acts; other types do nothing and an empty list throws an exception that is caught and
     * ignored.
     */
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?, payloads: List<Any>) {
        try {
            val progressObj = payloads[0]
            when (progressObj) {
                is AppInfo -> {
                    val downloadAppInfo = progressObj as AppInfo
                    updateDownloadProgress(downloadAppInfo)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Finds the button by download appid; if none is registered, such as before a full bind or for
     * a QQ game cell, nothing changes.
     */
    private fun updateDownloadProgress(progress: AppInfo?) {
        if (progress == null) return
        val downloadAppInfo = progress
        val progressButton = appItemButtonMap[downloadAppInfo.appid]
        progressButton?.updateProgress(downloadAppInfo.progress)
        progressButton?.updateStatus(downloadAppInfo)
    }

    /**
     * Kept in the companion and given the provider only to reach its context.
     */
    companion object {
        /**
         * 打开标题更多
         */
        private fun openTitleMore(
            data: HomeMultipleTypeModel,
            title: String?,
            categoryPageFourColumnProvider: CategoryPageFourColumnProvider
        ) {
            // Reads the link, the data id (0 when missing) and the filter from the first title
            // entry only; bindTitle calls this only when at least one entry exists.
            val link = data.title?.data?.get(0)?.jumpUrl
            val dataId = data.title?.data?.get(0)?.dataId ?: 0
            val sort = data.title?.data?.get(0)?.filter
            // The "more" event is logged only when the title is non-null.
            title?.let {
                TalkingDataBuilder.onEventWithParam(categoryPageFourColumnProvider.context, "${data.statisticsType}_更多", title)
            }
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("manage_dataid", dataId)
            bundle.putString("jump_common_list_filter", sort)
            // The title, data id and filter go to the target page through the bundle keys "title",
            // "manage_dataid" and "jump_common_list_filter".
            PageJumpRouter.jumpByUrl(categoryPageFourColumnProvider.context, link, bundle)
        }
    }

}
