/*
 * Binds app-list rows showing an icon, score, mod-feature and tag lines, a video cover or static
 * thumbnail, and a download button, and sends row clicks to a detail page. Before binding, convert
 * records each row's adapter position in positionByAppId under its app id. notifyAppInfoChanged
 * and onAppStateChanged use that map to find the row, check it still holds the same app, and post
 * the AppInfo as a payload so that onBindViewHolder refreshes only the button. Each bind of the
 * button builds fresh download info and a new DownloadButtonListener, which calls back into
 * getJBAppInfo and startDownload.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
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

import app.core.base.config.AppConfig
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.home.callback.SafeClickListener
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import noop.NoOpHelper

import java.util.concurrent.ConcurrentHashMap

/**
 * 游戏视频列表适配器：展示应用信息、视频封面与下载按钮
 */
class BraroRiaListAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
        R.layout.item_game_video_list,
        data
    ), LoadMoreModule {

    /**
     * Maps an app id to its adapter position, which is the data index plus headerLayoutCount.
     * convert writes it and the two state-change methods read it. Entries can outlive a list
     * change, so readers re-check the app id at the stored position.
     */
    val positionByAppId = ConcurrentHashMap<Long, Int>()

    /**
     * Shows the top-tag strip when tagAppTop is non-empty, with the category name only if it has
     * text. The label is the tag name plus "No." and the order, so a tag "Hot" with order 3 reads
     * "Hot No.3". Otherwise the strip is hidden, and a null item leaves the views untouched.
     */
    private fun setTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        item?.let {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val name = it.category?.name
                if (!TextUtils.isEmpty(name)) {
                    helper.setGone(R.id.tv_item_app_tag_top_category, false)
                    helper.setText(R.id.tv_item_app_tag_top_category, name)
                } else {
                    helper.setGone(R.id.tv_item_app_tag_top_category, true)
                }
                helper.setText(
                    R.id.tv_item_app_tag_top_name,
                    "${it.tagAppTop?.tagName} No.${it.tagAppTop?.order}"
                )
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * Each optional section sets its views both ways, shown or gone, because a recycled holder
     * still carries the previous row's visibility.
     */
    private fun bindToView(helper: BaseViewHolder, d: AppInfoEntity) {
        val roundImageView = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        /*应用图标 start*/
        roundImageView?.setTagImage(d.appCornerMarks)
        if (d.app != null) {
            helper.setText(R.id.tv_item_app_name, d.app?.masterName)
            roundImageView?.setIconImage(d.app?.icon)
        } else {
            helper.setText(R.id.tv_item_app_name, "")
            roundImageView?.setIconImage("")
        }
        /*应用图标 end*/

        var tagCount = 0
        /*用户评分显示 start*/
        if (d.targetStatistics?.averageScore?.isNotEmpty() == true) {
            // Score and mod keywords each add one to tagCount, and the tags line below is shown
            // only while tagCount is under 2. With both a score and keywords present, tagCount is
            // 2 and the tags line is gone.
            tagCount += 1
            helper.setVisible(R.id.tv_item_score, true)
            helper.setVisible(R.id.tv_item_start, true)
            helper.setText(R.id.tv_item_score, d.targetStatistics?.averageScore)
        } else {
            helper.setGone(R.id.tv_item_score, true)
            helper.setGone(R.id.tv_item_start, true)
        }
        /*用户评分显示 end*/

        /*修改特征显示 start*/
        if (d.modFeatureKeywords?.isNotEmpty() == true) {
            tagCount += 1
            helper.setVisible(R.id.tv_item_modify, true)
            helper.setVisible(R.id.tv_item_characteristic, true)
            helper.setText(R.id.tv_item_characteristic,
                d.modFeatureKeywords?.joinToString(" / ") { it.name ?: "" }
            )
        } else {
            helper.setGone(R.id.tv_item_modify, true)
            helper.setGone(R.id.tv_item_characteristic, true)
        }
        /*修改特征显示 end*/
        /*标签 start*/
        if (d.tags?.isNotEmpty() == true && tagCount < 2) {
            helper.setVisible(R.id.tv_item_app_tags, true)
            helper.setText(R.id.tv_item_app_tags,
                d.tags?.joinToString(" · ") { it.name ?: "" }
            )
        } else {
            helper.setGone(R.id.tv_item_app_tags, true)
        }
        /*标签 end*/
        /*视频播放器 start*/

        if (d.appVideo?.url?.isNotEmpty() == true) {
            if (d.appVideo?.url?.isNotEmpty() == true) {
                val prepareView = helper.getView<PrepareView>(R.id.prepare_view)
                val thumb: ImageView = prepareView.findViewById(R.id.thumb)
                // The cover comes from the banner image first, then the thumbnail, then the video
                // URL itself. Only the last two go through the rounded loader with the
                // color_f4f4f4 resource.
                if (!TextUtils.isEmpty(d.appVideo?.bannerImageUrl)) {
                    ImageLoaderUtils.loadUrl(
                        context,
                        d.appVideo?.bannerImageUrl,
                        thumb
                    )
                } else if (!TextUtils.isEmpty(d.appVideo?.thumbnail)) {
                    ImageLoaderUtils.loadUrlWithRadius(
                        context,
                        d.appVideo?.thumbnail,
                        thumb,
                        R.color.color_f4f4f4
                    )
                } else {
                    ImageLoaderUtils.loadUrlWithRadius(
                        context,
                        d.appVideo?.url,
                        thumb,
                        R.color.color_f4f4f4
                    )
                }
                // With a video, the static thumbnail is removed and the player container holding
                // the prepare view is shown; the else branch does the reverse.
                helper.setGone(R.id.iv_app_thumbnail, true)
                helper.setVisible(R.id.player_container, true)
            }
        } else {
            ImageLoaderUtils.loadUrl(
                context,
                "",
                helper.getViewOrNull<ImageView>(R.id.iv_app_thumbnail)
            )
            helper.setVisible(R.id.iv_app_thumbnail, true)
            helper.setGone(R.id.player_container, true)
        }
        /*视频播放器 end*/

        //下载按钮 start
        downloadButton(
            helper,
            helper.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down),
            d,
            helper.getViewOrNull<LinearLayout>(R.id.download_layout)
        )
        //下载按钮 end
        helper.itemView.setOnClickListener(object : SafeClickListener() {
            // The listener captures this bind's entity, so it is replaced on every bind.
            override fun onSafeClick(view: View) {
                gotoDetailActivity(d)
            }
        })
    }

    /**
     * When the first payload is an AppInfo, only the button's progress and status are pushed, and
     * cover, texts and listeners stay as they are. An empty payload list, or any other first
     * payload, goes to the base adapter's handling.
     */
    override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
        } else {
            when (val payload = payloads[0]) {
                is AppInfo -> {
                    val bmDetailProgressNewButton: BmDetailProgressNewButton? = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                    bmDetailProgressNewButton?.updateProgress(payload.progress)
                    bmDetailProgressNewButton?.updateStatus(payload)
                }
                else -> super.onBindViewHolder(helper, position, payloads)
            }
        }
    }

    /**
     * Records where this item sits before binding. An item at data index 3 with one header is
     * stored as position 4. Items without an app are not recorded, and an app with a null id is
     * stored under 0. indexOf uses equals, so the first equal entry's index is used.
     */
    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        val indexOf = data.indexOf(item)
        if (indexOf < data.size) {
            val x: AppInfoEntity = data[indexOf]
            if (x.app != null) {
                positionByAppId.put(x.app?.id?.toLong() ?: 0L, indexOf + headerLayoutCount)
            }
        }

        bindToView(helper, item)
    }

    /**
     * Puts keyword i into child i, and every child is cast to TextView. Children with no keyword
     * or a blank word are hidden, and when tagAppTop is present only children 0 and 1 may stay
     * visible. Example: four children, three keywords, tagAppTop set gives words in children 0 and
     * 1, with 2 and 3 gone.
     */
    private fun setKeyWords(layout: LinearLayout?, keyWords: MutableList<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        val size = keyWords?.size ?: 0
        layout?.apply {
            for (i in 0 until childCount) {
                val view = getChildAt(i) as TextView
                if (i < size) {
                    view.visibility = View.VISIBLE
                    val word = keyWords?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        view.text = word
                    } else {
                        view.visibility = View.GONE
                    }
                } else {
                    view.visibility = View.GONE
                }
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Turns the stored position back into a data index and notifies only when that index exists
     * and the row there still has info.appid, so a list reordered or shrunk since binding does not
     * refresh the wrong row. A null info or an unknown id does nothing, and the AppInfo payload
     * leads to a button-only update.
     */
    fun notifyAppInfoChanged(info: AppInfo?) {
        if (info != null && positionByAppId.containsKey(info.appid)) {
            val number = positionByAppId[info.appid] ?: 0
            val index = number - headerLayoutCount
            if (index in data.indices && data[index].app?.id?.let { info.appid == it.toLong() } == true) {
                this@BraroRiaListAdapter.notifyItemChanged(number, info)
            }
        }
    }

    /**
     * 处理普通下载按钮的下载更新逻辑
     */
    private fun downloadButton(helper: BaseViewHolder, downloadButton: BmDetailProgressNewButton?, d: AppInfoEntity, ll: LinearLayout?) {
        // Both app and androidPackage are required, and either path below sets the button's type,
        // progress, status and a new listener.
        if (d.app != null && d.androidPackage != null) {
            ll?.visibility = View.VISIBLE
            val appScriptEntity = d.lewanAppScript
            if (appScriptEntity != null) {
                //检测是否是已安装的包
                val jbApp = getJBAppInfo(d)
                // For a script entry whose built info has status 2, the button shows that script
                // state. The regular package info below is then not built, and the click listener
                // gets a bare package info.
                if (jbApp.appstatus == 2) {
                    downloadButton?.setType("blue")
                    downloadButton?.updateProgress(jbApp.progress)
                    downloadButton?.updateStatus(jbApp)
                    downloadButton?.setOnButtonListener(DownloadButtonListener(DownloadInfo().apply { setListInfo(d.androidPackage) }, this, appScriptEntity, d, downloadButton))
                    return
                }
            }
            val listInfo = DownloadInfo().apply {
                setListInfo(d.androidPackage)
                setAppName(d.app?.name)
                masterName = d.app?.masterName
                nameSuffix = d.app?.nameSuffix
                setIcon(d.app?.icon)
                // startMode is copied from the app only when one of the two config switches is on,
                // and is 0 otherwise. sign is "4" when speedMode or startMode equals the
                // accelerated mode value and "0" otherwise, while the script path in getJBAppInfo
                // uses "3".
                startMode =
                    if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) && d.app != null) d.app!!.startMode else 0
                categoryId = d.app?.categoryId ?: 0
                antiAddictionGameFlag = d.app?.antiAddictionGameFlag ?: 0
                sign = if (d.app?.speedMode == AppConfig.acceleratedMode || d.app?.startMode == AppConfig.acceleratedMode) "4" else "0"
                secondPlay = d.app?.supportSecondPlay ?: 0
                needNetwork = d.appDetail?.needNetwork ?: 0
                overseasGame = d.appDetail?.needGoogleFramework ?: 0
                frameworkSign = d.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = d.app?.ageRating ?: 0
            }
            // The list-style AppInfo gets the game-list source flag when that switch is on, and
            // its progress and status then drive the button.
            val appInfo = DownloadTaskHelper.toListAppInfo(listInfo)
            if (AppConfig.gameListSourceEnabled) {
                appInfo.downLoadSourceFlag = "gameListPage"
            }
            AppLauncher.launch(
                context,
                appInfo,
                NoOpHelper.instance.isEnabled(appInfo.apppackagename)
            )

            downloadButton?.setType("blue")
            downloadButton?.updateProgress(appInfo.progress)
            downloadButton?.updateStatus(appInfo)
            listInfo.let {
                // The listener keeps listInfo rather than appInfo and rebuilds an AppInfo from it
                // on each click.
                downloadButton?.setOnButtonListener(DownloadButtonListener(listInfo, this, appScriptEntity, d, downloadButton))
            }
        } else {
            // INVISIBLE rather than GONE keeps the layout's space, so the row does not collapse.
            ll?.visibility = View.INVISIBLE
        }
    }

    //跳转的应用详情页
    private fun gotoDetailActivity(data: AppInfoEntity) {
        // Rows without a jump URL open the detail activity directly. Others go through the URL
        // router with the same appId and behaviour values in a Bundle, and appId is always passed
        // as a string.
        if (TextUtils.isEmpty(data.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra(AppConfig.appDetailBehaviorKey, "app_detail")
            intent.putExtra("appId", "${data.app?.id}")
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", "${data.app?.id}")
            bundle.putString(AppConfig.appDetailBehaviorKey, "app_detail")
            PageJumpRouter.jumpByUrl(context, data.app?.jumpUrl, bundle)
        }
    }

    //由列表数据构建脚本应用的 AppInfo
    internal fun getJBAppInfo(item: AppInfoEntity): AppInfo {
        // Builds the script AppInfo straight from package and app fields with sign "3", converting
        // with toPlainAppInfo rather than toListAppInfo. It is rebuilt on every bind and every
        // click, and callers branch on its appstatus, where 2 selects the script path.
        val listAppInfo = DownloadInfo().apply {
            size = item.androidPackage?.size ?: 0L
            downloadUrl = item.androidPackage?.downloadUrl
            setAppName(item.app?.name)
            masterName = item.app?.masterName
            nameSuffix = item.app?.nameSuffix
            setIcon(item.app?.icon)
            setAppId(item.app?.id?.toLong() ?: 0L)
            packageName = item.androidPackage?.packageName
            versionCode = item.androidPackage?.versionCode
            md5 = item.androidPackage?.signature
            sign = "3"
            versionStr = item.androidPackage?.version
            fileMd5 = item.androidPackage?.speedUrlMd5
            categoryId = item.app?.categoryId ?: 0
            antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            secondPlay = item.app?.supportSecondPlay ?: 0
            needNetwork = item.appDetail?.needNetwork ?: 0
            overseasGame = item.appDetail?.needGoogleFramework ?: 0
            frameworkSign = item.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = item.app?.ageRating ?: 0
        }
        val appInfo = DownloadTaskHelper.toPlainAppInfo(listAppInfo)
        AppLauncher.launch(
            context,
            appInfo,
            NoOpHelper.instance.isEnabled(item.androidPackage?.packageName)
        )
        return appInfo
    }

    fun onAppStateChanged(info: AppInfo?) {
        if (info == null || !positionByAppId.containsKey(info.appid)) {
            return
        }
        val position = positionByAppId[info.appid]
            ?: return
        // A state of -1 or an appstatus of 2 triggers a full rebind, which runs downloadButton
        // again and so rebuilds each button and its listener; a payload update only touches
        // progress and status.
        if (info.state == -1 || info.appstatus == 2) {
            this@BraroRiaListAdapter.notifyDataSetChanged()
        } else if (position - headerLayoutCount in data.indices) {
            var isNotify = false
            if (data[position - headerLayoutCount].app?.id?.let { info.appid == it.toLong() } == true) {
                //确认该位置的条目仍是同一个应用
                isNotify = true
            }
            if (isNotify) {
                this@BraroRiaListAdapter.notifyItemChanged(position, info)
            }
        }
    }

    /*----------内部方法 start ------------*/
    internal fun startDownload(
        item: AppInfoEntity,
        info: AppInfo,
        downloadButton: BmDetailProgressNewButton,
    ) {
        // Runs from the callback that DownloadButtonListener passes to requestAllFilesAccess, and
        // forwards the row entity's jumpUrl with the AppInfo and the button.
        DownloadTaskHelper.reportAndStartDownload(context, info, downloadButton, item.jumpUrl)
    }

    /*----------内部方法 end ------------*/

}
