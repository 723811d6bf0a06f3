/*
 * Binds a home-feed row that lays out up to nine apps as horizontally scrolling columns of three,
 * with a title bar that routes to a list page and a dot indicator kept in step with the scroll
 * position. A full bind goes from convert to showItem. showItem builds each column with
 * initAppItem, and setData fills each app cell. Each cell's button is then set up either as a QQ
 * mini game launcher or as a download button. Download buttons are kept in appItemVMap, keyed by
 * app id, so a payload bind can push progress and status to the matching button without rebuilding
 * the row. App ids are also recorded, with the row's adapter position, in the map supplied through
 * the constructor.
 */
package app.home.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.util.setSafeClick
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import permission.AllFilesAccessUtils
import noop.NoOpHelper
import app.event.DownloadStatusEvent
import app.ui.widget.indicator.CircleNavigator
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * <p>
 * 横向滚动模板（每3个App信息垂直放一列）
 * </p>
 */
class CategoryHoriPageThreeColumnProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * 每列个数
     */

    private val mSubItemCount = 3;

    /**
     * 应用下载按钮map
     */
    private val appItemVMap: ConcurrentHashMap<Long, BmDetailProgressNewButton> =
        ConcurrentHashMap()

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_page
    
    /**
     * Fixed view type that the multi-type adapter matches against each item's type to pick this
     * provider for a HomeMultipleTypeModel.
     */
    override val itemViewType: Int
        get() = 309


    /**
     * Shows the title bar only when the title list has at least one entry, and only entry 0 is
     * used; a null title, null data or an empty list all fall through to the GONE at the end.
     */
    private fun initTitle(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val llTitle = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (item.title != null && item.title?.data != null) {
            val size = item.title?.data?.size
            if (size != null) {
                if (item.title?.data?.size ?: 0 > 0) {
                    llTitle?.visibility=View.VISIBLE
                    val titleStr = item.title?.data?.get(0)?.leftTitle
                    if (!TextUtils.isEmpty(titleStr)) {
                        helper.setText(
                            R.id.tv_home_template_title,
                            titleStr
                        )
                    } else {
                        // The holder is recycled, so the text is cleared explicitly; otherwise a
                        // title from an earlier row would stay visible.
                        helper.setText(
                            R.id.tv_home_template_title,
                            ""
                        )
                    }
                    // jumpUrl, dataId and filter are read when the bar is clicked rather than at
                    // bind time; a missing dataId is sent as 0.
                    llTitle?.setOnClickListener {
                        val jumpUrl = item.title?.data?.get(0)?.jumpUrl
                        val dataId = item.title?.data?.get(0)?.dataId?:0
                        val titleFilter = item.title?.data?.get(0)?.filter
                        if (titleStr != null) {
                            // Event name is the row's statisticsType plus "_更多", with the title as
                            // the parameter; e.g. statisticsType "rank" logs "rank_更多". The event
                            // is skipped when the title is null.
                            TalkingDataBuilder.onEventWithParam(
                                context,
                                item.statisticsType + "_更多",
                                titleStr
                            )
                        }
                        val jumpParams = Bundle()
                        jumpParams.putString("title", titleStr)
                        jumpParams.putInt("manage_dataid", dataId)
                        jumpParams.putString("jump_common_list_filter", titleFilter)
                        PageJumpRouter.jumpByUrl(context, jumpUrl, jumpParams)
                    }
                    // Returning here skips the GONE below, which is reached only when there is no
                    // title entry to show.
                    return
                }
            }
        }
        llTitle?.visibility=View.GONE

    }

    private fun showItem(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel
    ) {
        //绑定标题
        initTitle(helper, item)

        //数据源是列表，初始化流式列表的每一列数据
        val listData = item.homeAppInfoDatas
        if (listData != null) {
            /** 有数据，初始化 */
            var llContainer = helper.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info);
            // Clears the columns built by an earlier bind of this recycled holder; without it,
            // columns would pile up on every rebind.
            llContainer?.removeAllViews()
            val dataCount = item.homeAppInfoDatas?.size?:0
            // Ceiling division of apps into columns of mSubItemCount: 7 apps gives 7/3 = 2 with
            // remainder 1, so 3 columns; 6 apps gives exactly 2.
            var columnCount = if (dataCount%mSubItemCount==0) dataCount/mSubItemCount else dataCount/mSubItemCount+1
            // At most three columns are built, so at most nine apps are shown: with 10 apps there
            // would be 4 columns, capped to 3, and the tenth app is not displayed.
            if (columnCount > 3) columnCount = 3
            for (i in 0 until columnCount) {
                var endIndex = (i + 1) * mSubItemCount
                var isLast = (i == columnCount - 1);
                // Clamps only the final chunk: with 7 apps the sublists are [0,3), [3,6) and
                // [6,7). With 0 apps no column is built and the indicator gets zero pages.
                if (endIndex >= dataCount) endIndex = dataCount
                initAppItem(
                    listData.subList(i * mSubItemCount, endIndex),
                    llContainer,
                    item.statisticsType,
                    helper.bindingAdapterPosition,
                    isLast
                )
            }
            // The indicator has one page per built column, so its dot count matches the columns
            // after the cap.
            initMagicIndicator(helper,columnCount)
        }
    }

    /**
     * A null item leaves the holder showing whatever it was last bound with.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        if (item != null) {
            showItem(helper, item)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>
    ) {
        //更新进度条
        try {
            // Only the first payload is read, and it is treated as an AppInfo. Any exception, such
            // as an empty list or a payload of another type, is caught and ignored, which leaves
            // the row unchanged.
            payloads?.let {
                val appInfo: AppInfo =payloads[0] as AppInfo ;
                updateDownloadProgress(appInfo)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null AppInfo is ignored.
     */
    private fun updateDownloadProgress(info: AppInfo?) {
        info?:return
        // Buttons are registered and looked up by info.appid. Only apps whose button got a
        // non-null AppInfo are registered, so QQ mini games never receive progress here.
        val appDownloadBtn = appItemVMap[info.appid]
        // When no button is registered for this id, for example because its cell has since been
        // rebound to another app, the update is dropped.
        if (appDownloadBtn != null) {
            appDownloadBtn.updateProgress(info.progress)
            appDownloadBtn.updateStatus(info)
        }
    }

    /**
     * 初始化指示器
     */
    private fun initMagicIndicator(helper: BaseViewHolder, pageLen: Int) {
        // A fresh navigator is built on each bind so that its dot count matches this row's column
        // count.
        val hsvPageGame = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_page_game_container)
        val magicIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        val circleNavigator = CircleNavigator(context)
        circleNavigator.viewPagerCount = pageLen
        // The selected page is drawn as a 10-wide bar and the other pages as 4-wide dots, with
        // height 4 and radius 2.
        circleNavigator.setLineSelectWidth(10)
        circleNavigator.setLineHeight(4)
        circleNavigator.setRadius(2)
        circleNavigator.setPadding(4)
        circleNavigator.setLineNormalWidth(4)
        circleNavigator.setSelectColor(
            ContextCompat.getColor(
                context,
                R.color.main_color
            )
        )
        circleNavigator.setNormalColor(
            ContextCompat.getColor(
                context,
                R.color.color_DDDDDD
            )
        )
        magicIndicator?.setNavigator(circleNavigator)
        if (hsvPageGame != null) {
            // A recycled scroll view can already be away from page 0, so the indicator is first
            // set to the scroll view's current page.
            val currentPage = hsvPageGame.currentPage
            magicIndicator?.onPageSelected(currentPage)
        }
        //这里要设置指示器的监听，否则不会同步
        hsvPageGame?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 初始化应用
     */
    @SuppressLint("InflateParams")
    private fun initAppItem(
        dataList: List<BmHomeAppInfoEntity>?,
        llContainer: LinearLayoutCompat?,
        statisticsType: String?,
        position: Int,
        isLast: Boolean
    ) {
        // The column is inflated with no parent, so its layout params are set explicitly: 306dp
        // wide, converted to pixels through AutoSizeUtils, and wrap-content high.
        val appItem =
            LayoutInflater.from(context).inflate(
                R.layout.item_category_vertical_page_three_app_info,
                null
            ) as LinearLayoutCompat
        val itemLayoutParams = LinearLayoutCompat.LayoutParams(
            AutoSizeUtils.dp2px(context, 306f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        appItem.layoutParams = itemLayoutParams
        if (isLast) {
            // The margin is set on the params object already assigned to the view, so it still
            // takes effect. It gives only the last column a 26dp gap at its end.
            itemLayoutParams.setMargins(0, 0, AutoSizeUtils.dp2px(context, 26f), 0)

        }
        // An empty chunk adds no column. showItem never passes one, because each chunk starts
        // below dataCount.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        //初始应用里面的App信息 由于是垂直展示 按子布局个数初始化
        val childCount = appItem.childCount
        // App cells are the column's direct children, and only ConstraintLayout children are
        // filled. Cells past the data are hidden: with 7 apps the third column holds 1 app, so its
        // cells 1 and 2 are GONE.
        for (i in 0 until childCount) {
            val view = appItem.getChildAt(i)
            val llAppItem = if (view is ConstraintLayout) view else null
            if (i < dataList.size) {
                if (llAppItem != null) {
                    llAppItem.visibility=View.VISIBLE
                    // Maps this app's id to the row's adapter position; binding the same app again
                    // overwrites the entry.
                    val appId = dataList[i].app?.id?.toLong()
                    if (appId != null) {
                        //记录应用所在的位置
                        mDownloadPositionMap.put(appId, position)
                    }
                    setData(llAppItem, dataList[i], statisticsType)
                }
            } else {
                llAppItem?.visibility=View.GONE
            }
        }
        llContainer?.addView(appItem)
    }

    private fun setData(
        llAppItem: ConstraintLayout,
        data: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {

        val ivAppIcon = llAppItem.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)

        /*标题*/
        val tvTitle = llAppItem.findViewById<AppCompatTextView>(R.id.tv_app_name)
        //设置角标
        ivAppIcon?.setTagImage(data.appCornerMarks)

        // A null app clears the name and icon, so a recycled cell does not keep the previous app's
        // values.
        if (data.app != null) {
            /*标题*/
            tvTitle.text = data.app?.masterName
            ivAppIcon?.setIconImage(data.app?.icon)
        } else {
            tvTitle.text = ""
            ivAppIcon?.setIconImage("")
        }

        /*标题后缀*/
        val tvTitleSuffix = llAppItem.findViewById<AppCompatTextView>(R.id.tv_app_label)
        tvTitleSuffix.text = data.app?.nameSuffix
        tvTitleSuffix.visibility =
            if (TextUtils.isEmpty(data.app?.nameSuffix)) View.GONE else View.VISIBLE

        val tvTags = llAppItem.findViewById<AppCompatTextView>(R.id.tv_app_tag)
        // Builds the tag line from at most the first two tag names, joined by " · ", then two
        // spaces and the package size. For example, tags A, B, C and size "12M" give "A · B  12M".
        if (ObjectUtils.isNotEmpty(data.tags)) {
            val sb = StringBuilder()
            data.tags?.let { tags ->
                for (i in tags.indices) {
                    if (i == 0) {
                        sb.append(tags[0]?.name)
                    } else if (i == 1) {
                        sb.append(" · ").append(tags[1]?.name)
                    }
                }
                sb.append("  ")
            }
            sb.append(data.androidPackage?.sizeStr)
            tvTags.visibility = View.VISIBLE
            tvTags.text = sb.toString()
        } else {
            tvTags.visibility = View.GONE
        }

        // 设置关键字
        if (data.appKeywords != null && (data.appKeywords?.size ?: 0) > 0) {
            // Keyword slots are shown only when there is at least one keyword; setKeyWords decides
            // which slots stay visible.
            setKeyWords(
                llAppItem.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords),
                data.appKeywords,
                data.tagAppTop
            )
            llAppItem.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.VISIBLE
        } else {
            llAppItem.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.GONE
        }
        //设置标签置顶
        setTagTop(llAppItem, data.tagAppTop, data.category)

        //初始化下载按钮
        val appDownloadBtn = llAppItem.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // The button belongs to a recycled cell, so any mapping from an earlier app id to this
        // same button is removed first; otherwise progress for that earlier app would be drawn on
        // a button now showing a different app.
        appItemVMap.values.removeAll { it === appDownloadBtn }
        // A cell with QQ mini game data gets a launch button instead of a download button, and
        // that button is not registered in appItemVMap.
        if (ObjectUtils.isNotEmpty(data.appQqGame)) {
            //此App是QQ小游戏
            initQQMiniGame(appDownloadBtn, data.app, data.appQqGame)
        } else {
            initDownloadProgress(appDownloadBtn, data, statisticsType)
        }

        //设置点击跳转
        llAppItem.setSafeClick {
            data.app?.name?.let { name ->
                TalkingDataBuilder.onEventWithParam(
                    context,
                    "${statisticsType}_进入应用详情",
                    name
                )
            }
            val parms = Bundle()
            // The entity's own id, not app.id, is passed to the detail page as the "appId" string.
            parms.putString("appId", data.id.toString())
            PageJumpRouter.jumpByUrl(context, data.app?.jumpUrl, parms)
        }
    }

    /**
     * 标签置顶
     */
    private fun setTagTop(
        convertView: ConstraintLayout,
        tagTopEntity: TagAppTop?,
        category: CategoryEntity?
    ) {
        if (tagTopEntity == null) {
            return
        }
        val llTagTop = convertView.findViewById<LinearLayoutCompat>(R.id.ll_item_app_tag_top)
        // A non-null entry can still count as empty under ObjectUtils, and then the rank bar is
        // hidden.
        if (!ObjectUtils.isNotEmpty(tagTopEntity)) {
            llTagTop.visibility = View.GONE
        } else {
            llTagTop.visibility = View.VISIBLE
            val categoryName = category?.name
            val tvTagTopCategory = convertView.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_category)
            if (!TextUtils.isEmpty(categoryName)) {
                tvTagTopCategory.visibility = View.VISIBLE
                tvTagTopCategory.text = categoryName
            } else {
                tvTagTopCategory.visibility = View.GONE
            }
            val tagName = tagTopEntity.tagName
            val order = tagTopEntity.order
            val tvTagTopName = convertView.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_name)
            // Shows the rank as tag name plus position, e.g. tagName "Action" and order 2 give
            // "Action No.2".
            tvTagTopName.text = "$tagName No.$order"
        }
    }

    /**
     * 设置关键字
     */
    private fun setKeyWords(
        llKeywords: LinearLayoutCompat?,
        keyWordList: List<AppKeywordsEntity?>?,
        tagTop: TagAppTop?
    ) {
        val size = keyWordList?.size ?: 0
        if (llKeywords == null) {
            return
        }
        val childCount = llKeywords.childCount
        for (i in 0 until childCount) {
            // Every child of the keyword container is cast to TextView, so the layout must hold
            // only TextViews there.
            val tvKeyWord = llKeywords.getChildAt(i) as TextView
            if (i < size) {
                tvKeyWord.visibility=View.VISIBLE
                val keyword = keyWordList?.get(i)?.word
                // A slot whose keyword is null or empty is hidden rather than left blank.
                if (!TextUtils.isEmpty(keyword)) {
                    tvKeyWord.text = keyword
                } else {
                    tvKeyWord.visibility=View.GONE
                }
            } else {
                tvKeyWord.visibility=View.GONE
            }
            // When a rank tag is present, slots from index 2 onward are hidden, so at most two
            // keywords appear next to it.
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1) { //最多显示2个
                tvKeyWord.visibility=View.GONE
            }
        }
    }

    /**
     * 初始化QQ小游戏按钮
     */
    private fun initQQMiniGame(
        appDownloadBtn: BmDetailProgressNewButton?,
        mApp: AppEntity?,
        mairAppQqGameEntity: AppQqGameEntity?
    ) {
        appDownloadBtn?.visibility = View.VISIBLE
        val tempInfo = AppInfo()
        tempInfo.appid = if (mairAppQqGameEntity?.appId != null) mairAppQqGameEntity.appId else 0L
        // The temporary AppInfo exists only to draw the button's state. Its appid falls back to 0
        // when the QQ game entry has no id, and its status is fixed at 4.
        tempInfo.appstatus = 4
        //设置下载状态
        appDownloadBtn?.updateStatus(tempInfo)
        appDownloadBtn?.setOnButtonListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                // The click launches the game through QqGameLauncher instead of starting a
                // download.
                QqGameLauncher.instance.launch(context, mApp, mairAppQqGameEntity)
            }
        })
    }

    /**
     * 初始化下载进度条
     */
    private fun initDownloadProgress(
        appDownloadBtn: BmDetailProgressNewButton,
        data: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        //获取下载信息
        var info = data.downloadAppInfo
        // When the entity carries no download AppInfo, one is built from the app and its package.
        // If either is missing, info stays null and the button is hidden below.
        if (info == null && data.app != null && data.androidPackage != null) {
            //没有下载对象时，通过app信息转换
            var listInfo: AppInfo? = null
            data.app?.let { app ->
                val downloadInfo = DownloadInfo()
                downloadInfo.setListInfo(data.androidPackage)
                downloadInfo.appName = app.name
                downloadInfo.masterName = app.masterName
                downloadInfo.nameSuffix = app.nameSuffix
                downloadInfo.icon = app.icon
                downloadInfo.startMode = app.startMode
                downloadInfo.setCategoryId(app.categoryId)
                downloadInfo.setAntiAddictionGameFlag(app.antiAddictionGameFlag)
                downloadInfo.setSecondPlay(app.supportSecondPlay)
                downloadInfo.setNeedNetwork(data.appDetail?.needNetwork ?: 0)
                downloadInfo.setGameAgeAppropriate(app.ageRating)
                listInfo = DownloadTaskHelper.toListAppInfo(downloadInfo)
            }
            info = listInfo
            // The derived info is passed to AppLauncher.launchApp together with whether NoOpHelper
            // is enabled for its package name.
            AppLauncher.launchApp(
                context,
                info,
                NoOpHelper.instance.isEnabled(info?.apppackagename)
            )
        }

        //设置下载按钮点击
        appDownloadBtn.setSafeClick {
            //防止下载App被卸载了
            if (info != null && info.appstatus == 2) {
                // The check runs only for status 2. The app counts as gone only when it is neither
                // installed nor enabled in NoOpHelper.
                val isInstalled =
                    AppInstallChecker.isInstalled(context, info.apppackagename)
                val isHidden = NoOpHelper.instance.isEnabled(info.apppackagename)
                if (!isInstalled && !isHidden) {
                    ToastHelper.showToast(
                        context,
                        "发现您已经卸载该应用，请重新安装"
                    )
                    // Resets the status to 0 and posts a DownloadStatusEvent so other views can
                    // refresh, then stops without starting a download.
                    info.appstatus = 0
                    EventBus.getDefault().post(DownloadStatusEvent(info))
                    return@setSafeClick
                }
            }
            // The download starts inside the callback passed to requestAllFilesAccess, so it runs
            // only when that callback is invoked. No second callback is given.
            AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                info?.appname?.let {
                    TalkingDataBuilder.onEventWithParam(
                        context,
                        "${statisticsType}_点击下载",
                        it
                    )
                }
                // The button is passed in, and the app's jumpUrl goes along with the info.
                DownloadTaskHelper.reportAndStartDownload(
                    context,
                    info,
                    appDownloadBtn,
                    data.app?.jumpUrl
                )
            }, null)
        }
        if (info != null) {
            // The button is registered under the app id only when info exists. That registration
            // is what lets updateDownloadProgress reach this button later.
            appItemVMap[info.appid] = appDownloadBtn
            //设置下载进度
            appDownloadBtn.updateProgress(info.progress)
            //设置下载状态
            appDownloadBtn.updateStatus(info)
            appDownloadBtn.visibility = View.VISIBLE
        } else {
            appDownloadBtn.visibility = View.GONE
        }
    }

}
