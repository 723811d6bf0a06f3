/*
 * Binds app list entries to RecyclerView rows through BaseQuickAdapter, with paging support from
 * LoadMoreModule. Each full bind in convert stores the row's adapter position under its app id in
 * downloadMap. It then lays the row out in one of two styles: a keyword layout for keyword entries
 * without a game id, or a detail layout with download count, size, first tag and summary. Every
 * row then gets an action button that opens a mini game, drives a download or books a new game.
 * Download updates come back through updateProgress and showException, which find the stored
 * position and redraw only the button through the payload overload of convert.
 */
package app.center.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.applyHeatStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

/**
 * The data list may hold null entries, and every bind path returns early on a null item.
 */
class GameClassificationAdapter(data: MutableList<AppInfoEntity?>?) :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_classifiction_app_info, data),
    LoadMoreModule {

    /**
     * Invoked when a reservation button is clicked. It receives the app id as text, the app name,
     * the subscription and the item's index in data, without the header offset. Nothing happens
     * when it is unset.
     */
    var reserveCallBack: ((String, String?, NewAppSubscription?, Int) -> Unit)? = null
    /**
     * When true, the first three data entries get a rank badge, unless their app's category id is
     * 2 or 8.
     */
    var mShowTagOrder = false
    // app id -> adapter position, used to refresh single items
    private val downloadMap = ConcurrentHashMap<Long, Int>()
    /**
     * Prefix of the analytics event names sent when details are opened and when download is
     * clicked. It is set through setTdTitle.
     */
    private var mTitle: String? = null


    /**
     * Compared with the id of the first tag in a detail-layout row. A match gets main-color text
     * on the light blue rounded background, and any other tag gets the grey style.
     */
    private val id = 144


    fun setTdTitle(title: String?) {
        this.mTitle = title
    }


    /**
     * Partial bind: when the first payload is an AppInfo, as sent by updateProgress and
     * showException, only the download button's progress and status are refreshed. The rest of the
     * row keeps its content.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        when (payloads[0]) {
            is AppInfo -> {
                val bpbItemDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
                if (bpbItemDown == null) return
                val info = payloads[0] as AppInfo
                bpbItemDown.updateProgress(info.getProgress())
                bpbItemDown.updateStatus(info)
            }
        }
    }

    /**
     * Binds every view of a row. Because holders are reused, each branch sets or hides all the
     * views that the other branch touches.
     */
    private fun bindToView(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        val riciv = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        riciv?.setTagImage(item.getAppCornerMarks())
        val app = item.getApp()
        if (app != null) {
            // A click opens details only when an app exists. The else branch clears the listener
            // so a reused holder cannot open an earlier app.
            holder.itemView.setOnClickListener {
                gotoDetailActivity(item)
            }
            holder.setText(R.id.tv_app_name, item.getApp()?.getMasterName())
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(item.getApp()?.getNameSuffix()))
            holder.setText(R.id.tv_app_label, item.getApp()?.getNameSuffix())
            riciv?.setIconImage(item.getApp()?.getIcon())
        } else {
            holder.itemView.setOnClickListener(null)
            holder.setText(R.id.tv_app_name, "")
            holder.setGone(R.id.tv_app_label, true)
            riciv?.setIconImage(null)
        }
        // The heat label is shown with a degree suffix and styled by applyHeatStyle only for a
        // heat number above 0. A missing count or a value of 0 hides it.
        if (ObjectUtils.isNotEmpty(item.getAppCount())) {
            val heatNumber = item.getAppCount()?.getHeatNumber() ?: 0
            if (heatNumber > 0) {
                holder.setText(R.id.tv_degree_heat, "${item.getAppCount()?.getHeatNumber()}℃")
                holder.setGone(R.id.tv_degree_heat, false)
                val view = holder.getView<TextView>(R.id.tv_degree_heat)
                applyHeatStyle(view, item.getAppCount()?.getHeatNumber() ?: 0)
            } else
                holder.setGone(R.id.tv_degree_heat, true)
        } else
            holder.setGone(R.id.tv_degree_heat, true)
        // The keyword layout is used when keywords exist and the app is missing or its game id is
        // 0. Every other entry uses the detail layout.
        if (ObjectUtils.isNotEmpty(item.getAppKeywords()) && (item.getApp() == null || (item.getApp()?.getGmGameId()
                ?: 0) == 0)) {
            //隐藏开服活动布局
            holder.setGone(R.id.appinfo_layout, true).setGone(R.id.introduce_layout, true)
                .setGone(R.id.ll_item_app_keywords, false)
                .setGone(R.id.ll_item_app_tag_top, false)
                .setGone(
                    R.id.kaifu_layout,
                    true
                )

            // Builds the line under the keywords from up to two tag names joined by " · ", then
            // two spaces and the package size. For example, tags A, B, C with size 50MB give "A ·
            // B  50MB".
            val sb = StringBuffer()
            setContent(
                holder, item, holder.getViewOrNull(R.id.ll_item_app_keywords)
            )
            if (ObjectUtils.isNotEmpty(item.getTags())) {
                val tags = item.getTags()
                if (tags != null) {
                    val tagsCount = tags.size
                    for (i in 0 until min(tagsCount, 2)) {
                        when (i) {
                            0 -> sb.append(tags[i].getName())
                            1 -> sb.append(" · " + tags[i].getName())
                        }
                    }
                }
            }
            if (item.getAndroidPackage() != null) {
                sb.append("  " + item.getAndroidPackage()?.getSizeStr())
            }
            holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, sb.toString())
        } else {
            // Detail layout: hides the keyword, tag-top and tag-line views that the keyword branch
            // shows.
            holder.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.ll_item_app_keywords, true)
                .setGone(R.id.ll_item_app_tag_top, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tagsshow, true)
            if (item.getAppCount() == null || item.getAppCount()?.getDownloadNum() == 0) {
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                val download = item.getAppCount()?.getDownloadNum() ?: 0
                // Counts of 10000 or more are shown in units of ten thousand with one decimal, and
                // smaller nonzero counts are shown in full. For example, 25000 gives "2.5" before
                // the suffix, and 800 gives "800" before the other suffix.
                if (download >= 10000) {
                    val df = java.text.DecimalFormat("0.0")
                    val string = df.format(download * 1.0 / 10000)
                    holder.setText(R.id.id_tv_item_app_download_num, string + "万下载")
                } else {
                    holder.setText(R.id.id_tv_item_app_download_num, "${download}次下载")
                }
            }
            if (item.getAndroidPackage() != null) {
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, item.getAndroidPackage()?.getSizeStr())
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }
            if (ObjectUtils.isNotEmpty(item.getTags())) {
                val tags = item.getTags()
                if (tags != null) {
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, tags[0].getName())
                    if (tags[0].getId() == id) {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.main_color)
                        )
                        holder.setBackgroundResource(
                            R.id.id_tv_item_game_type,
                            R.drawable.bm_shape_bg_color_e5f3ff_r50
                        )
                    } else {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.color_999999)
                        )
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.apptypebg)
                    }
                }
            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }
            // Feature text takes priority and is shown with the user's avatar when a user detail
            // exists. Otherwise the avatar is hidden and the app summary is used, or empty text
            // when there is no app.
            if (item.getAppDetail() != null && !TextUtils.isEmpty(item.getAppDetail()?.getFeatures())) {
                if (item.getUserDetail() != null) {
                    holder.setGone(R.id.id_civ_item_user_icon, false)
                    ImageLoaderUtils.loadUrlRounded(
                        context,
                        item.getUserDetail()?.getAvatar(),
                        holder.getViewOrNull(R.id.id_civ_item_user_icon)
                    )
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                }
                holder.setText(
                    R.id.id_tv_item_app_content,
                    CommonUtils.INSTANCE.toSpanned(item.getAppDetail()?.getFeatures())
                )
            } else {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                if (item.getApp() != null) {
                    holder.setText(
                        R.id.id_tv_item_app_content,
                        CommonUtils.INSTANCE.toSpanned(item.getApp()?.getSummary())
                    )
                } else {
                    holder.setText(R.id.id_tv_item_app_content, "")
                }
            }
        }
        // The button is set up only when the layout has one. All three modes are chosen in
        // downloadButton.
        val downloadView = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (downloadView != null) {
            downloadButton(holder, downloadView, item)
        }
        // The badge index comes from data.indexOf, so it counts data entries without the header
        // offset and matches the first equal entry.
        val isSpecial = item.getApp()?.getCategoryId() == 2 || item.getApp()?.getCategoryId() == 8
        if (mShowTagOrder && !isSpecial) {
            val index = data.indexOf(item)
            when (index) {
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
     * Shows the tag-top row, with the category name only when that name is non-empty. The row text
     * is the tag name, " No." and the order, so name Hot and order 3 give "Hot No.3". It is called
     * only from setContent when keywords exist.
     */
    private fun setTagTop(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        if (ObjectUtils.isNotEmpty(item.getTagAppTop())) {
            holder.setGone(R.id.ll_item_app_tag_top, false)
            val categoryName = item.getCategory()?.getName()

            if (!TextUtils.isEmpty(categoryName)) {
                holder.setGone(R.id.tv_item_app_tag_top_category, false)
                holder.setText(R.id.tv_item_app_tag_top_category, categoryName)
            } else {
                holder.setGone(R.id.tv_item_app_tag_top_category, true)
            }

            holder.setText(
                R.id.tv_item_app_tag_top_name,
                item.getTagAppTop()?.getTagName() + " No." + item.getTagAppTop()?.getOrder()
            )
        } else {
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Full bind: first stores header count plus data index under the app id, so later download
     * updates can find the row. Entries without an app id are not stored.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        val indexOf = data.indexOf(item)
        if (indexOf < data.size) {
            val appInfoEntity = data[indexOf]
            if (appInfoEntity != null) {
                appInfoEntity.getApp()?.getId()?.toLong()?.let {
                    downloadMap[it] = headerLayoutCount + indexOf
                }
            }
        }
        bindToView(holder, item)
    }

    /**
     * Chooses the button mode. A non-empty getAppQqGame entry comes first, then a download button
     * when both app and package exist. In every other case the button is made INVISIBLE, which
     * keeps its space in the layout.
     */
    private fun downloadButton(
        holder: BaseViewHolder,
        downloadView: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {

        if (ObjectUtils.isNotEmpty(item.getAppQqGame())) {
            initQQMiniGame(downloadView, item.getApp(), item.getAppQqGame())
        } else if (item.getApp() != null && item.getAndroidPackage() != null) {
            initDownloadProgress(holder, downloadView, item, item.getJumpUrl())
        } else {
            downloadView.visibility = View.INVISIBLE
        }
    }

    /**
     * 初始化QQ小游戏
     */
    private fun initQQMiniGame(
        view: BmDetailProgressNewButton?, app: AppEntity?,
        info: AppQqGameEntity?
    ) {
        // The button shows a fixed status of 4, built on the game's app id, or 0 when it is
        // missing. A click passes app and game info to QqGameLauncher, and NoDoubleClickListener
        // filters out repeated taps.
        view?.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = info?.getAppId() ?: 0
        appInfo.appstatus = 4
        view?.updateStatus(appInfo)
        view?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QqGameLauncher.instance.launch(context, app, info)
            }
        })
    }


    private fun initDownloadProgress(
        holder: BaseViewHolder,
        downloadView: BmDetailProgressNewButton,
        item: AppInfoEntity,
        jumpUrl: String?
    ) {
        downloadView.visibility = View.VISIBLE
        // Fills a DownloadInfo from the package and app fields, using 0 for any missing number. It
        // is then converted into the AppInfo that both the button and the click handler share.
        val info = DownloadInfo()
        info.setListInfo(item.getAndroidPackage())
        info.appName = item.getApp()?.name
        info.masterName = item.getApp()?.masterName
        info.nameSuffix = item.getApp()?.nameSuffix
        info.icon = item.getApp()?.icon
        // The app's start mode is kept only when one of the two config flags is on; otherwise it
        // is forced to 0.
        info.startMode = if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) item.getApp()?.startMode
            ?: 0 else 0
        info.categoryId = item.getApp()?.categoryId ?: 0
        info.antiAddictionGameFlag = item.getApp()?.antiAddictionGameFlag ?: 0
        // The sign becomes "4" when either the speed mode or the start mode equals
        // AppConfig.acceleratedMode, and "0" otherwise.
        info.sign =
            if (item.getApp()?.speedMode == AppConfig.acceleratedMode
                || item.getApp()?.startMode == AppConfig.acceleratedMode
            ) "4" else "0"
        info.secondPlay = item.getApp()?.supportSecondPlay ?: 0
        info.needNetwork = item.getAppDetail()?.needNetwork ?: 0
        info.overseasGame = item.getAppDetail()?.needGoogleFramework ?: 0
        info.frameworkSign = item.getAppDetail()?.frameworkSign ?: 0
        info.gameAgeAppropriate = item.getApp()?.ageRating ?: 0
        val downloadInfo = DownloadTaskHelper.toListAppInfo(info)


        // The source flag is set only when the game-list source config is enabled; otherwise the
        // converted info keeps whatever toListAppInfo gave it.
        if (AppConfig.gameListSourceEnabled) {
            downloadInfo.downLoadSourceFlag = "gameListPage"
        }

        // Called with whether NoOpHelper has the package enabled, before the status check below
        // reads appstatus.
        AppLauncher.launch(
            context,
            downloadInfo,
            NoOpHelper.instance.isEnabled(downloadInfo.apppackagename)
        )
        // A status of 0 with a subscription present turns the button into a reservation button
        // instead of a download button.
        if (downloadInfo.appstatus == 0 && item.getNewAppSubscription() != null)
            initNewGameAppointment(downloadView, item)
        else {
            // The listener captures this same downloadInfo, so status changes made in the click
            // are seen by later clicks on this bind.
            downloadView.setType("blue")
            downloadView.updateProgress(downloadInfo.progress)
            downloadView.updateStatus(downloadInfo)
            downloadView.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    //校验已安装，但未卸载的应用
                    if (downloadInfo.appstatus == 2) {
                        val isInstall = AppInstallChecker.isInstalled(
                            context,
                            downloadInfo.apppackagename
                        )
                        val isEnable = NoOpHelper.instance.isEnabled(downloadInfo.apppackagename)
                        if (!isInstall && !isEnable) {
                            ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                            downloadInfo.appstatus = 0
                            EventBus.getDefault().post(DownloadStatusEvent(downloadInfo))
                            return
                        }
                    }
                    // The click event is logged and the download started only inside the callback
                    // given to requestAllFilesAccess, whose second argument is null.
                    AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                        TalkingDataBuilder.onEventWithParam(
                            context,
                            mTitle + "_点击下载",
                            item.getApp()?.getName() ?: ""
                        )
                        DownloadTaskHelper.reportAndStartDownload(
                            context,
                            downloadInfo,
                            downloadView,
                            jumpUrl
                        )

                    }, null)

                }
            })
        }

    }

    /**
     *new 游戏预约
     */
    private fun initNewGameAppointment(view: BmDetailProgressNewButton, item: AppInfoEntity) {
        // Status 6 is used when the subscription state is 1, and 5 otherwise. The app id falls
        // back to 0 when it is missing.
        val info = AppInfo()
        info.appid = item.getApp()?.id?.toLong() ?: 0
        if (item.getNewAppSubscription() != null && item.getNewAppSubscription()?.getState() == 1)
            info.appstatus = 6
        else
            info.appstatus = 5
        view.updateStatus(info)
        view.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The index is taken with data.indexOf at click time, so it follows later changes
                // to the list.
                reserveCallBack?.invoke(
                    info.appid.toString(),
                    item.getApp()?.name,
                    item.getNewAppSubscription(),
                    data.indexOf(item)
                )
            }
        })
    }


    /**
     * 进入详情页
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        // The event is sent only when the app has a name. Apps without a jumpUrl open the detail
        // route; all others go through PageJumpRouter with the same appId bundle. This runs only
        // from rows that have an app, because bindToView sets the listener only then.
        item.getApp()?.name?.let {
            TalkingDataBuilder.onEventWithParam(
                context,
                mTitle + "进应用详情",
                it
            )
        }
        if (TextUtils.isEmpty(item.getApp()?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", item.getApp()?.id.toString())
            ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.getApp()?.id.toString())
            PageJumpRouter.jumpByUrl(context, item.getApp()?.jumpUrl, bundle)
        }
    }

    /**
     * Redraws one row's button through the payload path, but only if the stored position, minus
     * the header count, still holds the same app id. If the list has changed since that position
     * was stored, nothing is redrawn.
     */
    fun updateProgress(info: AppInfo?) {
        if (info == null) return
        if (downloadMap.containsKey(info.appid)) {
            val position = downloadMap[info.appid] ?: 0
            if (data.getOrNull(position - headerLayoutCount)?.getApp()?.id?.toLong() == info.appid) {
                notifyItemChanged(position, info)
            }
        }
    }

    fun showException(info: AppInfo?) {
        if (info == null) {
            return
        }
        if (downloadMap.containsKey(info.appid)) {
            var position = downloadMap[info.appid] ?: 0
            // A state of -1 or status 2 redraws the whole list. Any other case redraws only the
            // stored row, after checking that it is within itemCount and still holds the same app
            // id.
            if (info.state == -1 || info.appstatus == 2) {
                notifyDataSetChanged()
            } else {
                if (position >= itemCount) {
                    //position不能超出范围
                    return
                }
                // infoId stays 0 when the index falls outside data, so the comparison below then
                // matches only an app id of 0.
                var infoId: Long = 0
                val dataIndex = position - headerLayoutCount
                if (dataIndex >= 0 && data.size > dataIndex) {
                    val item = data[dataIndex]
                    infoId = item?.getApp()?.id?.toLong() ?: 0
                }
                if (info.appid == infoId) {
                    notifyItemChanged(position, info)
                }
            }
        }
    }

    /**
     * Shows the keyword container and the tag-top row only when keywords exist, and hides both
     * otherwise.
     */
    private fun setContent(
        holder: BaseViewHolder,
        entity: AppInfoEntity,
        layout: LinearLayout?
    ) {
        val keywords = entity.getAppKeywords()
        if (!keywords.isNullOrEmpty()) {
            layout?.visibility = View.VISIBLE
            setAppKeyWords(keywords, layout, entity.getTagAppTop())
            setTagTop(holder, entity)
        } else {
            layout?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Fills the fixed TextView children of the layout with keywords; it never adds or removes
     * children.
     */
    private fun setAppKeyWords(
        list: List<AppKeywordsEntity>?,
        layout: LinearLayout?,
        top: TagAppTop?
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        val keyWordsCount = list.size
        // Each child is cast to TextView. Child i shows keyword i only when that keyword exists
        // and its word is non-empty, and is hidden otherwise.
        for (i in 0 until (layout?.childCount ?: 0)) {
            val child = layout?.getChildAt(i) as TextView
            if (i < keyWordsCount) {
                child.visibility = View.VISIBLE
                val word = list[i].word
                if (!TextUtils.isEmpty(word)) {
                    child.text = word
                } else {
                    child.visibility = View.GONE
                }
            } else {
                child.visibility = View.GONE
            }
            // With a tag top present, only children 0 and 1 may stay visible. For example, with 4
            // children and 3 keywords, children 0 and 1 are shown, child 2 is hidden by this rule
            // and child 3 for lack of a keyword.
            if (ObjectUtils.isNotEmpty(top) && i > 1) {
                child.visibility = View.GONE
            }
        }
    }

}
