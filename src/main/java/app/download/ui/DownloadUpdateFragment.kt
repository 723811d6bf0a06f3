/*
 * Shows the apps that have an update record, lets the user start an update for one of them, and
 * lets them ignore one update or all of them. The list comes from a getter that reads the shared
 * app cache and filters it, but also rewrites or removes cache entries, so each refresh can change
 * the cache as well as the screen. Views and click handlers are set up once in lazyInit. After
 * that, refreshAdapter rebuilds the list on uninstall events, on progress callbacks with appstatus
 * 2 and after a confirmed ignore dialog. The isUpdate flag blocks further action clicks from the
 * moment a download is started until the next progress or exception callback clears it.
 */
package app.download.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import permission.AllFilesAccessUtils
import noop.NoOpHelper
import app.util.KvStore
import app.util.TalkingDataBuilder
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.event.AppDeleteEvent
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import app.download.adapter.DownloadUpdateAdapter
import app.download.util.AppInstallChecker
import app.download.util.AppStatusHelper
import app.download.util.DownloadPaths
import app.download.util.DownloadTaskHelper
import com.torvenix.downloadframework.R
import app.databinding2.FragmentDownloadUpdateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.ConcurrentHashMap

class DownloadUpdateFragment : BaseObserverLazyFragment<FragmentDownloadUpdateBinding>() {

