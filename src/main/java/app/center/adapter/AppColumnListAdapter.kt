/*
 * Binds app rows for a load-more list. Each row shows an icon, names, a size, a download button
 * and one of two layouts: keywords with a ranking tag and joined tags, or an introduction with
 * download count, first tag and HTML text. The full convert records each app id's adapter position
 * in downloadMap. Download callbacks go to updateProgress or showException, which use that
 * position to send an AppInfo payload to the payload convert, so only the button is refreshed. Row
 * clicks log an event and open the detail page, either directly or through a jump URL.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo

import app.home.callback.SafeClickListener
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.core.base.config.AppConfig
import app.event.DownloadStatusEvent
import noop.NoOpHelper
import permission.AllFilesAccessUtils

import org.greenrobot.eventbus.EventBus

import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * tdTitle prefixes the analytics event names sent on a row click and on a download click, so each
 * list using this adapter reports under its own title.
 */
class AppColumnListAdapter(data: MutableList<AppInfoEntity?>?, private var tdTitle: String) :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(
        R.layout.item_app_column_list, data
    ), LoadMoreModule {

    // ------------------------------------------------------------------------------------------------------------------
    // 下载逻辑

    /**
     * 记录下载项 数据
     * key：apkid main数据位置
     */
    private val downloadMap: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

// ------------------------------------------------------------------------------------------------------------------

    override fun convert(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) {
            return
        }
        // The position is found by equality, so if two equal entries exist, the first one's index
        // is the one recorded for the app id.
        val index: Int = data.indexOf(item)

        val size: Int = data.size
        if (index < size) {
            val appEntity: AppEntity? = data[index]?.getApp()
            if (appEntity != null) {
                // The header count is added so the stored value can go straight to
                // notifyItemChanged. For example, with one header and data index 3, the map stores
                // 4.
                downloadMap[appEntity!!.id.toLong()] = index + headerLayoutCount
            }
        }

        /*设置图标*/
        val appIcon: BmRoundCardImageView? = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        // Corner marks come from the list entry itself, not from the nested app, so they are set
        // even when getApp() is null.
        appIcon?.setTagImage(item.appCornerMarks)

        /*设置内容*/
        if (item.getApp() != null) {
            helper.setText(R.id.tv_item_app_name, item.getApp()?.getMasterName())
            // The suffix label is hidden when the suffix is null or empty, so an unsuffixed app
            // shows only its master name.
            helper.setGone(
                R.id.tv_item_app_label, TextUtils.isEmpty(item.getApp()?.getNameSuffix())
            )
            helper.setText(R.id.tv_item_app_label, item.getApp()?.getNameSuffix())
            appIcon?.setIconImage(item.getApp()?.getIcon())
            // The gm label is hidden when the app's gm game id is 0.
            helper.setGone(
                R.id.tv_item_app_gm_label, item.getApp() != null && item.getApp()?.getGmGameId() == 0
            )
        } else {
            helper.setText(R.id.tv_item_app_name, "")
            appIcon?.setIconImage("")
            helper.setGone(R.id.tv_item_app_gm_label, true)
        }

        // A non-empty keyword list selects the keyword layout and hides the introduction
        // container. Otherwise the introduction layout is used and the keyword and ranking rows
        // are hidden.
        if (ObjectUtils.isNotEmpty(item.getAppKeywords())) {
            helper.setGone(R.id.ll_item_app_keywords, false)
            helper.setGone(R.id.ll_item_app_introduce_container, true)
            helper.setGone(R.id.tv_item_app_tags_or_downloads, false)
            setKeyWords(
                helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords),
                item.getAppKeywords(),
                item.getTagAppTop()
            )
            setTagTop(helper, item)
            if (ObjectUtils.isNotEmpty(item.getTags())) {
                val stringBuilder = StringBuilder()
                // Tag names are joined with " · ". For example, tags A, B and C give "A · B · C".
                for (i in item.getTags()?.indices ?: IntRange.EMPTY) {
                    if (i == 0){
                        stringBuilder.append(item.getTags()?.get(0)?.getName())
                    }else {
                        stringBuilder.append(" · ").append(item.getTags()?.get(i)?.getName())
                    }
                }
                helper.setText(R.id.tv_item_app_tags_or_downloads, stringBuilder.toString())
            } else {
                helper.setText(R.id.tv_item_app_tags_or_downloads, "")
            }
        } else {
            helper.setGone(R.id.ll_item_app_keywords, true)
            helper.setGone(R.id.ll_item_app_tag_top, true)
            helper.setGone(R.id.ll_item_app_introduce_container, false)
            // The download count is hidden when the count object is missing or its number is 0.
            if (item.getAppCount() != null && item.getAppCount()?.getDownloadNum() != 0) {
                helper.setGone(R.id.tv_item_app_tags_or_downloads, false)
                val downloadNum: Int = item.getAppCount()?.getDownloadNum() ?: 0
                // Counts of ten thousand or more are scaled with one decimal. For example, 12345
                // becomes 1.2345 and is shown as "1.2万下载", while 9999 stays "9999次下载".
                if (downloadNum >= 10000) {
                    val format = DecimalFormat("0.0")
                    helper.setText(R.id.tv_item_app_tags_or_downloads, format.format((downloadNum * 1.0 / 10000)) + "万下载")
                } else {
                    helper.setText(R.id.tv_item_app_tags_or_downloads, downloadNum.toString() + "次下载")
                }
            } else {
                helper.setGone(R.id.tv_item_app_tags_or_downloads, true)
            }

            // Only the first tag is shown as the game type in this layout.
            if (ObjectUtils.isNotEmpty(item.getTags())) {
                helper.setGone(R.id.tv_item_app_game_type, false)
                helper.setText(R.id.tv_item_app_game_type, item.getTags()?.get(0)?.getName())
            } else {
                helper.setGone(R.id.tv_item_app_game_type, true)
            }

            if (item.getAppDetail() != null && !TextUtils.isEmpty(item.getAppDetail()?.getFeatures())) {
                // The user icon is made visible whenever features text exists, whether or not user
                // detail is present.
                if (item.getUserDetail() != null) {
                    helper.setGone(R.id.civ_item_app_user_icon, false)
                } else {
                    helper.setGone(R.id.civ_item_app_user_icon, false)
                }

                // Features text is parsed as HTML, so markup in it is rendered rather than shown
                // as tags.
                helper.setText(R.id.tv_item_app_content,
                    Html.fromHtml(item.getAppDetail()?.getFeatures()))
            } else {
                helper.setGone(R.id.civ_item_app_user_icon, true)
                if (item.getApp() != null) {
                    // Without features, the app summary is shown as HTML in the same view. With no
                    // app at all, the view is cleared so a recycled row keeps no old text.
                    helper.setText(R.id.tv_item_app_content,
                        Html.fromHtml(item.getApp()?.getSummary()))
                } else {
                    helper.setText(R.id.tv_item_app_content, "")
                }
            }
        }

        if (item.getAndroidPackage() != null) {
            helper.setGone(R.id.tv_item_app_size, false)
            helper.setText(R.id.tv_item_app_size, item.getAndroidPackage()?.getSizeStr())
        } else {
            helper.setGone(R.id.tv_item_app_size, true)
        }

        val btDownload: BmDetailProgressNewButton? =
            helper.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)
        setDownloadButton(helper, btDownload, item)

        // The listener is set on every bind, so it always captures the item currently shown by
        // this recycled view.
        helper.itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                gotoDetailActivity(item)
            }
        })

    }

    // ------------------------------------------------------------------------------------------------------------------
    // 下载逻辑

    override fun convert(helper: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        // Only the first payload is read. The AppInfo payload comes from
        // notifyItemChanged(position, info) in updateProgress or showException.
        super.convert(helper, item, payloads)

        val o: Any? = payloads.get(0)
        if (o is AppInfo) {
            val info = o as AppInfo?
            val btDownload: BmDetailProgressNewButton? =
                helper.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)
            val civUserIcon: ImageView? =
                helper.getViewOrNull<ImageView>(R.id.civ_item_app_user_icon)

            // Only the button's progress and status change here. Text and icons keep their values
            // from the last full bind.
            btDownload?.updateProgress(info!!.progress)
            btDownload?.updateStatus(info)
        }
    }

    /**
     * @description 设置关键词
     */
    private fun setKeyWords(
        ll_item_app_keywords: LinearLayout?, keywords: List<AppKeywordsEntity>?, tagAppTop: TagAppTop?
    ) {
        val size: Int = if (keywords != null) {
            keywords.size
        } else {
            0
        }
        // The keyword row reuses the fixed child views from the layout. Every child is cast to
        // TextView, so the layout must contain only TextViews.
        if (ll_item_app_keywords != null) {
            ll_item_app_keywords.getChildCount()

            val count: Int = ll_item_app_keywords.getChildCount()
            for (i in 0 until count) {
                val `object`: TextView = ll_item_app_keywords.getChildAt(i) as TextView
                // Child i shows keyword i when i is below the keyword count and the word is
                // non-empty. Otherwise it is hidden.
                if (i < size) {
                    `object`.visibility = View.VISIBLE
                    val word: String? = keywords?.get(i)?.getWord()
                    if (!TextUtils.isEmpty(word)) {
                        `object`.text = word
                    } else {
                        `object`.visibility = View.GONE
                    }
                } else {
                    `object`.visibility = View.GONE
                }
                // When a ranking tag is present, children from index 2 onward are hidden. For
                // example, with four children, three keywords and a ranking tag, only children 0
                // and 1 stay visible.
                if (!ObjectUtils.isNotEmpty(tagAppTop) || i <= 1) continue
                `object`.visibility = View.GONE
            }
        }
    }

    private fun setDownloadButton(
        helper: BaseViewHolder, down: BmDetailProgressNewButton?, entity: AppInfoEntity
    ) {
        // A button is offered only when both the app and its Android package exist. Otherwise it
        // is made INVISIBLE, which keeps its space in the row.
        if (entity.getApp() != null && entity.getAndroidPackage() != null) {
            if (down != null) {
                down.visibility = View.VISIBLE
            }

            var appInfo: AppInfo? = null
            if (entity.getApp() != null) {
                val startMode: Int = entity.getApp()?.startMode ?: 0
                val info = DownloadInfo()
                info.setListInfo(entity.getAndroidPackage())
                info.appName = entity.getApp()?.getName()
                info.masterName = entity.getApp()?.getMasterName()
                info.nameSuffix = entity.getApp()?.getNameSuffix()
                info.icon = entity.getApp()?.getIcon()
                // The start mode is carried over only when either config flag is on. Otherwise it
                // is forced to 0.
                info.startMode =
                    if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) (entity.getApp()?.startMode?:0) else 0
                info.categoryId = entity.getApp()?.getCategoryId() ?: 0
                info.antiAddictionGameFlag =
                    entity.getApp()?.getAntiAddictionGameFlag() ?: 0

                info.secondPlay = entity.getApp()?.getSupportSecondPlay() ?: 0
                info.needNetwork = entity.getAppDetail()?.getNeedNetwork() ?: 0
                info.overseasGame = entity.getAppDetail()?.getNeedGoogleFramework() ?: 0
                info.frameworkSign = entity.getAppDetail()?.getFrameworkSign() ?: 0
                info.gameAgeAppropriate = entity.getApp()?.getAgeRating() ?: 0
                // The AppInfo built here is new on each bind. Its status is then refreshed by
                // AppLauncher.updateAppStatus, which also receives the NoOpHelper flag for the
                // package.
                appInfo = DownloadTaskHelper.toListAppInfo(info)
            }
            if (AppConfig.gameListSourceEnabled) {
                // The source flag is set after the conversion, so it is attached to the AppInfo
                // and not to the DownloadInfo.
                appInfo?.setDownLoadSourceFlag("gameListPage")
            }
            AppLauncher.updateAppStatus(context, appInfo, NoOpHelper.instance.isEnabled(appInfo?.apppackagename))

            appInfo?.progress?.let {
                down?.updateProgress(it)
            }
            down?.updateStatus(appInfo)
            var finalAppInfo = appInfo
            // The listener holds this bind's AppInfo, entity and button. A later payload refresh
            // updates only the button's display, not what the listener holds.
            down?.setOnButtonListener(DownloadButtonClickListener(finalAppInfo, this, entity, down))
        } else {
            if (down != null) {
                down.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Handles a download button click. It checks an AppInfo whose status is 2 against the device
     * before starting a download.
     */
    class DownloadButtonClickListener(
        private val info: AppInfo?,
        private val adapter: AppColumnListAdapter,
        private val entity: AppInfoEntity,
        private val btButton: BmDetailProgressNewButton?
    ) : SafeClickListener() {
        override fun onSafeClick(v: View) {

            if (info != null) {
                if (info.appstatus == 2) {
                    val installed = AppInstallChecker.isInstalled(adapter.context, info.apppackagename)
                    val noOpEnabled = NoOpHelper.instance.isEnabled(info.apppackagename)
                    // When the status is 2 but the package is neither installed nor enabled
                    // through NoOpHelper, a toast is shown, the status is reset to 0 and a
                    // DownloadStatusEvent is posted. That click then returns without starting a
                    // download.
                    if (!installed && !noOpEnabled) {
                        ToastHelper.showToast(
                            adapter.context, "发现您已经卸载该应用，请重新安装"
                        )
                        info.appstatus = 0
                        EventBus.getDefault().post(DownloadStatusEvent(info))
                        return
                    }
                }
            }

            // The analytics event and the download start both run inside the lambda given to
            // requestAllFilesAccess, so they happen only if that call invokes it.
            AllFilesAccessUtils.instance.requestAllFilesAccess(adapter.context, {
                entity.app?.name?.let {
                    TalkingDataBuilder.onEventWithParam(
                        adapter.context,
                        adapter.tdTitle + "-点击下载",
                        it
                    )
                }
                // The entity's jump URL is passed along with the AppInfo and the button to
                // DownloadTaskHelper.reportAndStartDownload.
                DownloadTaskHelper.reportAndStartDownload(
                    adapter.context, info, btButton, entity.jumpUrl
                )
            }, null)
        }

    }

    fun updateProgress(info: AppInfo?) {
        if (info == null) {
            return
        }

        if (downloadMap.containsKey(info.appid)) {
            val position: Int = downloadMap[info.appid] ?: 0
            // A state of -1 or a status of 2 triggers a full refresh, so every visible row is
            // rebound through the full convert.
            if (info.state == -1 || info.appstatus == 2) {
                notifyDataSetChanged()
            } else if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                notifyItemChanged(position, info)
            }
        }
    }

    fun showException(info: AppInfo?) {
        if (info == null) {
            return
        }

        if (downloadMap.containsKey(info.appid)) {
            val position: Int = downloadMap[info.appid] ?: 0
            // Applies the same position check as updateProgress, but never falls back to a full
            // refresh.
            if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                notifyItemChanged(position, info)
            }
        }
    }

    // ------------------------------------------------------------------------------------------------------------------

    /**
     * 跳转应用详情
     */
    private fun gotoDetailActivity(entity: AppInfoEntity) {

        entity.app?.name?.let {
            TalkingDataBuilder.onEventWithParam(
                context,
                "${tdTitle}进应用详情",
                it
            )
        }

        // With no jump URL, the detail activity is started directly with the app id as a string
        // extra. Otherwise the URL is routed with the id in a bundle.
        if (TextUtils.isEmpty(entity.app?.getJumpUrl())) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", entity.app?.getId().toString())
            context.startActivity(intent)
        } else {
            val pageJumpBundle = Bundle()
            pageJumpBundle.putString("appId", entity.app?.getId().toString())
            PageJumpRouter.jumpByUrl(context, entity.app?.getJumpUrl(), pageJumpBundle)
        }

    }

    /**
     * 设置标签
     */
    private fun setTagTop(view: BaseViewHolder, entity: AppInfoEntity?) {

        if (entity != null) {
            // The ranking row is shown only when the entity has a ranking tag. The category is
            // shown only when its name is non-empty.
            if (ObjectUtils.isNotEmpty(entity.getTagAppTop())) {
                view.setGone(R.id.ll_item_app_tag_top, false)
                val categoryName: String? = entity.getCategory()?.getName()
                if (!TextUtils.isEmpty(categoryName)) {
                    view.setGone(R.id.tv_item_app_tag_top_category, false)
                    view.setText(R.id.tv_item_app_tag_top_category, categoryName)
                } else {
                    view.setGone(R.id.tv_item_app_tag_top_category, true)
                }
                // The ranking text is the tag name followed by " No." and the order. For example,
                // a tag named Hot with order 3 gives "Hot No.3".
                view.setText(R.id.tv_item_app_tag_top_name,
                    entity.getTagAppTop()?.getTagName() +" No." + entity.getTagAppTop()
                        ?.getOrder())
            } else {
                view.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

}
