/*
 * Binds each AppInfoEntity of a paged appointment list into a row with icon, names, keyword
 * labels, an online time and an action button, and opens a detail page when the row is tapped. The
 * action area takes one of three forms: a live download button with a cancel button beside it, a
 * reservation button that hands clicks to reserveCallBack, or nothing. convert stores each bound
 * app id with its adapter position in downloadMap. External download callbacks then call
 * onDownloadStateChanged or notifyItemOfInfo, which use that position to trigger either a full
 * rebind or a payload rebind through the payload convert overload. A download click refreshes the
 * status, checks whether the app was uninstalled and requests all-files access before tracking and
 * starting the download.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import app.core.base.config.AppConfig
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * 我的预约适配器
 */
class MyAppointmentAdapter :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_my_appointment), LoadMoreModule {

    /**
     * Prefix for TalkingData event names, so the download click event becomes "我的预约_点击下载" and the
     * detail event "我的预约_进应用详情".
     */
    private var tdTitle: String? = "我的预约"

    /**
     * Assigned by the host. It is invoked with the app id as text, the app name, the entity's
     * subscription and the item position, from both the reservation button and the cancel button
     * shown beside a live download button.
     */
    var reserveCallBack: ((id: String, gameName: String?, bean: NewAppSubscription?, position: Int)->Unit)? = null

