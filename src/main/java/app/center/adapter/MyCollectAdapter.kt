/*
 * Binds collected app entries to list rows: each row shows either a strip of keyword chips or an
 * info block with download count, size, first tag and description, followed by an action area. The
 * action area takes one of three forms: a QQ mini game button, a package download button driven by
 * an AppInfo built from the entry, or a play text that opens an H5 URL. convert records each app
 * id's adapter position in downloadMap, and updateProgress and showException read it to redraw a
 * single row with an AppInfo payload. onBindViewHolder then turns that payload into a
 * progress-button update instead of a full rebind. setIsEdit switches every row between edit mode,
 * which shows a checkbox, and the normal action area.
 */
package app.center.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.torvenix.pellanix.appcenter.R
import app.upload.apkicon.FlowKeywordAdapter
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.KvStore
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.ToastHelper
import app.util.applyHeatStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.dialog.TwoButtonDialog
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.cache.AppInfoCache
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * desc   : 我的收藏
 */
class MyCollectAdapter (data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.adapter_collect_list, data),
    LoadMoreModule {

    /**
     * Edit-mode flag read by bindToView: when true, rows hide the download button and play text
     * and show the selection checkbox. It is changed only through setIsEdit.
     */
    private var isEdit: Boolean = false

    /**
     * Maps an app id to the adapter position recorded in convert, which already includes
     * headerLayoutCount. Download callbacks look up rows here by AppInfo.appid, which is why the
     * key is a Long.
     */
    private val downloadMap = ConcurrentHashMap<Long,Int>()

    /**
     * Fills one row; a null entry leaves the recycled views as they were. The keyword layout is
     * used only when appKeywords is non-empty and the app has a non-zero gmGameId; every other
     * entry gets the info and introduction layout.
     */
    private fun bindToView(helper: BaseViewHolder, d: AppInfoEntity?) {
        d?:return
        val imgParentLayout = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        imgParentLayout?.setTagImage(d.appCornerMarks)
        d.app?.let {
            // The row click listener is attached only when the entry has an app, because the
            // detail navigation needs the app's id or jumpUrl.
            helper.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    gotoDetailActivity(d, d.app != null && d.app?.gmGameId != 0)
                }

            })
            helper.setText(R.id.tv_app_name, d.app?.masterName)
                .setGone(R.id.tv_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
                .setText(R.id.tv_app_label, d.app?.nameSuffix)
            imgParentLayout?.setIconImage(d.app?.icon)
        }
        d.appCount?.let {
            val heatNumber = it.heatNumber
            // A heat of 0 or below hides the label, as does a missing appCount, so "0℃" is never
            // shown.
            if (heatNumber > 0) {
                helper.setText(R.id.tv_degree_heat, "$heatNumber℃")
                helper.setVisible(R.id.tv_degree_heat, true)
                // 热度设置
                helper.getViewOrNull<TextView>(R.id.tv_degree_heat)?.let { tv ->
                    applyHeatStyle(tv, heatNumber)
                }
            } else {
                helper.setGone(R.id.tv_degree_heat, true)
            }
        } ?: helper.setGone(R.id.tv_degree_heat, true)
        // Keyword layout: the info, introduction and kaifu blocks are hidden and the FlowLayout is
        // filled from appKeywords.
        if (ObjectUtils.isNotEmpty(d.appKeywords) && (d.app != null && d.app?.gmGameId != 0)) {
            helper.setGone(R.id.appinfo_layout, true)
                .setGone(R.id.introduce_layout, true)
                .setGone(R.id.flow_keyword, false)
                .setGone(R.id.kaifu_layout, true)

            val flowKeyword = helper.getViewOrNull<FlowLayout>(R.id.flow_keyword)
            if (flowKeyword != null) {
                d.appKeywords?.let {
                    addKeyWord(it, flowKeyword)
                }
            }
            val tags: List<TagsEntity>? = d.tags
            if (tags != null) {
                helper.setVisible(R.id.tagsshow, true)
                val size = tags.size
                // At most two tag names are joined. For tags named A, B and C the label reads "A ·
                // B": the first pass sets "A" and the second appends " · B" to the text already on
                // the view.
                for (i in 0 until minOf(size, 2)) {
                    if (i == 0) {
                        helper.setText(R.id.tagsshow, tags[i].name)
                    } else if (i == 1) {
                        helper.setText(R.id.tagsshow, helper.getViewOrNull<TextView>(R.id.tagsshow)!!.text.toString() + " · " + tags[i].name)
                    }
                }
            } else {
                helper.setVisible(R.id.tagsshow, false)
            }
        } else {
            helper.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.flow_keyword, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tv_gm_label, if (d.app != null) (d.app?.gmGameId == 0) else true)
                .setGone(R.id.tagsshow, true)

            if (d.appCount == null || (d.appCount != null && d.appCount?.downloadNum == 0)) {
                helper.setGone(R.id.id_tv_item_app_download_num, true)
            } else {
                helper.setGone(R.id.id_tv_item_app_download_num, false)
                val appCount: Int = d.appCount?.downloadNum ?: 0
                // Counts of 10000 or more are shown in units of 万 with one decimal place. For
                // example, 12345 becomes 1.2345 and is shown as "1.2万下载", while 9999 is shown as
                // "9999次下载".
                if (appCount >= 10000) {
                    val decimalFormat = DecimalFormat("0.0")
                    val center: String = decimalFormat.format(appCount * 1.0 / 10000) + "万下载"
                    helper.setText(R.id.id_tv_item_app_download_num, center)
                } else {
                    helper.setText(R.id.id_tv_item_app_download_num, "${appCount}次下载")
                }
            }

            if (d.androidPackage == null) {
                helper.setGone(R.id.id_tv_item_app_size, true)
            } else {
                helper.setGone(R.id.id_tv_item_app_size, false)
                helper.setText(R.id.id_tv_item_app_size, d.androidPackage?.sizeStr)
            }
            if (ObjectUtils.isNotEmpty(d.tags)) {
                helper.setGone(R.id.id_tv_item_game_type, false)
                helper.setText(R.id.id_tv_item_game_type, d.tags?.get(0)?.name)
            } else {
                helper.setGone(R.id.id_tv_item_game_type, true)
            }

            // Without feature text the description falls back to the app summary, or to an empty
            // string, and the avatar is hidden. With feature text, the author's avatar appears
            // only when userDetail is present.
            if (d.appDetail == null || TextUtils.isEmpty(d.appDetail?.features)) {
                helper.setGone(R.id.id_civ_item_user_icon, true)

                if (d.app != null && !TextUtils.isEmpty(d.app?.summary)) {
                    helper.setText(R.id.id_tv_item_app_content, CommonUtils.INSTANCE.toSpanned(d.app?.summary))
                } else {
                    helper.setText(R.id.id_tv_item_app_content, "")
                }
            } else {
                if (d.userDetail != null) {
                    helper.setGone(R.id.id_civ_item_user_icon, false)
                    ImageLoaderUtils.loadUrlRounded(context, d.userDetail?.avatar, helper.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon))
                } else {
                    helper.setGone(R.id.id_civ_item_user_icon, true)
                }
                helper.setText(R.id.id_tv_item_app_content, CommonUtils.INSTANCE.toSpanned(d.appDetail?.features))
            }
        }
        //下载按钮
        val downButton = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val tvItemPlay = helper.getViewOrNull<TextView>(R.id.tv_item_play)
        val checkBox = helper.getViewOrNull<CheckBox>(R.id.check_box)
        val downloadLayout = helper.getViewOrNull<LinearLayout>(R.id.download_layout)
        val updateImg = helper.getViewOrNull<ImageView>(R.id.iv_game_update)

        // The more-edit button is hidden while editing. The checkbox state is copied from d.flag
        // even when the checkbox is hidden, so a recycled row never carries another item's check.
        helper.setGone(R.id.ib_more_edit, isEdit)
        checkBox?.isChecked = d.flag
        if (isEdit) {
            downButton?.visibility = View.GONE
            tvItemPlay?.visibility = View.GONE
            checkBox?.visibility = View.VISIBLE
        } else {
            checkBox?.visibility = View.GONE

            // These are the same showHide and state conditions under which gotoDetailActivity
            // shows a toast and stops. Such rows get no download area, and a row without a
            // download layout returns here.
            if (!ObjectUtils.isEmpty(d.app) && (d.app?.showHide == 0 || d.app?.state == 3)) {
                downloadLayout ?: return
                downloadLayout.visibility = View.GONE
            } else {
                downloadButton(downButton, tvItemPlay, d, downloadLayout, updateImg)
            }
        }
    }

    fun getIsEdit(): Boolean {
        return isEdit
    }

    /**
     * The edit state changes the layout of every row, so the whole list is redrawn instead of a
     * single item.
     */
    fun setIsEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    /**
     * Payload binds posted by updateProgress or showException carry an AppInfo. For these, only
     * the progress button's progress and status are refreshed, which leaves the rest of the row
     * untouched during download ticks. Any other payload falls back to the full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads[0].let {
                if (it is AppInfo) {
                    holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)?.let { view ->
                        view.updateProgress(it.progress)
                        view.updateStatus(it)
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    /**
     * Before binding, convert stores this item's app id with its list index plus the header count,
     * so later download events can find the row.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val position = data.indexOf(item)
        if (position < data.size) {
            data[position].let {
                it.app?.let {app->
                    downloadMap[app.id.toLong()] = position + headerLayoutCount
                }
            }
        }
        bindToView(holder, item)
    }

    /**
     * 跳转详情页
     * @param gmGame 是否是GM游戏
     */
    private fun gotoDetailActivity(d: AppInfoEntity, gmGame: Boolean) {

        // An app with showHide 0 or state 3 gets a toast and no navigation; the two checks show
        // the same message.
        val isAppInfoEmpty = ObjectUtils.isEmpty(d.app)
        if (!isAppInfoEmpty && (d.app?.showHide == 0)) {
            ToastHelper.showToast(context, "该游戏已下架")
            return
        } else if (!isAppInfoEmpty && d.app?.state == 3) {
            ToastHelper.showToast(context, "该游戏已下架")
            return
        }

        // Without a jumpUrl the app id is passed as a string to the detail route, with "0" if the
        // id is missing. The else branch is reached only when jumpUrl is non-empty, which requires
        // d.app to be non-null.
        if (TextUtils.isEmpty(d.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", (d.app?.id ?: 0).toString())
            ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
        } else {
            val bundle = Bundle()
            bundle.putString("appId", d.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, d.app?.jumpUrl, bundle)
        }
    }

    /**
     * Renders keyword chips into the FlowLayout through FlowKeywordAdapter.fill. The callback
     * receives a view, an index into keyWordList and whether the slot is an image.
     */
    private fun addKeyWord(keyWordList: List<AppKeywordsEntity>, flowKeyWord: FlowLayout) {
        val keywordSize = keyWordList.size
        val flowKeywordAdapter = FlowKeywordAdapter()//把关键字添加进工具类里面

        // Trims a reused FlowLayout to its first five children by removing from the end. With 8
        // children, indices 7, 6 and 5 are removed.
        if (flowKeyWord.childCount > 4) {
            for (i in flowKeyWord.childCount - 1 downTo 5) {
                flowKeyWord.removeViewAt(i)
            }
        }
        flowKeywordAdapter.fill(context, flowKeyWord, keywordSize, "android.widget.TextView") { v, i, isImage ->
            v?.let {
                if (isImage) {
                    FlowKeywordAdapter.loadKeyWord(keyWordList[i], it as TextView)
                } else {
                    // A keyword with an empty color uses the default hex color. The chosen color
                    // is applied both as the stroke and as the fill of the chip's
                    // GradientDrawable, with white centered text.
                    var color = if (TextUtils.isEmpty(keyWordList[i].color)) {
                        "#0089FF"
                    } else {
                        keyWordList[i].color
                    }
                    val word = keyWordList[i].word
                    // The keyword is trimmed of leading and trailing characters up to and
                    // including space; a null word becomes an empty string.
                    val trimmed = word?.trim { it <= ' ' } ?: ""
                    val textView = it as TextView
                    textView.text = trimmed
                    val background = textView.background
                    val gradientDrawable = background as GradientDrawable
                    // Color.parseColor throws on a malformed color string, and the catch leaves
                    // that chip's background and text color as they were.
                    try {
                        gradientDrawable.setStroke(2, Color.parseColor(color))
                        gradientDrawable.setColor(Color.parseColor(color))
                        textView.setTextColor(Color.parseColor("#FFFFFF"))
                        textView.gravity = Gravity.CENTER
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 下载按钮设置
     * @param parentLayout 下载按钮的外层布局
     */
    private fun downloadButton(downButton: BmDetailProgressNewButton?, textView: TextView?, d: AppInfoEntity, parentLayout: LinearLayout?, updateImg: ImageView?) {
        // Chooses the action area. A non-empty appQqGame takes priority. Otherwise an entry with
        // both an app and an androidPackage gets a download button, and everything else gets the
        // H5 play text.
        val appQqGame = d.appQqGame
        if (ObjectUtils.isNotEmpty(appQqGame)) {
            initQQMiniGame(parentLayout, downButton, d.app, appQqGame)
        } else if (d.app != null && d.androidPackage != null) {
            //下载
            parentLayout?.visibility = View.VISIBLE
            downButton?.visibility = View.VISIBLE
            textView?.visibility = View.GONE
            downButton?.setType("blue")


            // Copies package and app fields into a DownloadInfo, using 0 for any missing numeric
            // field, then converts it to the AppInfo that drives the button.
            val ii = DownloadInfo()
            ii.setListInfo(d.androidPackage)
            ii.appName = d.app?.name
            ii.masterName = d.app?.masterName
            ii.nameSuffix = d.app?.nameSuffix
            ii.icon = d.app?.icon
            ii.startMode = d.app?.startMode ?: 0
            ii.categoryId = d.app?.categoryId ?: 0
            ii.antiAddictionGameFlag = d.app?.antiAddictionGameFlag ?: 0
            // The sign is "4" when either speedMode or startMode equals AppConfig.acceleratedMode, and
            // "0" otherwise.
            val sgin = (if (d.app != null && d.app!!.speedMode == AppConfig.acceleratedMode) {
                "4"
            } else {
                if (d.app != null && d.app!!.startMode == AppConfig.acceleratedMode) {
                    "4"
                } else {
                    "0"
                }
            })
            ii.sign = sgin
            ii.secondPlay = d.app?.supportSecondPlay ?: 0
            ii.needNetwork = d.appDetail?.needNetwork ?: 0
            ii.overseasGame = d.appDetail?.needGoogleFramework ?: 0
            ii.frameworkSign = d.appDetail?.frameworkSign ?: 0
            ii.gameAgeAppropriate = d.app?.ageRating ?: 0

            val info: AppInfo = DownloadTaskHelper.toListAppInfo(ii)

            // AppLauncher.launch is called for every bind of a downloadable row, together with
            // whether NoOpHelper reports the package as enabled.
            AppLauncher.launch(
                context,
                info,
                NoOpHelper.instance.isEnabled(info.apppackagename)
            )
            // The update badge appears only when appstatus is 2 and the entry has a non-zero
            // modListId, the same pair of conditions that routes a click to showUpdateDialog.
            if (info.appstatus == 2 && info.modListId != 0L) {
                updateImg?.visibility = View.VISIBLE
            } else {
                updateImg?.visibility = View.GONE
            }
            downButton?.updateProgress(info.progress)
            downButton?.updateStatus(info)
            downButton?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    //判断是否安装
                    if (info.appstatus == 2) {
                        // If the package is neither installed nor enabled in NoOpHelper, appstatus
                        // is reset to 0 and a DownloadStatusEvent is posted so listeners redraw.
                        // The click then ends without starting a download.
                        val installed =
                            AppInstallChecker
                                .isInstalled(context, info.apppackagename)
                        val disabled =
                            NoOpHelper.instance.isEnabled(info.apppackagename)
                        if (!installed && !disabled) {
                            ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                            info.setAppstatus(0)
                            EventBus.getDefault()
                                .post(DownloadStatusEvent(info))
                            return
                        }
                        // 如果是MOD版
                        if (info.modListId != 0L) {
                            showUpdateDialog(info.apppackagename ?: "", info)
                            return
                        }
                    }
                    // The download starts only from the all-files-access callback. It receives
                    // this row's button and the entry's jumpUrl.
                    AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                        DownloadTaskHelper.reportAndStartDownload(
                            context,
                            info,
                            downButton,
                            d.jumpUrl
                        )
                    }, null)
                }
            })
        } else {
            //H5游戏
            parentLayout?.visibility = View.VISIBLE
            downButton?.visibility = View.GONE
            textView?.visibility = View.VISIBLE
            // Opens downloadUrl if present, otherwise playSwitchDownloadUrl. When neither is set,
            // or appPackageH5 is empty, the tap does nothing. A missing app id is sent as 0.
            textView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (!ObjectUtils.isEmpty(d.appPackageH5)) {
                        if (!TextUtils.isEmpty(d.appPackageH5?.downloadUrl)) {
                            PageJumpRouter.openWebViewAndNotify(context, d.appPackageH5?.downloadUrl, d.app?.id?.toLong() ?: 0L, "")
                        } else if (!TextUtils.isEmpty(d.appPackageH5?.playSwitchDownloadUrl)) {
                            PageJumpRouter.openWebViewAndNotify(context, d.appPackageH5?.playSwitchDownloadUrl, d.app?.id?.toLong() ?: 0L, "")
                        }
                    }
                }
            })
        }
        // 空点击事件
        parentLayout?.setOnClickListener { }
    }


    /**
     * 初始化QQ小游戏
     */
    private fun initQQMiniGame(parentLayout: LinearLayout?, downButton: BmDetailProgressNewButton?, app: AppEntity?, appQqGame: AppQqGameEntity?) {
        // Builds a minimal AppInfo holding only the QQ game's appId and appstatus 4, used solely
        // to set the button's appearance. The click hands app and appQqGame to QqGameLauncher.
        parentLayout?.visibility = View.VISIBLE
        val info = AppInfo().apply {
            this.appid = (appQqGame?.appId ?: 0L)
            this.appstatus = 4
        }
        downButton?.updateStatus(info)
        downButton?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QqGameLauncher.instance.launch(context, app, appQqGame)
            }
        })
    }

    /**
     * A state of -1 or an appstatus of 2 redraws the whole list. Other updates send a payload to
     * the stored position, but only when that index is below itemCount and the data entry there
     * has the same app id, so a row that now shows another app is not touched.
     */
    fun updateProgress(bmGame: AppInfo?) {
        if (bmGame != null && downloadMap.containsKey(bmGame.appid)) {
            val pos = downloadMap[bmGame.appid]
            pos?.let {
                if (bmGame.state == -1 || bmGame.appstatus == 2) {
                    notifyDataSetChanged()
                } else {
                    if (it < itemCount) {
                        data[it].app?.let { app ->
                            if (bmGame.appid == app.id.toLong()) {
                                notifyItemChanged(it, bmGame)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 刷新指定位置的item
     */
    fun showException(appInfo: AppInfo?) {
        // The stored position includes the header count, so it is reduced by headerLayoutCount
        // before indexing data.
        if (appInfo != null && downloadMap.containsKey(appInfo.appid)) {
            // The containsKey check above means the fallback position 0 is not reached here; the row
            // is redrawn only while it still holds that app.
            val pos = downloadMap[appInfo.appid] ?: 0
            if (data.getOrNull(pos - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(pos, appInfo)
            }
        }
    }

    /**
     * Reads the per-package flag stored under "mod_upload_" plus the package name; the dialog's
     * checkbox sets it.
     */
    private fun ignoreModUpload(packageName: String): Boolean {
        return KvStore.getBoolean("mod_upload_$packageName")
    }

    /**
     * When the reminder is switched off for this package, the download starts after the access
     * request without asking. Otherwise the dialog is shown, and both of its buttons lead to
     * reportAndStartDownload with no button and no jumpUrl.
     */
    private fun showUpdateDialog(packageName: String, listAppEntity: AppInfo) {
        if (ignoreModUpload(packageName)) {
            AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                DownloadTaskHelper.reportAndStartDownload(
                    context, listAppEntity, null, null
                )
            }, null)
            return
        }
        val dialog: TwoButtonDialog = TwoButtonDialog.create(context, 1, false)
        dialog.setCancel(
            HtmlCompat.fromHtml(
                "启动游戏<br/>" + "<font color=\"#909090\"><small><small>（本次不更新）</small></small></font>", 0
            )
        ).setConfirm("立即更新").setContent("检测到游戏有更新，是否立即更新？").setTitleText("游戏更新提醒")
            .setCheckStr("忽略该游戏更新提醒（游戏启动时不再提醒）").show()
        // The callback is attached after show(). A checked box stores the ignore flag before
        // either branch runs, so later clicks on this package skip the dialog.
        dialog.withClickCallback { d: TwoButtonDialog?, i: Int ->
            if (d != null && d.isChecked) {
                KvStore.putValue("mod_upload_$packageName", true)
            }
            if (i == 3) {
                // For button 3, the cached AppInfo is first updated with state 7 and appstatus 0
                // and then removed from AppInfoCache, before the download is requested.
                listAppEntity.state = 7
                listAppEntity.appstatus = 0
                AppInfoCache.updateAppInfo(listAppEntity)
                AppInfoCache.remove(listAppEntity)
                AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                    DownloadTaskHelper.reportAndStartDownload(
                        context, listAppEntity, null, null
                    )
                }, null)
            } else {
                AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                    DownloadTaskHelper.reportAndStartDownload(
                        context, listAppEntity, null, null
                    )
                }, null)
            }
        }
    }
}
