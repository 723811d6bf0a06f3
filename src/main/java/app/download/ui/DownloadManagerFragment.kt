/*
 * Shows the download manager screen as a sectioned list built from the entries in AppInfoCache,
 * grouped into waiting-to-install, in-progress and installed sections. On lazy init the fragment
 * creates the adapter over one shared sectionList and rebuilds it through buildSectionList, which
 * also normalizes status values and stores some of those changes. It then asks the activity-scoped
 * DownloadManagerVm for extra per-app info and merges the result into matching rows. Row and
 * header taps open details, start, pause, restart or delete tasks, with confirmation dialogs and a
 * mobile-data check before a redownload. Progress callbacks, error callbacks and EventBus events
 * either rebuild the whole list or redraw a single row matched by appid.
 */
package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.BmFragmentDownloadManagerBinding
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.adapter.DownloadAppAdapter
import app.download.data.DownloadItem
import app.download.manager.InstallDispatcher
import app.downloader.DownloadManager
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.download.okhttp.PrefUtils
import app.download.okhttp.SettingsPrefs
import app.download.util.AppInstallChecker
import app.download.util.AppStatusHelper
import app.download.util.DownloadPaths
import app.download.util.DownloadTaskHelper
import app.download.vm.DownloadManagerVm
import app.util.ArouterUtils
import app.util.PageJumpRouter
import app.util.PopupShowUtils
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.event.AppDeleteEvent
import com.torvenix.pellanix.forum.event.NotifyRestartDownloadEvent
import com.torvenix.pellanix.download.view.DownloadBar
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.lidroid.xutils.exception.DbException
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.DeletTaskResumDownloadEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downloadframework.R
import noop.NoOpHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.AllFilesAccessUtils

/**
 * Only onLazyInit creates the adapter, so until then refreshList, the ext-info observer,
 * refreshItem and onDeletResumDownloadEvent do nothing.
 */
class DownloadManagerFragment : ObserverLazyFragment<BmFragmentDownloadManagerBinding>() {
    private var downloadAdapter: DownloadAppAdapter? = null
    /**
     * The three group lists are replaced with new ArrayList instances on every buildSectionList
     * call, so a reference taken earlier keeps its old contents. Header taps read these fields at
     * tap time and get the current lists.
     */
    var downloadingList: MutableList<DownloadItem>? = null
    var waitingInstallList: MutableList<DownloadItem>? = null
    /**
     * Taken from the host activity's ViewModelProvider, so this is the same instance that any
     * other fragment of that activity gets for DownloadManagerVm.
     */
    private var downloadVm: DownloadManagerVm? = null

    /**
     * Given to the adapter as its initial data; buildSectionList writes headers and items into it.
     */
    private var sectionList: MutableList<DownloadItem>? = null