    /**
     * Created in initView, so it stays null until lazyInit runs; refreshAdapter only touches the
     * list and empty view once it is set.
     */
    private var adapter: DownloadUpdateAdapter? = null
    var emptyView: View? = null
    /**
     * Current filtered list, read by the item-click handler and the ignore-all dialog; initView
     * hands the adapter a copy made with toMutableList.
     */
    var mapValuesList: List<AppInfo>? = null
    /**
     * Set true just before a download starts in update, and cleared by updateProgress or
     * handleExcption; while it is true, action-button taps are ignored.
     */
    private var isUpdate = false

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): DownloadUpdateFragment {
            return DownloadUpdateFragment().apply { arguments = args }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_download_update
    }

    override fun lazyInit() {
        initView()
    }

    fun initView() {
        emptyView = rootView?.findViewById(R.id.id_emptyView)
        val textView = emptyView?.findViewById<TextView>(R.id.download_text)
        textView?.text = "全部应用均为最新版本"
        mapValuesList = downloadDataList
        if (mapValuesList == null) {
            mapValuesList = ArrayList()
        }
        // Reports the count to the host's badge; the cast requires the host to be a
        // DownloadManagerActivity or null, and null skips the call.
        mapValuesList?.let {
            (activity as DownloadManagerActivity?)?.updateUpdateBadge(it.size)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        adapter = DownloadUpdateAdapter(mapValuesList?.toMutableList())
        // Only these two child views report through the child-click listener below.
        adapter?.addChildClickViewIds(R.id.item_download_list_action, R.id.item_download_opration)
        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding?.recyclerView?.adapter = adapter
        emptyView?.visibility = if (mapValuesList?.isEmpty() == true) View.VISIBLE else View.GONE

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position >= adapter.data.size) return@setOnItemChildClickListener
            val item = adapter.data[position]
            if (item !is AppInfo) return@setOnItemChildClickListener
            when (view.id) {
                R.id.item_download_list_action -> {
                    // A download is already being started, or the item's state is 2; in either
                    // case the tap does nothing.
                    if (isUpdate) return@setOnItemChildClickListener
                    if (item.state == 2) return@setOnItemChildClickListener
                    when (item.state) {
                        7 -> {
                            if (item.modListId == 1L) {
                                update(item)
                            } else {
                                update(item)
                            }
                        }
                        else -> {
                            update(item)
                        }
                    }
                }
                R.id.item_download_opration -> {
                    // Opens the confirm dialog for this single item only.
                    ignoreShow(item, false)
                }
            }
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
            val list = mapValuesList ?: return@setOnItemClickListener
            if (list.isEmpty()) return@setOnItemClickListener
            val appInfo = list[position]
            // Only state-7 items react: the tap logs an event and flips isIgnoreUpdate together
            // with the visibility of the row's ignore button, so a second tap hides it again.
            if (appInfo.state == 7) {
                val activity = activity
                if (activity != null) {
                    TalkingDataBuilder.onEventWithParam(activity, "下载管理器_被点击应用更新", appInfo.appname ?: "")
                }
                val opView = view.findViewById<View>(R.id.item_download_opration)
                if (appInfo.isIgnoreUpdate) {
                    opView.visibility = View.GONE
                    appInfo.isIgnoreUpdate = false
                } else {
                    opView.visibility = View.VISIBLE
                    appInfo.isIgnoreUpdate = true
                }
            }
        }

        binding?.button?.setOnClickListener {
            // Ignore-all needs at least one item; the button itself is only visible with two or
            // more.
            if (ObjectUtils.isEmpty(mapValuesList)) return@setOnClickListener
            ignoreShow(null, true)
        }
    }

    /**
     * Rebuilt from the cache on each read: it sorts by state, skips three fixed package names and
     * keeps only modListId 1, 2 or 3. It keeps an entry only if its package is installed or
     * NoOpHelper has it enabled; any other entry is removed from the cache.
     */
    private val downloadDataList: List<AppInfo>
        private get() {
            val mapValues = AppInfoCache.getAppInfos()
            val values = mapValues.values
            val resultData = ArrayList<AppInfo>(values)
            // Ascending by state, e.g. state 2 sorts before state 7; the loop below keeps this
            // order.
            resultData.sortWith { o1, o2 -> o1.state - o2.state }
            val size = resultData.size
            val result: MutableList<AppInfo> = ArrayList()
            for (i in 0 until size) {
                val info = resultData[i]
                if (info.apppackagename == "com.android.vending" ||
                    info.apppackagename == "com.google.android.gms" ||
                    info.apppackagename == "com.google.android.gsf") continue
                val modListId = info.modListId
                if ((modListId == 1L || modListId == 2L || modListId == 3L)) {
                    // A finished download whose APK file no longer exists is put back to state 7.
                    if (AppStatusHelper.isDownloadDone(info.state, info.appstatus)) {
                        if (!DownloadPaths.exists(info.apksavedpath)){
                            info.state = 7
                        }
                    }
                    // Each record that passes the modListId check is forced to appstatus 3 and
                    // saved back, so reading the list also writes the cache.
                    if (info.appstatus != 3 ) {
                        info.appstatus = 3
                        AppInfoCache.updateAppInfo(info)
                    }

                    if (AppInstallChecker.isInstalled(
                            activity, info.apppackagename) ||
                        NoOpHelper.instance.isEnabled(info.apppackagename)) {
                        result.add(info)
                    } else {
                        AppInfoCache.remove(info)
                    }
                }
            }
            resultData.clear()
            // Side effect on the view: one result hides the ignore-all button, two or more show
            // it.
            binding?.button?.visibility = if (result.size >= 2) View.VISIBLE else View.GONE
            return result
        }

    fun onEvent() {
        refreshAdapter()
    }

    /**
     * Re-reads the filtered list, with its cache side effects, and updates the badge; the adapter
     * and empty view change only once initView has created the adapter.
     */
    fun refreshAdapter() {
        mapValuesList = downloadDataList
        mapValuesList?.let {
            (activity as DownloadManagerActivity?)?.updateUpdateBadge(it.size)
        }
        if (adapter != null) {
            adapter?.setList(mapValuesList)
            emptyView?.visibility = if (mapValuesList?.isEmpty() == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs when EventBus delivers an UnInstallAppEvent; the rebuild drops the app because the
     * installed-package check now fails.
     */
    @Subscribe
    fun onUnInstallApp(unInstallAppEvent: UnInstallAppEvent?) {
        refreshAdapter()
    }

    /**
     * Every progress callback clears isUpdate. A start (progress 0, state 2, appstatus 3) or a
     * finish (appstatus 3, progress 100) only redraws rows, while appstatus 2 rebuilds the whole
     * list; the return is always 0.
     */
    override fun updateProgress(appInfo: Any?): Int {
        isUpdate = false
        // Callers must pass an AppInfo; any other type throws on this cast.
        val info = appInfo as AppInfo
        if (info.progress == 0 && info.state == 2 && info.appstatus == 3) {
            adapter?.notifyDataSetChanged()
        } else if (info.appstatus == 3 && info.progress == 100) {
            adapter?.notifyDataSetChanged()
        } else if (info.appstatus == 2) {
            refreshAdapter()
        }
        return 0
    }

    /**
     * Clears the flag so action taps work again after a failed download.
     */
    override fun handleExcption(o: Any?) {
        isUpdate = false
    }

    private fun update(appInfo: AppInfo) {
        // Look up the stored record again; stop if it no longer exists
        val currentInfo = AppInfoCache.getAppInfo(appInfo.appid) ?: return
        val activity = activity ?: return
        // isUpdate is set only inside the grant callback, so a denied request leaves the buttons
        // active; the download receives the cached record, not the tapped item.
        AllFilesAccessUtils.instance.requestAllFilesAccess(activity, { isUpdate = true; DownloadTaskHelper.startDownloadWithTrack(activity, currentInfo, true) }, null)
    }

    /**
     * Removes the record from the cache, resets it to state -1 and progress 0, stores a flag under
     * "u_" plus the package name and posts AppDeleteEvent; with a null appInfo only the log and
     * the event run.
     */
    private fun ignoreItem(appInfo: AppInfo?) {
        val activity = activity
        if (activity != null) {
            TalkingDataBuilder.onEventWithParam(activity, "下载管理器_忽略更新", appInfo?.appname ?: "")
        }
        appInfo?.let { AppInfoCache.remove(it) }
        appInfo?.state = -1
        appInfo?.progress = 0
        appInfo?.apppackagename?.let {
            KvStore.putValue("u_$it", true)
        }
        EventBus.getDefault().post(AppDeleteEvent(appInfo))
    }

    private fun ignoreShow(appInfo: AppInfo?, delAll: Boolean) {
        val activity = activity ?: return
        val dialog = DialogHelper.showWarm(
            activity,
            "忽略更新将删除本地更新数据，不在显示此更新数据",
            object : CommonDialog.DialogClickListener {
                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                    // Only button value 3 confirms; any other value closes the dialog with no
                    // change.
                    if (which != 3) return
                    if (!delAll) {
                        ignoreItem(appInfo)
                        refreshAdapter()
                        return
                    }
                    // Ignores every item currently listed, then rebuilds once at the end.
                    mapValuesList?.forEach { ignoreItem(it) }
                    refreshAdapter()
                }
            })
        dialog.show()
    }
}