    /**
     * Maps an app id to the adapter position of its row, header views included, so download
     * callbacks keyed by AppInfo.appid can refresh a single row. Entries exist only for rows that
     * have been bound, and a rebind overwrites them.
     */
    private val downloadMap = ConcurrentHashMap<Long, Int>()

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into the shorter "MM月dd日 HH:mm" form, dropping the year
     * and seconds. Any failure, including null input, yields an empty string, so the row shows
     * only the "上线时间：" prefix.
     */
    private fun dateFormat(dateStr: String?): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val d = sdf.parse(dateStr)
            val displayFormat = SimpleDateFormat("MM月dd日 HH:mm")
            val time = displayFormat.format(d)
            time
        } catch (e: Exception) {
            ""
        }
    }


    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // The stored value is the data index plus headerLayoutCount, because RecyclerView
        // positions count headers. For example, data index 3 with one header is stored as 4.
        val position = data.indexOf(item)
        if (position < data.size) {
            val newPosition = data[position]
            newPosition.appVo?.let {
                downloadMap[it.id.toLong()] = position + headerLayoutCount
            }
        }

      val appEntity =  item.appVo
        holder.getViewOrNull<BmRoundCardImageView>(R.id.item_app_icon)?.let {
            it.setIconImage(appEntity?.icon)
        }

        holder.setText(R.id.item_app_name,appEntity?.masterName)
        holder.setText(R.id.item_app_label, appEntity?.nameSuffix)

        // The keyword row appears only when the list is non-empty; setKeyWords then decides
        // whether each label is shown.
        if (ObjectUtils.isNotEmpty( item.appKeywords)){
            holder.setGone(R.id.ll_item_app_keywords,false)
            setKeyWords(holder.getViewOrNull(R.id.ll_item_app_keywords), item.appKeywords)
        }else{
            holder.setGone(R.id.ll_item_app_keywords,true)
        }

        val newAppSubscription = item.newAppSubscription
        // subscriptionEndTime takes priority over appOnline.createTime. If neither is present, the
        // text is cleared.
        if (newAppSubscription != null && !TextUtils.isEmpty(newAppSubscription.subscriptionEndTime)) {
            holder.setText(R.id.item_uptime, "上线时间：" +  dateFormat(newAppSubscription.subscriptionEndTime))
        } else {
            val appOnline = item.appOnline
            if (appOnline != null && !TextUtils.isEmpty(appOnline.createTime)) {
                holder.setText(R.id.item_uptime,"上线时间：" +  dateFormat(appOnline.createTime))
            } else {
                holder.setText(R.id.item_uptime, "")
            }
        }

        //下载按钮逻辑
        downloadLayout(
            holder,
            holder.getViewOrNull(R.id.item_down),
            item,
            holder.getViewOrNull(R.id.item_download_layout)
        )

        // 点击跳转进入详情
        holder.getViewOrNull<ConstraintLayout>(R.id.root_container)?.setOnClickListener {
            gotoDetailActivity(item)
        }
    }


    /**
     * 处理关键词
     */
    private fun setKeyWords(
        llKeyWords: LinearLayoutCompat?,
        keyWords: MutableList<AppKeywordsEntity?>?
    ) {
        // A null list counts as zero keywords, which hides every label.
        val length = keyWords?.size ?: 0
        llKeyWords?.let {
            for (i in 0 until it.childCount) {
                // Every child of the keyword container is cast to TextView, and keyword i goes to
                // child i. Keywords beyond the child count are dropped. With three labels and
                // keywords ["a", ""], the first shows "a" and the other two are gone.
                val tv = it.getChildAt(i) as TextView
                //设置可见
                if (i < length) {
                    tv.visibility = View.VISIBLE
                    val word = keyWords?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        tv.text = word
                    }else{
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
            }
        }
    }

    //游戏按钮
    private fun downloadLayout(helper: BaseViewHolder?,
                               btGame: BmDetailProgressNewButton?,
                               appEntity: AppInfoEntity,
                               itemDownloadLayout: LinearLayout?){
        // This is true only when subscriptionDownloadStatus converts to 1; a null status gives
        // false.
        val subscriptionStatus = appEntity.subscriptionDownloadStatus?.toInt() == 1

        val bt_cancel: AppCompatTextView? =  helper?.getViewOrNull(R.id.item_cancel)

        // Branch order matters. An entry with appVo, a package and status 1 goes straight to
        // download even if it also carries a subscription.
        when {
            //直接下载游戏
            appEntity.appVo != null && appEntity.androidPackage != null && subscriptionStatus -> {
                itemDownloadLayout?.visibility = View.VISIBLE
                downloadGame(appEntity, btGame, helper, bt_cancel)
            }

            //有预约信息就展示预约按钮
            appEntity.newAppSubscription != null -> {
                // Cancel starts hidden here, but downloadButton may hand off to downloadGame,
                // which sets it again.
                bt_cancel?.visibility = View.INVISIBLE
                itemDownloadLayout?.visibility = View.VISIBLE
                downloadButton(btGame, appEntity, helper, bt_cancel)
            }
            //既无可下载游戏也无预约信息时隐藏
            else -> {
                bt_cancel?.visibility = View.INVISIBLE
                itemDownloadLayout?.visibility = View.INVISIBLE
            }
        }

        //占位点击，啥也不做
        itemDownloadLayout?.setOnClickListener { }
    }

    //直接下载按钮
    private fun downloadGame(
        d: AppInfoEntity, btGame: BmDetailProgressNewButton?, helper: BaseViewHolder?,
        bt_cancel: AppCompatTextView?,
    ) {
        // Builds a DownloadInfo from the entity. DownloadTaskHelper.toListAppInfo converts it into
        // the AppInfo that the button and launcher read, once at bind time and again on each
        // click.
        val info = DownloadInfo()
        d.let {
            info.listInfo = it.androidPackage
            info.appName = d.appVo?.name
            info.masterName = it.appVo?.masterName
            info.nameSuffix = it.appVo?.nameSuffix
            info.icon = d.appVo?.icon
            // startMode comes from appVo only when either config flag is on and appVo exists;
            // otherwise it is 0.
            info.startMode = if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) && (d.appVo != null)) {
                d.appVo!!.startMode
            } else {
                0
            }
            info.categoryId = it.appVo?.categoryId ?: 0
            info.antiAddictionGameFlag = it.appVo?.antiAddictionGameFlag ?: 0
            // The sign is "4" when either speedMode or startMode equals AppConfig.acceleratedMode,
            // and "0" otherwise.
            info.sign = if ((d.appVo != null && d.appVo!!.speedMode == AppConfig.acceleratedMode) ||
                (d.appVo != null && d.appVo!!.startMode == AppConfig.acceleratedMode)
            ) {
                "4"
            } else {
                "0"
            }
            info.secondPlay = it.appVo?.supportSecondPlay ?: 0
            info.frameworkSign = it.appDetail?.frameworkSign ?: 0
            info.gameAgeAppropriate = it.app?.ageRating ?: 0
        }

        val listInfo = DownloadTaskHelper.toListAppInfo(info)

        if (AppConfig.gameListSourceEnabled) {
            listInfo.downLoadSourceFlag = "gameListPage"
        }
        // listInfo passes through AppLauncher.refreshStatus, together with NoOpHelper's enabled
        // flag, before the button reads its progress and status from it.
        AppLauncher.refreshStatus(
            context,
            listInfo,
            NoOpHelper.instance.isEnabled(listInfo.apppackagename)
        )

        btGame?.setType("blue")
        btGame?.updateProgress(listInfo.progress)
        btGame?.updateStatus(listInfo)

        // convert always passes a holder, so the listeners and the cancel wiring below are set on
        // every bind.
        if (helper != null) {
            btGame?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The AppInfo is rebuilt at click time instead of reusing the bind-time
                    // listInfo, so the check below sees the status current at the click.
                    val data = DownloadTaskHelper.toListAppInfo(info)
                    if (AppConfig.gameListSourceEnabled) {
                        data.downLoadSourceFlag = "gameListPage"
                    }
                    AppLauncher.refreshStatus(
                        context, data, NoOpHelper.instance.isEnabled(data.apppackagename)
                    )

                    //检查应用是否已被卸载，是则重置为未下载
                    if (data.appstatus == 2) {
                        val isInstalled =
                            AppInstallChecker.isInstalled(context, data.apppackagename)
                        val isEnabled =
                            NoOpHelper.instance.isEnabled(data.apppackagename)
                        val isSupport =
                            NoOpHelper.instance.isSupported(data.apppackagename)
                        // The status is reset only when the package is not installed and
                        // NoOpHelper reports it neither enabled nor supported. The event posted
                        // with appstatus 0 lets listeners repaint, and the return skips the
                        // permission request and the download.
                        if (!isInstalled && !isEnabled && !isSupport) {
                            ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                            data.appstatus = 0
                            EventBus.getDefault()
                                .post(DownloadStatusEvent(data))
                            return
                        }
                    }
                    //申请全文件读取权限
                    AllFilesAccessUtils.instance.requestAllFilesAccess(context, { trackAndDownload(d, data, btGame) }, null)
                }
            })

            //按下载状态决定是否展示取消按钮
            if ((listInfo.appstatus == 2
                        && (listInfo.state == -1 || listInfo.state == 5))
                || (listInfo.appstatus == 0 && listInfo.state == 5)
            ) {
                // Cancel is hidden for appstatus 2 with state -1 or 5, and for appstatus 0 with
                // state 5; every other combination shows it.
                bt_cancel?.visibility = View.INVISIBLE
            } else {
                bt_cancel?.visibility = View.VISIBLE
            }

            bt_cancel?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The id falls back to "0" when appVo or its id is missing.
                    reserveCallBack?.invoke(
                        d.appVo?.id?.toString() ?: "0",
                        d.appVo?.name,
                        d.newAppSubscription,
                        getItemPosition(d)
                    )
                }
            })
        }
    }


    //预约按钮
    private fun downloadButton(
        btGame: BmDetailProgressNewButton?, e: AppInfoEntity,
        helper: BaseViewHolder?, bt_cancel: AppCompatTextView?
    ) {
        val sb = e.newAppSubscription

        // A reservation time that has passed switches the row to the download path. A null or
        // empty time makes checkDownloadTime return false, so the reservation button stays.
        if (checkDownloadTime(sb?.subscriptionDownloadTime)) {
            downloadGame(e, btGame, helper, bt_cancel)
            //直接走下载逻辑
        } else {
            //走预约逻辑
            val d = AppInfo().apply {
                this.appid = e.appVo?.id?.toLong() ?: 0
                this.appname = e.appVo?.name
                // Status 6 only renders the reservation state on the button. This AppInfo is never
                // handed to the download helper.
                this.appstatus = 6
            }
            btGame?.updateStatus(d)
            btGame?.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    //回调预约操作
                    reserveCallBack?.invoke(
                        d.appid.toString(),
                        d.appname,
                        e.newAppSubscription,
                        getItemPosition(e)
                    )
                }
            })
        }
    }

    /**
     * 点击下载埋点并开始下载
     */
    private fun trackAndDownload(
        entity: AppInfoEntity,
        info: AppInfo,
        btGame: BmDetailProgressNewButton?
    ) {
        // A missing app name still fires the event, with an empty parameter.
        TalkingDataBuilder.onEventWithParam(
            context, "$tdTitle" + "_点击下载", entity.appVo?.name ?: ""
        )
        DownloadTaskHelper.reportAndStartDownload(
            context, info, btGame, entity.jumpUrl
        )
    }

    /**
     * 跳转详情
     */
    private fun gotoDetailActivity(entity: AppInfoEntity?) {
        entity?.appVo?.name?.let {
         TalkingDataBuilder.onEventWithParam(
             context, "$tdTitle" + "_进应用详情", it
         )

        }

        // Without a jumpUrl, the built-in detail activity opens. With one, PageJumpRouter receives
        // the same appId and isShareApp values as a bundle.
        if (TextUtils.isEmpty(entity?.appVo?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", entity?.appVo?.id.toString())
            if (ObjectUtils.isNotEmpty(entity?.biuApp)) {
                intent.putExtra("isShareApp", true)
            }
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", entity?.appVo?.id.toString())
            if (ObjectUtils.isNotEmpty(entity?.biuApp)) {
                bundle.putBoolean("isShareApp", true)
            }
            PageJumpRouter.jumpByUrl(context, entity?.appVo?.jumpUrl, bundle)
        }
    }


    /**
     * Handles rebinds triggered by notifyItemChanged(index, appInfo). Only the last payload is
     * used, so when several updates are merged the latest status wins. Only the button and cancel
     * visibility change; the texts and keywords stay as they are.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        if (payloads.isNotEmpty()) {
            val info = payloads.last()

            if (info is AppInfo) {
                holder.getViewOrNull<BmDetailProgressNewButton>(R.id.item_down)?.let {
                    it.updateProgress(info.progress)
                    it.updateStatus(info)
                }

                val viewOrNull = holder.getViewOrNull<AppCompatTextView>(R.id.item_cancel)
                // Here the rule depends only on state: 3 shows cancel and 5 hides it, whatever
                // appstatus is.
                if (info.state < 5) {
                    viewOrNull?.visibility = View.VISIBLE
                } else {
                    viewOrNull?.visibility = View.INVISIBLE
                }
            }
        }
    }

    // 下载状态改变
    fun onDownloadStateChanged(info: AppInfo?) {
        info?.let { appInfo ->
            if (!downloadMap.containsKey(appInfo.appid)) return
            val index = downloadMap[appInfo.appid]

            // State -1 or appstatus 2 rebuilds every row through the full convert, which re-runs
            // the branch choice and the bind-time cancel rule. Any other change repaints only the
            // one row with the AppInfo as payload.
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                this.notifyDataSetChanged()
            } else if (index != null) {
                this.notifyItemChanged(index, appInfo)
            }
        }


    }

    // 下载进度改变，刷新对应条目
    fun notifyItemOfInfo(info: AppInfo?) {
        info?.let {
            if (!downloadMap.containsKey(it.appid)) return
            // Progress updates always go through the payload path and never trigger a full
            // refresh.
            val index = downloadMap[it.appid] ?: 0
            this.notifyItemChanged(index, it)
        }

    }

    /**
     * 对比两个时间大小
     * @param downloadTimeStr 预约游戏下载时间
     */
    private fun checkDownloadTime(downloadTimeStr: String?): Boolean {
        // Null or empty input keeps false, which leaves the row in the reservation state.
        var flag = false
        if (!TextUtils.isEmpty(downloadTimeStr)) {
            // Both sides at whole seconds, as the download time is given: true once it has passed.
            val dateFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val downloadDate = dateFormater.parse(downloadTimeStr!!)
            // For example, a download time of 10:00:00 checked at 10:00:00.700 compares equal
            // after truncation, so the result stays false until 10:00:01.
            val nowDate = dateFormater.parse(dateFormater.format(Date()))
            flag = downloadDate != null && nowDate != null && downloadDate.before(nowDate)
        }
        return flag
    }

}