    //点击事件防抖
    private var lastClickTime = 0L
    companion object {
        /**
         * Milliseconds that must pass between accepted taps on a row's action button, measured
         * with System.currentTimeMillis().
         */
        const val CLICK_INTERVAL = 2000
        @JvmStatic
        fun newInstance(bundle: Bundle?) : DownloadManagerFragment{
            val downloadManagerFragment = DownloadManagerFragment()
            // The bundle is attached as given; a null bundle leaves the fragment without
            // arguments.
            downloadManagerFragment.arguments = bundle
            return downloadManagerFragment
        }
        /**
         * Returns true only when there is an active network whose type is TYPE_WIFI. A mobile
         * connection or no network gives false, and redownloadApp then goes to
         * confirmMobileDownload.
         */
        private fun isWifiConnected(context: Context?): Boolean {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }
    var installedList: MutableList<DownloadItem>? = null
    override fun getLayoutId(): Int {
        return R.layout.bm_fragment_download_manager
    }

    /**
     * Only wires the ext-info observer here; the list data is loaded later, in onLazyInit.
     */
    override fun onViewReady() {
        //设置当前activity相关的viewmodel
        downloadVm = ViewModelProvider(requireActivity()).get(DownloadManagerVm::class.java)

        // The observer is tied to this fragment's lifecycle. For each returned entry, every
        // adapter row whose appInfo.appid equals the entry's appId gets that entry as appDetail
        // and is redrawn; rows with no match keep their previous appDetail. Example: info for
        // appId 12 with rows [header, app 12, app 30] updates only position 1.
        downloadVm?.extInfo?.observe(this , Observer {list ->
            Log.i("Sample.Dev","ext info observe = $list")
            list?.forEach { circleInfo ->
                val circleAppId = circleInfo?.discountAndAmountInfo?.appId
                Log.i("Sample.Dev","circleAppId = $circleAppId")
                downloadAdapter?.run {
                    data?.forEach {
                        val downloadAppId = it.appInfo?.appid
                        Log.i("Sample.Dev","downloadAppId = $downloadAppId")
                        if (circleAppId == downloadAppId){
                            Log.i("Sample.Dev","downloadAppId == circleAppId: $downloadAppId")
                            // The position is looked up with indexOf so that notifyItemChanged
                            // redraws just that row, not the whole list.
                            val index = downloadAdapter?.data?.indexOf(it)
                            it.appDetail = circleInfo

                            index?.let { position ->
                                downloadAdapter?.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     *  懒加载：加载数据请在此方法中
     **/
    override fun onLazyInit() {

        // A new list is made on each lazy init. The adapter keeps this reference, and
        // buildSectionList refills it in place rather than replacing it.
        sectionList = mutableListOf()
        // The adapter is built around sectionList. buildSectionList clears and refills that same
        // list before setList.
        downloadAdapter = DownloadAppAdapter(R.layout.bm_item_download_manager_head,
            R.layout.bm_item_download_manager,
            sectionList)
        // Listeners are attached before the adapter is set on the RecyclerView and before the
        // first data load.
        initItemListeners()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = downloadAdapter

        // The first build also fills downloadingList, waitingInstallList and installedList, which
        // the ID string below reads.
        refreshList()

        val stringBuilder = StringBuilder()
        // Each collectAppIds result already ends with a comma, so the parts join directly.
        // Example: downloading [5], waiting empty and installed [7, 9] give "5,7,9,". The order
        // follows the sorted group lists.
        stringBuilder.append(collectAppIds(downloadingList)).append(collectAppIds(waitingInstallList)).append(collectAppIds(installedList))
        Log.i("Sample.Dev","appIds = $stringBuilder")
        // The answer arrives through extInfo, which is observed in onViewReady.
        downloadVm?.getExtInfos(stringBuilder.toString())
    }

    /**
     * Items whose appInfo is null are skipped. A null or empty list gives an empty string.
     */
    private fun collectAppIds(list: MutableList<DownloadItem>?): String {
        val sb = StringBuilder()
        list?.forEach {
            if (it.appInfo != null) {
                sb.append(it.appInfo!!.appid).append(",")
            }
        }
        return sb.toString()
    }

    /**
     * Sorts in place; a null list is left as it is.
     */
    private fun sortByGameId(list: MutableList<DownloadItem>?) {
        list ?: return
        list.sortWith { lhs, rhs -> compareIds(lhs?.appInfo?.gameId, rhs?.appInfo?.gameId) }
    }

    /**
     * Both strings go through CommonUtils.parseLongOr with 0L as the second argument. The two
     * longs are compared by subtraction with the sign inverted, so the larger value sorts first.
     * Example: parsed 30 against 12 gives 18 > 0, so the result is -1 and 30 comes first. Equal
     * values give 0.
     */
    private fun compareIds(lhs: String?, rhs: String?): Int {
        val l = CommonUtils.parseLongOr(lhs, 0L)
        val r = CommonUtils.parseLongOr(rhs, 0L)

        val compare = l - r
        return if (compare > 0) {
            -1
        } else if (compare == 0L) {
            0
        } else {
            1
        }
    }

    /**
     * Game names go through the same compareIds parsing as IDs, so this order follows the longs
     * that CommonUtils.parseLongOr returns for the names, largest first.
     */
    private fun sortByGameName(list: MutableList<DownloadItem>?) {
        list ?: return
        list.sortWith { lhs, rhs -> compareIds(lhs?.appInfo?.gameName, rhs?.appInfo?.gameName) }
    }

    /**
     * Icon URLs are also passed through compareIds, so the installed group is ordered by the longs
     * parsed from them, largest first.
     */
    private fun sortByIconUrl(list: MutableList<DownloadItem>?) {
        list ?: return
        list.sortWith { lhs, rhs -> compareIds(lhs?.appInfo?.iconUrl, rhs?.appInfo?.iconUrl) }
    }

    /**
     * Rebuilds the three group lists and then sectionList from the current AppInfoCache contents,
     * adjusting each entry's appstatus and state on the way. Only some of these adjustments are
     * written back with AppInfoCache.updateAppInfo; the others change only the cached object.
     */
    private fun buildSectionList() {
        downloadingList = ArrayList()
        waitingInstallList = ArrayList()
        installedList =  ArrayList()
        val items = AppInfoCache.getAppInfos()
        items?.values?.forEach { appInfo ->
            appInfo?.run {
                // The package check and the NoOpHelper flag are read once per entry, and every
                // adjustment below uses them.
                val packageInstalled = AppInstallChecker.isPackageInstalled(getHostActivity(), apppackagename)
                val enabled = NoOpHelper.instance.isEnabled(apppackagename)
                // An entry with appstatus 2 whose package is neither installed nor enabled drops
                // back to 0. This step does not call updateAppInfo itself.
                if (appstatus == 2 && !packageInstalled && !enabled) {
                    appstatus = 0
                }
                // For a downloaded entry waiting to install, a bad saved APK path resets it only
                // when the package is absent. The installed check comes next and overrides that reset.
                if (AppStatusHelper.isInstallState(state, appstatus)) {
                    if (!DownloadPaths.isValid(apksavedpath) && !packageInstalled && !enabled) {
                        appstatus = 0
                        state = 8
                    }
                    if (packageInstalled || enabled) {
                        appstatus = 2
                        state = 5
                        AppInfoCache.updateAppInfo(this)
                    }
                }
                // For entries with modListId 0, an installed or enabled package forces appstatus 2
                // and state 5 and stores the change, unless appstatus is already 2.
                if (modListId == 0L && (enabled || packageInstalled)) {
                    if (appstatus != 2) {
                        appstatus = 2
                        state = 5
                        AppInfoCache.updateAppInfo(this)
                    }
                }
                // appstatus 1 never survives a rebuild; it is reset to 0 and stored.
                if (appstatus == 1) {
                    appstatus = 0
                    AppInfoCache.updateAppInfo(this)
                }
                // appstatus 2 goes to the installed group unless modListId is 1, 2 or 3, in which
                // case the entry appears in no section. Other entries with state 5 go to
                // waiting-install, and the rest go to in-progress, each subject to its own filter.
                // Example: appstatus 2 with modListId 2 is skipped.
                if (appstatus == 2) {
                    if (modListId != 1L && modListId != 2L && modListId != 3L) {
                        installedList!!.add(DownloadItem(this))
                    }
                } else if (state == 5) {
                    Log.w("dev_download",
                        "name : ${this.appname} , updataflag = ${this.modListId} , appStatus = ${this.appstatus}")
                    // Example: state 5 with modListId 4 and appstatus 0 is left out of every
                    // section.
                    if (modListId == 0L || appstatus != 0) {
                        waitingInstallList!!.add(DownloadItem(this))
                    }
                } else {
                    Log.w("dev_download",
                        "appid = ${this.appid} , name : ${this.appname} , updataflag = ${this.modListId} , appStatus = ${this.appstatus} , state = ${this.state}")
                    // Because && binds tighter than ||, this reads as (modListId not 0 and state 7
                    // or 8) or (appstatus 3 and state 7), and matching entries are left out.
                    // Example: modListId 0, appstatus 3, state 7 is hidden; modListId 0, appstatus
                    // 0, state 8 is listed.
                    if (modListId != 0L && (state == 7 || state == 8) || appstatus == 3 && state == 7) {
                    } else {
                        downloadingList!!.add(DownloadItem(this))
                    }
                }
            }
        }
        // Downloads are sorted by gameId, waiting-install entries by gameName and installed
        // entries by iconUrl, all through compareIds.
        sortByGameId(downloadingList)
        sortByGameName(waitingInstallList)
        sortByIconUrl(installedList)
        // The host is cast to DownloadManagerActivity?. The badge count is the size of the
        // in-progress group only.
        val activity = getHostActivity() as DownloadManagerActivity?
        activity?.updateDownloadBadge(downloadingList!!.size)


        // The if-chain amounts to appending each non-empty group after its header, in the fixed
        // order waiting-install ("待安装"), in progress ("进行中"), installed ("已安装"). Only the
        // installed header gets true as its third argument. Example: 0 downloading, 2 waiting and
        // 3 installed give header, 2 items, header, 3 items, for 7 rows. If all three groups are
        // empty, sectionList stays empty and refreshList shows the empty view.
        sectionList?.clear()
        if (downloadingList!!.size != 0 && waitingInstallList!!.size != 0 && installedList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "待安装", false))
            sectionList?.addAll(waitingInstallList!!)
            sectionList?.add(DownloadItem(true, "进行中", false))
            sectionList?.addAll(downloadingList!!)
            sectionList?.add(DownloadItem(true, "已安装", true))
            sectionList?.addAll(installedList!!)
        } else if (downloadingList!!.size != 0 && waitingInstallList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "待安装", false))
            sectionList?.addAll(waitingInstallList!!)
            sectionList?.add(DownloadItem(true, "进行中", false))
            sectionList?.addAll(downloadingList!!)
        } else if (downloadingList!!.size != 0 && installedList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "进行中", false))
            sectionList?.addAll(downloadingList!!)
            sectionList?.add(DownloadItem(true, "已安装", true))
            sectionList?.addAll(installedList!!)
        } else if (waitingInstallList!!.size != 0 && installedList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "待安装", false))
            sectionList?.addAll(waitingInstallList!!)
            sectionList?.add(DownloadItem(true, "已安装", true))
            sectionList?.addAll(installedList!!)
        } else if (downloadingList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "进行中", false))
            sectionList?.addAll(downloadingList!!)
        } else if (waitingInstallList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "待安装", false))
            sectionList?.addAll(waitingInstallList!!)
        } else if (installedList!!.size != 0) {
            sectionList?.add(DownloadItem(true, "已安装", true))
            sectionList?.addAll(installedList!!)
        }
    }

    /**
     * Registers which child views report clicks, then routes each tap by view id. Every branch
     * reads the row from adapter.data at the tapped position, so header rows reach this listener
     * too.
     */
    private fun initItemListeners() {
        downloadAdapter?.addChildClickViewIds(R.id.down_app_item_header_button,
            R.id.down_app_item_header_start,
            R.id.down_app_item_header_stop,
            R.id.item_download_list_action,
            R.id.item_download_list_icon,
            R.id.item_download_pop,
            R.id.item_download_circle,
            R.id.item_download_voucher)
        // A plain row tap only records an analytics event with the app name. Rows without an
        // appInfo do nothing.
        downloadAdapter?.setOnItemClickListener { adapter, _, position: Int ->
            val downloadItem = adapter.data[position] as DownloadItem?
            if (downloadItem == null) {
                return@setOnItemClickListener
            }

            val appInfo = downloadItem.appInfo ?: return@setOnItemClickListener
            getHostActivity()?.let { TalkingDataBuilder.onEventWithParam(it, "下载管理器_被点击应用", appInfo.appname ?: "") }
        }
        downloadAdapter?.setOnItemChildClickListener { adapter, view: View, position: Int ->
            val viewId = view.id

            var downloadItem = adapter.data[position] as DownloadItem?

            downloadItem ?: return@setOnItemChildClickListener

            val appInfo = downloadItem.appInfo
            // Opens the page from the jump URL stored for the package name. For state 5 with a
            // non-zero modListId, a set modDetailsId is sent as appId; in all other cases appid is
            // sent. Example: state 5, modListId 1, modDetailsId 88 sends "88".
            if (viewId == R.id.item_download_list_icon) {
                appInfo ?: return@setOnItemChildClickListener
                val jumpUrl = PrefUtils.getJumpUrl(appInfo.apppackagename ?: "", "")
                val bundle = Bundle()
                if (appInfo.state == 5 && appInfo.modListId != 0L) {
                    if (appInfo.modDetailsId != 0L) {
                        bundle.putString("appId", "${appInfo.modDetailsId}")
                    } else {
                        bundle.putString("appId", "${appInfo.appid}")
                    }
                } else {
                    bundle.putString("appId", "${appInfo.appid}")
                }
                PageJumpRouter.jumpByUrl(context, jumpUrl, bundle)
            } else if (viewId == R.id.item_download_list_action) {
                // Taps within CLICK_INTERVAL of the last accepted tap are ignored. lastClickTime
                // is set before any work, so the offline reset and the start request each run at
                // most once per two seconds.
                if (System.currentTimeMillis() - lastClickTime >= CLICK_INTERVAL) {
                    lastClickTime = System.currentTimeMillis()
                    // When offline, the row's DownloadBar texts are blanked before the start
                    // attempt. If the row is not laid out, findViewHolderForAdapterPosition gives
                    // null and nothing changes.
                    if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                        var baseViewHolder = (binding?.recyclerView?.findViewHolderForAdapterPosition(position)) as BaseViewHolder?

                        var downloadBar = baseViewHolder?.getViewOrNull<DownloadBar>(R.id.item_download_list_progressbar)
                        downloadBar?.setStatus("")
                        downloadBar?.setSize("")
                    }
                    // The download starts only from the first callback of the all-files access
                    // request; null is passed as the second callback.
                    context?.let { ctx ->
                        AllFilesAccessUtils.instance.requestAllFilesAccess(ctx, {
                            downloadItem.appInfo?.run {
                                DownloadTaskHelper.startDownloadWithTrack(ctx , this , true)
                            }
                        }, null)
                    }
                }
            } else if (viewId == R.id.down_app_item_header_button) {
                // The header title decides which group is removed. In-progress and waiting-install
                // ask for confirmation first and act only on result code 3, while the installed
                // group is removed at once.
                val list = adapter.data[position] as DownloadItem
                val header = list.header
                header?.let {
                    when (header) {
                        "进行中" -> {
                            getHostActivity()?.let { activity ->
                                DialogHelper.showWarm(activity , "删除任务将同时删除已下载的本地文件,确定删除？",object : CommonDialog.DialogClickListener {
                                    override fun onDialogClick(dialog: CommonDialog?, positiveClick: Int) {
                                        if (positiveClick == 3) {//执行是
                                            removeInstalledApps(downloadingList)
                                        }
                                    }
                                }).show()
                            }



                        }
                        "待安装" -> {
                            getHostActivity()?.let { activity ->
                                DialogHelper.showWarm(activity , "删除任务将同时删除已下载的本地文件,确定删除？",object : CommonDialog.DialogClickListener {
                                    override fun onDialogClick(dialog: CommonDialog?, positiveClick: Int) {
                                        if (positiveClick == 3) {//执行是
                                            removeInstalledApps(waitingInstallList)
                                        }
                                    }
                                }).show()
                            }
                        }
                        "已安装" -> removeInstalledApps(installedList)
                        else -> {
                        }
                    }
                }

            } else if (viewId == R.id.down_app_item_header_start) {
                // Start and stop act on every item in the current in-progress group, not only on
                // the tapped row.
                restartDownloads(downloadingList)
            } else if (viewId == R.id.down_app_item_header_stop) {
                pauseDownloads(downloadingList)
            } else if (viewId == R.id.item_download_pop) {
                showPopup(view , downloadItem)
            } else if (viewId == R.id.item_download_circle) {
                // A missing circle URL is passed to the router as an empty string.
                PageJumpRouter.jumpByUrl(context , downloadItem.appDetail?.toolAppCircle?.jumpUrl ?: "" , null)
            } else if (viewId == R.id.item_download_voucher) {
                // appId is the app's appid as text, or null when appInfo is missing. taurusGameId
                // is built from the ext info that the extInfo observer merged into appDetail.
                val bundle = Bundle()
                bundle.putString("appId" , appInfo?.appid?.toString())
                bundle.putString("taurusGameId" , "${downloadItem.appDetail?.taurusGameId}")

                ArouterUtils.navigateWithBundle(bundle , "/appCenter/VoucherAcquisitionActivity")
            }
        }
    }

    /**
     * For each item in the given group, the finished check is taken before deleteTask runs;
     * unfinished items are then reset to state -1 and progress 0 on the same AppInfo object. Every
     * item must carry an appInfo, or the !! throws. The list and the activity's update page are
     * refreshed once after the loop, and a null or empty group does nothing.
     */
    private fun removeInstalledApps(list: MutableList<DownloadItem>?) {
        if (list != null && list.size > 0) {
            for (downloadItem in list) {
                val appInfo = downloadItem.appInfo!!
                val appStatus = appInfo.appstatus
                val appState = appInfo.state
                val finished = AppStatusHelper.isFinished(appState, appStatus)
                deleteTask(appInfo)
                if (!finished) {
                    appInfo.state = -1
                    appInfo.progress = 0
                }
            }
            refreshList()
            (context as DownloadManagerActivity?)?.refreshUpdateFragment()
        }
    }

    /**
     * Does nothing until the adapter exists. A non-empty sectionList is handed to the adapter.
     * Otherwise the empty-page layout is inflated with the RecyclerView's parent for layout
     * params, without attaching it, and passed to showEmptyView; that path needs getHostActivity()
     * to be non-null because of the !!.
     */
    private fun refreshList() {
        if (downloadAdapter != null) {
            buildSectionList()
            if ((sectionList?.size ?: 0) > 0) {
                // setList also redraws when sectionList is the list the adapter already holds.
                downloadAdapter?.setList(sectionList)
            } else {
                val emptyView = LayoutInflater.from(getHostActivity()!!).inflate(R.layout.view_default_page_downloadlist_empty,
                    binding?.recyclerView?.parent as ViewGroup, false)
                showEmptyView(emptyView)
            }
        }

    }

    /**
     * Asks the download manager to pause each item's task, skipping items without an appInfo. A
     * DbException on one item is printed and the loop carries on with the rest.
     */
    private fun pauseDownloads(list: MutableList<DownloadItem>?) {
        if (list != null) {
            val downloadProvider: DownloadManager = BMDownloadService.getDownloadManager(context)
            for (downloadItem in list) {
                try {
                    val appInfo = downloadItem.appInfo
                    if (appInfo != null) {
                        downloadProvider.pause(appInfo)
                    }
                } catch (e: DbException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Restarts each item's task with null as the second argument. Items without an appInfo are
     * skipped, and a DbException on one item does not stop the others.
     */
    private fun restartDownloads(list: MutableList<DownloadItem>?) {
        if (list != null) {
            val downloadProvider: DownloadManager = BMDownloadService.getDownloadManager(context)
            for (downloadItem in list) {
                try {
                    val appInfo = downloadItem.appInfo
                    if (appInfo != null) {
                        downloadProvider.restart(appInfo , null)
                    }
                } catch (e: DbException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears the adapter's data and notifies before setting the empty view, so no old rows stay
     * visible behind it.
     */
    private fun showEmptyView(emptyV: View) {
        if (downloadAdapter == null) return

        downloadAdapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyV)
        }
    }

    //显示删除popupwindow
    private fun showPopup(anchorView: View, downloadItem: DownloadItem) {
        // A missing appInfo counts as status 0 and state 0 for the finished check. Finished tasks
        // get a single delete ("删除") entry; others also get redownload ("重新下载"), which leads to
        // redownloadApp.
        val appStatus: Int = downloadItem.appInfo?.appstatus ?: 0
        val appState: Int = downloadItem.appInfo?.state ?: 0
        val finished = AppStatusHelper.isFinished(appState, appStatus)

        if (finished) {
            PopupShowUtils.companion.showTextPopup(anchorView,
                context,
                "删除") {
                (downloadItem.appInfo)?.let { delete(it) }
            }
        } else {
            PopupShowUtils.companion.showTwoItemPopup(anchorView,
                context,
                "重新下载",
                "删除",
                { (downloadItem.appInfo)?.let { redownloadApp(it) } },
                { (downloadItem.appInfo)?.let { delete(it) } })
        }
    }

    /**
     * Finished tasks are deleted without a dialog, only if AppInfoCache still holds the appid, and
     * the list is refreshed even when nothing was removed. Unfinished tasks need confirmation
     * (code 3). After that the task is deleted, the list is rebuilt, the object is reset to state
     * -1 and progress 0, an AppDeleteEvent is posted and the activity's update page is refreshed.
     */
    private fun delete(appInfo: AppInfo) {
        val appStatus: Int = appInfo.appstatus
        val appState: Int = appInfo.state
        val finished = AppStatusHelper.isFinished(appState, appStatus)

        if (finished) {
            val exists: Boolean = AppInfoCache.contains(appInfo.appid)
            if (exists) {
                deleteTask(appInfo)
            }
            refreshList()

        } else {
            getHostActivity()?.let { it ->
                DialogHelper.showWarm(it , "删除任务将同时删除已下载的本地文件,确定删除？",object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(dialog: CommonDialog?, positiveClick: Int) {
                        if (positiveClick == 3) {//执行是
                            it.let { hostActivity ->
                                TalkingDataBuilder.onEventWithParam(hostActivity, "下载管理器_删除", appInfo.appname ?: "")
                            }

                            deleteTask(appInfo)
                            refreshList()

                            appInfo.state = -1
                            appInfo.progress = 0

                            EventBus.getDefault().post(AppDeleteEvent(appInfo))

                            (context as DownloadManagerActivity?)?.refreshUpdateFragment()

                        }
                    }
                }).show()
            }



        }
    }

    /**
     * Latch for updateProgress. A zero-progress, appstatus-3 update with a non-zero modListId
     * rebuilds the list and sets it, so the next such update only redraws its row and clears it
     * again; any other unfinished update also clears it.
     */
    private var isDataLoaded = false

    /**
     * Stops the task and removes its record and downloaded file. A task flagged delSucceed (a
     * fresh download was asked for) is then handed to onDeletResumDownloadEvent.
     */
    private fun deleteTask(appInfo: AppInfo) {
        // A DbException from removeTask is printed and swallowed, and the delSucceed check below
        // still runs.
        try {
            BMDownloadService.getDownloadManager(context).removeTask(appInfo)
        } catch (e: DbException) {
            e.printStackTrace()
        }
        if (appInfo.delSucceed) {
            EventBus.getDefault().post(DeletTaskResumDownloadEvent(appInfo))
        }
    }


    /**
     * Logs an analytics event first. Offline, it shows a toast asking the user to connect; on
     * Wi-Fi it replaces the task directly; on any other connection confirmMobileDownload decides.
     */
    private fun redownloadApp(appInfo: AppInfo) {
        getHostActivity()?.let { app ->
            TalkingDataBuilder.onEventWithParam(app, "下载管理器_重新下载", appInfo.appname ?: "")
        }
        if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            if (isWifiConnected(context)) {
                when {
                    // Only these states are restarted here. For other states the entry is flagged
                    // delSucceed and deleted; onDeletResumDownloadEvent then downloads it again.
                    appInfo.state == 5 || appInfo.state == 4 || appInfo.state == 3 || appInfo.state == -1 || appInfo.state == 8 -> {
                        // Example: state 3 takes this branch. The record is removed, and
                        // resumeDownload writes it back with appstatus 0 and dispatches it again.
                        deleteTask(appInfo)
                        resumeDownload(appInfo)
                    }
                    else -> {
                        appInfo.delSucceed = true
                        deleteTask(appInfo)
                    }
                }
            } else {
                confirmMobileDownload(appInfo)
            }
        } else {
            ToastHelper.showToast(context, "网络还没准备好，请先连接网络")
        }
    }

    /**
     * Shows one of two dialogs on mobile data. When Wi-Fi-only downloading is on, confirming also
     * switches that setting off; otherwise a plain warning offers "等待WLAN" and "继续". In both, code
     * 3 sets restartDownload and follows the same state split as redownloadApp, setting
     * is4GDownload before resuming, while code 2 clears both flags. On the delSucceed path,
     * is4GDownload is set later by onDeletResumDownloadEvent, and only when NetworkUtils reports a
     * mobile network.
     */
    private fun confirmMobileDownload(appInfo: AppInfo) {
        getHostActivity()?.let { it ->
            if (SettingsPrefs.isDownloadWifi(it)) {
                DialogHelper.showWarm(it , "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?",object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(dialog: CommonDialog?, positiveClick: Int) {
                        if (positiveClick == 3) {//执行是
                            it.let { hostActivity ->
                                TalkingDataBuilder.onEventWithParam(hostActivity, "下载管理器_4G网络重新下载", appInfo.appname ?: "")
                            }
                            SettingsPrefs.setDownloadWifi(it, false)
                            appInfo.restartDownload = true
                            when {
                                appInfo.state == 5 || appInfo.state == 4 || appInfo.state == 3 || appInfo.state == -1 || appInfo.state == 8 -> {
                                    deleteTask(appInfo)
                                    appInfo.is4GDownload = true
                                    resumeDownload(appInfo)
                                }
                                else -> {
                                    appInfo.delSucceed = true
                                    deleteTask(appInfo)
                                }
                            }
                        } else if (positiveClick == 2) {
                            appInfo.restartDownload = false
                            appInfo.is4GDownload = false
                        }
                    }
                }).show()
            } else {
                DialogHelper.showWarmDialog(it , "检测到当前处于移动网络,继续下载将消耗流量,是否继续?", "等待WLAN", "继续",object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(dialog: CommonDialog?, positiveClick: Int) {
                        if (positiveClick == 3) {//执行是
                            it.let { hostActivity ->
                                TalkingDataBuilder.onEventWithParam(hostActivity, "下载管理器_4G网络重新下载", appInfo.appname ?: "")
                            }
                            appInfo.restartDownload = true
                            when {
                                appInfo.state == 5 || appInfo.state == 4 || appInfo.state == 3 || appInfo.state == -1 || appInfo.state == 8 -> {
                                    deleteTask(appInfo)
                                    appInfo.is4GDownload = true
                                    resumeDownload(appInfo)
                                }
                                else -> {
                                    appInfo.delSucceed = true
                                    deleteTask(appInfo)
                                }
                            }
                        } else if (positiveClick == 2) {
                            appInfo.restartDownload = false
                            appInfo.is4GDownload = false
                        }
                    }
                }).show()
            }
        }

    }


    /**
     * Called after a task has been deleted, both directly from the redownload paths and from
     * onDeletResumDownloadEvent. It sets appstatus to 0, passes the entry to InstallDispatcher
     * with true as the third argument, and rebuilds the list from the cache.
     */
    fun resumeDownload(appInfo: AppInfo?) {

        // The record is stored again (deleting the task before a fresh download removed it).
        val info = appInfo?.also { AppInfoCache.updateAppInfo(it) }
        info?.appstatus = 0
        val dispatcher = InstallDispatcher.instance()
        dispatcher.install(context, info, true)
        refreshList()
    }

    /**
     * Always returns 0. Entries no longer in AppInfoCache are ignored.
     */
    override fun updateProgress(obj: Any?): Int {
        val appInfo = obj as AppInfo
        val exists: Boolean = AppInfoCache.contains(appInfo.appid)
        if (!exists) {
            return 0
        }
        // A download with progress 100 or state 5 can change section, so the whole list is rebuilt
        // instead of one row.
        if (appInfo.progress == 100 || appInfo.state == 5) {
            refreshList()
        } else {
            // Other updates redraw only the matching row, except for the latched case handled
            // through isDataLoaded.
            if (appInfo.progress == 0 && appInfo.appstatus == 3 && appInfo.modListId != 0L && !isDataLoaded) {
                isDataLoaded = true
                refreshList()
            } else {
                isDataLoaded = false
                refreshItem(appInfo)
            }
        }

        return 0
    }

    /**
     * Errors redraw only this entry's row, and only while AppInfoCache still holds it.
     */
    override fun handleExcption(obj: Any?) {
        val appInfo = obj as AppInfo
        val exists: Boolean = AppInfoCache.contains(appInfo.appid)
        if (!exists) {
            return
        }
        refreshItem(appInfo)
    }

    /**
     * Runs on the main thread and handles entries that deleteTask posted because delSucceed was
     * set. It clears delSucceed so that a later deleteTask on the same object does not post
     * another restart, resets state to -1, sets is4GDownload on a mobile network and calls
     * resumeDownload. The event is ignored until the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletResumDownloadEvent(event: DeletTaskResumDownloadEvent?) {
        val deleted = event?.obj
        if (deleted != null) {
            val appInfo: AppInfo = deleted as AppInfo
            if (downloadAdapter != null) {
                appInfo.delSucceed = false
                appInfo.state = -1
                if (NetworkUtils.NetworkStatus.isMobileNetwork()) {
                    appInfo.is4GDownload = true
                }
                resumeDownload(appInfo)
            }
        }
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, so the rebuild happens
     * wherever the event was posted.
     */
    @Subscribe
    fun onRestart(event: NotifyRestartDownloadEvent) {
        refreshList()
    }

    /**
     * An uninstall changes the installed-package checks in buildSectionList, so the whole list is
     * rebuilt.
     */
    @Subscribe
    fun onUnInstallApp(event: UnInstallAppEvent?) {
        refreshList()
    }

    /**
     * Finds the first adapter row whose appInfo has the same appid, swaps in the new AppInfo
     * object and redraws that row with the item as payload. An unknown appid or a missing adapter
     * leaves the list untouched.
     */
    private fun refreshItem(appInfo: AppInfo) {
        val data = downloadAdapter?.data
        var position = -1

        data?.let {
            position = data.indexOfFirst { item ->
                appInfo.appid == item.appInfo?.appid
            }
        }

        if (position == -1) {
            return
        }

        var downloadItem = data?.get(position)

        downloadItem?.appInfo = appInfo


        downloadAdapter?.notifyItemChanged(position, downloadItem)
    }

}
