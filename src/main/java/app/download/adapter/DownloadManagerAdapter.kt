/*
 * Backs a list of download tasks, building one BmDownloadItem per app and keeping it in a map
 * keyed by app id, so progress and restart updates can reach a single row without rebinding the
 * whole list. getView binds each row's title, progress bar, spacer and click listeners. The
 * listeners route to the delete, redownload, uninstall, range-clear and icon-jump handlers.
 * Deletes pass through a confirmation dialog and then through BMDownloadService. Redownloads check
 * network readiness, Wi-Fi and the Wi-Fi-only setting before resetting the task and handing it to
 * InstallDispatcher. The adapter never reloads data itself; after each change it calls
 * RefreshCallback so the owner can supply new lists through setLists.
 */
package app.download.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.manager.InstallDispatcher
import app.download.okhttp.NetworkUtils
import app.download.okhttp.PrefUtils
import app.download.okhttp.SettingsPrefs
import app.download.view.BmDownloadItem
import app.event.AppDeleteEvent
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.lidroid.xutils.exception.DbException
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.LinkedList

class DownloadManagerAdapter @JvmOverloads constructor(
    private val context: Context?,
    private var lists: LinkedList<AppInfo>? = null
) : BaseAdapter() {


    /**
     * Row positions that get a clear button; the position at index k of this list uses labels[k],
     * so the two must stay parallel.
     */
    private var keyPositions: List<Int>? = null
    private var labels: Array<String>? = null
    /**
     * Item views cached by app id and reused in place of convertView, so a row keeps its view
     * across rebinds; only setLists clears it. Two tasks with the same appid would share one view.
     */
    private val views = HashMap<Long, BmDownloadItem>()
    /**
     * Set by the owner and invoked after every delete, uninstall, range clear and redownload so
     * the owner can reload the data.
     */
    var callback: RefreshCallback? = null

    /**
     * Ids are positions, not app ids, so they shift when rows are removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getCount(): Int {
        return lists?.size ?: 0
    }

    override fun getItem(i: Int): Any? {
        return lists?.get(i)
    }

    /**
     * Returns the adapter's own list object, the same one getView reads.
     */
    fun getLists(): List<AppInfo>? {
        return lists
    }

    /**
     * convertView is ignored: the row comes from the views map or is created and stored there, and
     * every listener is rebound on each call. A null info (no list) still yields a fresh item that
     * is not cached.
     */
    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val info = if (lists != null) lists!!.get(i) else null
        var view: BmDownloadItem? = if (info == null) null else views.get(info.appid)
        if (view == null) {
            view = BmDownloadItem(this.context)
            if (info != null) {
                views.put(info.appid, view)
            }
        }
        view.setIcon(info?.icon)
        //  更新版本显示
        if (TextUtils.equals("1", info?.sign)) {
            view.setTitle("(变速版)" + info?.appname)
        } else if (TextUtils.equals("3", info?.sign)) {
            view.setTitle("(脚本版)" + info?.appname)
        } else {
            view.setTitle(info?.appname)
        }

        if (info != null) {
            view.setRate(info)
        }
        if (keyPositions != null) {
            if (keyPositions!!.contains(i)) {
                // Falls back to an empty label only when labels is null; the index is i's position
                // in keyPositions, e.g. keyPositions [0, 4] with i = 4 reads labels[1].
                val label = labels?.get(keyPositions!!.indexOf(i)) ?: ""
                view.setClearButton(label, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Clears from the last row back up to this row: with 10 rows and i = 6
                        // that is rows 9, 8, 7, 6. Without a list the upper bound is -1, so
                        // nothing is removed.
                        deleteRange(if (lists != null) lists!!.size - 1 else -1, i)
                    }
                })
            }
        }
        view.setButtonListener(info)
        view.setButtonDeleteListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onDeleteClick(info, view)
            }
        })
        view.setIconListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onIconClick(info, view)
            }
        })
        view.setRedownloadListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onRedownloadClick(info, view)
            }
        })
        // appstatus 2 forces a full bar whatever progress holds.
        if (info != null && info!!.appstatus === 2) {
            view.setProgressBar(100)
        } else if (info != null) {
            view.setProgressBar(info!!.progress)
        }
        view.setUninstallListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onUninstallClick(info, view)
            }
        })
        // The spacer view may be null, so it is only touched through safe calls.
        val viewHegit = view.getViewHeight()
        // The spacer below the item is only shown for the last item of a long list
        var isLastItem = lists?.indexOf(info) ?: -1 == (lists?.size?.minus(1) ?: -1)
        // With 6 rows only row 5 shows the spacer; with 5 rows or fewer no row does.
        if (isLastItem && (lists?.size ?: 0) > 5) {
            viewHegit?.visibility = View.VISIBLE
        } else {
            viewHegit?.visibility = View.GONE
        }
        return view
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    /**
     * The target page always comes from PrefUtils.getJumpUrl for the package name; only the appId
     * placed in the bundle varies.
     */
    private fun onIconClick(info: AppInfo?, view: View) {
        val packageName = info?.apppackagename ?: ""
        val url = PrefUtils.getJumpUrl(packageName, "")
        val bundle = Bundle()
        // For state 5 with a nonzero modListId, modDetailsId is sent when it is nonzero, otherwise
        // appid; every other case sends appid.
        if (info != null && info!!.state == 5 && info!!.modListId != 0L) {
            if (info!!.modDetailsId != 0L) {
                bundle.putString("appId", info!!.modDetailsId.toString() + "")
                PageJumpRouter.jumpByUrl(context, url, bundle)
            } else {
                bundle.putString("appId", info!!.appid.toString() + "")
                PageJumpRouter.jumpByUrl(context, url, bundle)
            }
        } else {
            bundle.putString("appId", info?.appid.toString() + "")
            PageJumpRouter.jumpByUrl(context, url, bundle)
        }
    }

    private fun onRedownloadClick(info: AppInfo?, view: View) {
        if (info != null) {
            redownload(info!!)
        }
    }

    private fun onDeleteClick(info: AppInfo?, view: View) {
        if (info != null) {
            delete(info!!)
        }
    }

    /**
     * Removes the cached record only when the cache holds the app id, but refreshes in every case.
     */
    private fun onUninstallClick(info: AppInfo?, view: View) {
        if (info != null && AppInfoCache.contains(info!!.appid)) {
            AppInfoCache.remove(info!!)
        }
        callback?.onRefresh()
    }

    private fun redownload(info: AppInfo) {
        redownloadApp(info)
    }

    /**
     * Does nothing without a context. Only button 3 of the confirmation acts; any other button
     * leaves the task untouched.
     */
    private fun delete(info: AppInfo) {
        if (this.context != null) {
            DialogHelper.showWarm(
                this.context!!, "删除任务将同时删除已下载的本地文件,确定删除？",
                object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(
                        dialog: CommonDialog?,
                        button: Int
                    ) {
                        if (button == 3) {
                            TalkingDataBuilder.onEventWithParam(
                                context, "下载管理器_删除", info.appname ?: ""
                            )
                            removeTask(info)
                            callback?.onRefresh()
                            // State and progress are reset on this info object after the task is
                            // removed and before AppDeleteEvent is posted, so listeners receive it
                            // as deleted (-1, progress 0). The context must be a
                            // DownloadManagerActivity, because it is cast to one to refresh its
                            // update fragment.
                            info.state = -1
                            info.progress = 0
                            EventBus.getDefault().post(AppDeleteEvent(info))
                            (context as DownloadManagerActivity).refreshUpdateFragment()
                        }
                    }
                }).show()
        }
    }


    /**
     * Clears the view cache so views built for the old list are not reused. keyPositions and
     * labels must be parallel. It does not call notifyDataSetChanged itself.
     */
    fun setLists(
        lists: LinkedList<AppInfo>?, keyPositions: List<Int>?,
        labels: Array<String>
    ) {
        views.clear()
        this.lists = lists
        this.keyPositions = keyPositions
        this.labels = labels
    }

    /**
     * Updates only a row whose view has already been built; otherwise the change appears at the
     * next getView.
     */
    fun updateProgress(info: AppInfo) {
        val view = views.get(info.appid)
        if (view != null) {
            view.refresh(info)
        }
    }

    /**
     * Removes tasks from max_index down to min_index inclusive, then refreshes even when the range
     * is empty.
     */
    private fun deleteRange(max_index: Int, min_index: Int) {
        if (lists != null && min_index <= max_index) {
            var i = max_index
            while (i >= min_index) {
                removeTask(lists!!.get(i) as AppInfo)
                i--
            }
        }
        callback?.onRefresh()
    }

    /**
     * Falls back to a full refresh when the row has no cached view.
     */
    fun restartDownload(info: AppInfo) {
        val view = views.get(info.appid)
        if (view != null) {
            view.restart(info)
        } else {
            callback?.onRefresh()
        }
    }


    /**
     * The analytics event is logged only with a context, but the network checks run either way.
     */
    private fun redownloadApp(info: AppInfo) {
        if (context != null) {
            TalkingDataBuilder.onEventWithParam(context, "下载管理器_重新下载", info.appname ?: "")
        }
        if (NetworkUtils.NetworkStatus.isNetworkReady()) {
            if (checkWifi(context)) {
                // Tasks in states 5, 4, 3, -1 or 8 are restarted; any other state only gets
                // delSucceed set and saved, with no dispatch.
                if (info.state === 5 || info.state === 4 || info.state === 3 ||
                    info.state === -1
                    || info.state === 8
                ) {
                    AppInfoCache.save(info)
                    restartShow(info)
                } else {
                    info.delSucceed = true
                    AppInfoCache.save(info)
                }
            } else {
                // On an active network other than Wi-Fi, the user must confirm in a dialog before
                // anything restarts.
                checkNetworkAndDownload(info)
            }
        } else {
            ToastHelper.showToast(context, "网络还没准备好，请先连接网络")
        }
    }

    /**
     * Without a context nothing happens. In both dialogs, button 2 clears isRestartDownload and
     * is4GDownload, and button 3 restarts under the same state rule as redownloadApp.
     */
    private fun checkNetworkAndDownload(info: AppInfo) {
        if (context != null) {
            // When the Wi-Fi-only setting is on, confirming also turns that setting off before the
            // task restarts.
            if (SettingsPrefs.isDownloadWifi(context)) {
                DialogHelper.showWarm(
                    context, "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?",
                    object : CommonDialog.DialogClickListener {
                        override fun onDialogClick(
                            dialog: CommonDialog?,
                            button: Int
                        ) {
                            when (button) {
                                2 -> {
                                    info.isRestartDownload = false
                                    info.is4GDownload = false
                                }
                                3 -> {
                                    TalkingDataBuilder.onEventWithParam(
                                        context, "下载管理器_4G网络重新下载",
                                        info.appname ?: ""
                                    )
                                    SettingsPrefs.setDownloadWifi(context, false)
                                    info.isRestartDownload = true
                                    if (info.state === 5 || info.state === 4 || info.state === 3 ||
                                        info.state === -1
                                        || info.state === 8
                                    ) {
                                        AppInfoCache.save(info)
                                        // is4GDownload is set after AppInfoCache.save and before
                                        // restartShow.
                                        info.is4GDownload = true
                                        restartShow(info)
                                    } else {
                                        info.delSucceed = true
                                        AppInfoCache.save(info)
                                    }
                                }
                            }
                        }
                    }).show()
            } else {
                // With the Wi-Fi-only setting off, the dialog only warns about mobile data and
                // leaves the setting as it is.
                DialogHelper.showWarmDialog(
                    context, "检测到当前处于移动网络,继续下载将消耗流量,是否继续?",
                    "等待WLAN", "继续",
                    object : CommonDialog.DialogClickListener {
                        override fun onDialogClick(
                            dialog: CommonDialog?,
                            button: Int
                        ) {
                            when (button) {
                                2 -> {
                                    info.isRestartDownload = false
                                    info.is4GDownload = false
                                }
                                3 -> {
                                    TalkingDataBuilder.onEventWithParam(
                                        context, "下载管理器_4G网络重新下载",
                                        info.appname ?: ""
                                    )
                                    info.isRestartDownload = true
                                    if (info.state === 5 || info.state === 4 || info.state === 3 ||
                                        info.state === -1
                                        || info.state === 8
                                    ) {
                                        AppInfoCache.save(info)
                                        info.is4GDownload = true
                                        restartShow(info)
                                    } else {
                                        info.delSucceed = true
                                        AppInfoCache.save(info)
                                    }
                                }
                            }
                        }
                    }).show()
            }
        }
    }

    fun restartShow(appInfo: AppInfo?) {
        // appstatus is reset to 0 on the stored record (or on appInfo when none is stored) before
        // dispatch. A null appInfo is dispatched as null, which does nothing.
        val refreshed = appInfo?.let { AppInfoCache.refreshAppInfo(it) }
        if (refreshed != null) {
            refreshed.appstatus = 0
        }
        InstallDispatcher.getInstance().dispatch(context, refreshed, true)

        // Refreshes even when appInfo was null and nothing was dispatched.
        callback?.onRefresh()
    }

    /** Stops the task and removes its record and downloaded file. */
    private fun removeTask(info: AppInfo) {
        try {
            BMDownloadService.getDownloadManager(context).removeTask(info)
        } catch (e: DbException) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by the owner; the adapter calls it after a change instead of editing its own
     * list.
     */
    interface RefreshCallback {
        fun onRefresh()
    }

    companion object {
        /**
         * Throws if context is null; redownloadApp calls it only after isNetworkReady. Returns
         * true only when an active network exists and is of type Wi-Fi, so having no active
         * network counts as not Wi-Fi.
         */
        private fun checkWifi(context: Context?): Boolean {
            val connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            return info != null && info.type == ConnectivityManager.TYPE_WIFI
        }
    }

}
