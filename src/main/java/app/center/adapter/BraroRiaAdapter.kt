/*
 * Binds a list of app entries into video-card rows showing name, size, tags, keywords, a ranking
 * badge, a video cover and a download button, and opens the app's page on tap. convert stores each
 * app id's adapter position (data index plus header count) in downloadMap before binding the row.
 * updateProgress and showException later use that map to refresh a single row. They pass the
 * AppInfo as a payload, so onBindViewHolder updates only the download button. A click on the
 * button converts the entry into a download task, checks whether an installed app was removed,
 * asks for all-files access and then starts the download.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.base.config.AppConfig
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.event.DownloadStatusEvent
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

class BraroRiaAdapter(data: MutableList<AppInfoEntity>?) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_video, data), LoadMoreModule {

    // 应用id -> item位置（含header）
    private val downloadMap: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    /**
     * Rows are recycled, so most optional fields either set and show their view or hide it,
     * leaving no content from a previous item; the video cover is the exception and is left
     * unchanged when appVideo is null.
     */
    private fun bindToView(holder: BaseViewHolder, item: AppInfoEntity) {
        val itemAppIcon: BmRoundCardImageView? = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        itemAppIcon?.setTagImage(item.appCornerMarks)
        item.app?.apply {
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
            holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            itemAppIcon?.setIconImage(item.app?.icon)
        } ?: run {
            holder.setText(R.id.tv_item_app_name, "")
            holder.setGone(R.id.tv_item_app_label, true)
            itemAppIcon?.setIconImage("")
        }
        // The size label shows only when androidPackage exists and its size is above zero; a
        // package of size 0 hides the label just like a missing package.
        item.androidPackage?.let {
            if (it.size > 0) {
                holder.setGone(R.id.tv_item_app_size, false)
                holder.setText(R.id.tv_item_app_size, "${it.sizeStr}")
            } else holder.setGone(R.id.tv_item_app_size, true)
        } ?: holder.setGone(R.id.tv_item_app_size, true)
        // Only the first two tags are joined, e.g. tags [RPG, Idle, Card] give "RPG · Idle";
        // indices from 2 on fall into the empty branch.
        if (ObjectUtils.isNotEmpty(item.tags)) {
            val builder = StringBuilder()
            item.tags?.indices?.forEach {
                when (it) {
                    0 ->  builder.append(item.tags?.get(0)?.name)
                    1 -> builder.append(" " + "·" + " ").append(item.tags?.get(it)?.name)
                    else -> {}
                }
            }
            holder.setVisible(R.id.tv_item_app_tags, true)
            holder.setText(R.id.tv_item_app_tags, builder.toString())
        } else holder.setGone(R.id.tv_item_app_tags, true)
        // The keyword row and the ranking badge go together: with no keywords the badge is hidden
        // even when tagAppTop is set.
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            setKeyWords(holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords), item.appKeywords, item.tagAppTop)
            setTagTop(holder, item)
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
        // The cover uses the thumbnail when it is non-empty, otherwise the video url itself is
        // passed to the image loader.
        item.appVideo?.let {
            val coverImageView = holder.getView<PrepareView>(R.id.prepare_view).findViewById<ImageView>(R.id.thumb)
            if (!TextUtils.isEmpty(it.thumbnail)) {
                ImageLoaderUtils.loadUrlWithRadius(context, it.thumbnail, coverImageView, R.color.color_f4f4f4)
            } else {
                ImageLoaderUtils.loadUrlWithRadius(context, it.url, coverImageView, R.color.color_f4f4f4)
            }}

        val downloadLayout = holder.getViewOrNull<LinearLayout>(R.id.download_layout)
        val downloadBtn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
        downloadButton(holder, downloadBtn, item, downloadLayout)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                gotoDetailActivity(item)
            }
        })
    }

    /**
     * Badge text is tagName, then " No.", then order, e.g. "Hot" and 3 give "Hot No.3"; the
     * category label appears only when the category name is non-empty.
     */
    private fun setTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        item?.run {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                if (item.category?.name?.isNotEmpty() == true) {
                    helper.setGone(R.id.tv_item_app_tag_top_category, false)
                    helper.setText(R.id.tv_item_app_tag_top_category, item.category?.name)
                } else helper.setGone(R.id.tv_item_app_tag_top_category, true)
                helper.setText(R.id.tv_item_app_tag_top_name, "${item.tagAppTop?.tagName} No.${item.tagAppTop?.order}")
            } else helper.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * When the first payload is an AppInfo, as sent by notifyItemChanged in updateProgress and
     * showException, only the progress button is updated, which skips reloading images and the
     * video cover. Empty payloads or any other payload type take the full bind through super,
     * which reaches convert.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            if (payload is AppInfo) {
                val downloadBtn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                downloadBtn?.let {
                    downloadBtn.updateProgress(payload.progress)
                    downloadBtn.updateStatus(payload)
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * The stored position is the data index plus headerLayoutCount, e.g. index 4 with one header
     * gives 5, which is the adapter position notifyItemChanged expects; an app whose id is null is
     * keyed under 0.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        this.data.indexOf(item).apply {
            if (this < this@BraroRiaAdapter.data.size) {
                val appEntity = this@BraroRiaAdapter.data[this]
                if (appEntity.app != null) {
                    downloadMap[appEntity.app?.id?.toLong() ?: 0L] = this + headerLayoutCount
                }
            }
        }
        bindToView(holder, item)
    }

    /**
     * Each child of the container is cast to TextView and serves as one keyword slot. Child i
     * shows keyword i when that keyword exists and its word is non-empty, and is hidden otherwise.
     * When tagTop is present, children from index 2 on are hidden anyway. For example, 4 children,
     * 3 keywords and tagTop set leave children 0 and 1 visible.
     */
    private fun setKeyWords(container: LinearLayout?, keyWordList: List<AppKeywordsEntity>?, tagTop: TagAppTop?) {
        val size = keyWordList?.size ?: 0
        container?.run {
            val childrenNum = container.childCount //获取子View的个数
            for (i in 0 until childrenNum) {
                val itemParent = container.getChildAt(i) as TextView
                if (i < size) {
                    itemParent.visibility = View.VISIBLE
                    val name = keyWordList?.get(i)?.word
                    if (!TextUtils.isEmpty(name)) {
                        itemParent.text = name
                    } else {
                        itemParent.visibility = View.GONE
                    }
                } else {
                    itemParent.visibility = View.GONE
                }
                if (ObjectUtils.isNotEmpty(tagTop)) {
                    if (i > 1) {
                        itemParent.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Without a jumpUrl this opens BmAppDetailActivity directly; otherwise the url goes to
     * PageJumpRouter with the same "appId" value in a Bundle. A null id becomes the text "null"
     * through toString.
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            context.startActivity(intent)

        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, item.app?.jumpUrl, bundle)

        }
    }

    /**
     * The stored position minus the header count gives the data index. getOrNull returns null for
     * positions now out of range, and the row is refreshed only if the item there still has the
     * same app id. An appid not in the map does nothing.
     */
    fun updateProgress(appInfo: AppInfo?) {
        appInfo?.let {
            if (downloadMap.containsKey(appInfo.appid)) {
                val position = downloadMap[appInfo.appid] ?: 0
                val item = this.data.getOrNull(position - headerLayoutCount)
                if (null != item?.app && appInfo.appid == item.app!!.id.toLong()) {
                    notifyItemChanged(position, appInfo)
                }
            }
        }
    }

    /**
     * The button area appears only when the item has both an app id and an android package;
     * otherwise it is set INVISIBLE, so it keeps its space instead of collapsing.
     */
    private fun downloadButton(
        holder: BaseViewHolder,
        button: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        downloadLayout: LinearLayout?,
    ) {
        if (item.app?.id != null && item.androidPackage != null) {
            downloadLayout?.visibility = View.VISIBLE
            val androidPackage = item.androidPackage

            val appInfoEntity = DownloadInfo()
            appInfoEntity.listInfo = androidPackage
            appInfoEntity.appName = item.app?.name
            appInfoEntity.masterName = item.app?.masterName
            appInfoEntity.nameSuffix = item.app?.nameSuffix
            appInfoEntity.icon = item.app?.icon
            // startMode is copied from the app only when either config flag is on; otherwise it is
            // 0.
            appInfoEntity.startMode = if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) && item.app != null) {
                item.app!!.startMode
            } else {
                0
            }
            appInfoEntity.categoryId = item.app?.categoryId ?: 0
            appInfoEntity.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            // The sign is "4" if either speedMode or startMode equals AppConfig.acceleratedMode, and
            // "0" otherwise.
            appInfoEntity.sign = if (item.app?.speedMode == AppConfig.acceleratedMode) {
                "4"
            } else if (item.app?.startMode == AppConfig.acceleratedMode) {
                "4"
            } else {
                "0"
            }
            appInfoEntity.secondPlay = item.app?.supportSecondPlay ?: 0
            appInfoEntity.needNetwork = item.appDetail?.needNetwork ?: 0
            appInfoEntity.overseasGame = item.appDetail?.needGoogleFramework ?: 0
            appInfoEntity.frameworkSign = item.appDetail?.frameworkSign ?: 0
            appInfoEntity.gameAgeAppropriate = item.app?.ageRating ?: 0


            // This converted task only draws the initial button state from its progress and
            // status; the click handler builds its own task.
            var game = DownloadTaskHelper.toListAppInfo(appInfoEntity)
            if (AppConfig.gameListSourceEnabled) {
                game.downLoadSourceFlag = "gameListPage"
            }
            AppLauncher.launchApp(context = context, game, NoOpHelper.instance.isEnabled(game.apppackagename))
            // 设置按钮初始状态
            button?.setType("blue")
            button?.updateProgress(game.progress)
            button?.updateStatus(game)
            button?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // A fresh AppInfo is built from the same DownloadInfo at click time, so the
                    // appstatus checked below comes from this conversion rather than the one made
                    // during binding.
                    var listInfo = DownloadTaskHelper.toListAppInfo(appInfoEntity)
                    if (AppConfig.gameListSourceEnabled) {
                        listInfo.downLoadSourceFlag = "gameListPage"
                    }
                    AppLauncher.launchApp(
                        context = context,
                        listInfo,
                        NoOpHelper.instance.isEnabled(listInfo.apppackagename)
                    )
                    // With appstatus 2, if the package is not installed and NoOpHelper neither
                    // enables nor supports it, the user is told it was uninstalled. The status is
                    // then reset to 0 and a DownloadStatusEvent is posted, and the click ends
                    // without a download.
                    if (listInfo.appstatus == 2) {
                        if (!AppInstallChecker.isAppInstalled(context, listInfo.apppackagename)
                            && !NoOpHelper.instance.isEnabled(listInfo.apppackagename)
                            && !NoOpHelper.instance.isSupported(listInfo.apppackagename)
                        ) {
                            ToastHelper.showCenterToast(context, "发现您已经卸载该应用，请重新安装")
                            listInfo.appstatus = 0
                            EventBus.getDefault().post(DownloadStatusEvent(listInfo))
                            return
                        }

                    }
                    // startDown runs only from the callback passed as the first function argument.
                    AllFilesAccessUtils.instance.requestAllFilesAccess(
                        context,
                        {
                            startDown(item, listInfo, button)
                        },
                        null
                    )
                }
            })
        } else {
            downloadLayout?.visibility = View.INVISIBLE
        }

    }

    /**
     * An appid not in the map returns without change. Otherwise a state of -1 or an appstatus of 2
     * redraws the whole list. Any other state refreshes only the mapped row, after the same range
     * and id checks as updateProgress.
     */
    fun showException(appInfo: AppInfo?) {
        if (appInfo != null && downloadMap.containsKey(appInfo.appid)) {
            val position = downloadMap[appInfo.appid] ?: return
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else {
                // 更新第position个item的下载进度
                if (position - headerLayoutCount in 0 until this.data.size) {
                    val item = this.data[position - headerLayoutCount]
                    if (null != item.app && appInfo.appid == item.app!!.id.toLong()) {
                        notifyItemChanged(position, appInfo)
                    }
                }
            }
        }
    }


    /**
     * Uses the entry's own jumpUrl (item.jumpUrl), not item.app.jumpUrl, which gotoDetailActivity
     * reads, and passes the row's button to DownloadTaskHelper.
     */
    private fun startDown(
        item: AppInfoEntity,
        info: AppInfo,
        button: BmDetailProgressNewButton,
    ) {
        DownloadTaskHelper.reportAndStartDownload(context, info, button, item.jumpUrl)
    }
}
