/*
 * Shows one classification tab's game list page by page and lets each row be subscribed or
 * cancelled. initView reads the tab arguments, wires the adapter's load-more and reserve
 * callbacks, then starts page 1 through loadMore and request. request's observer sends each result
 * to updateAppList, or to the no-data, error or end-of-list handlers. pageNum and isLoadMoreFail
 * are shared by these paths, so a failed page is asked for again instead of skipped. A reserve
 * click may first need calendar permission; once the server call emits, changeAppointState flips
 * the row's subscription state, updates its button and adds or deletes a calendar reminder.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.FragmentClassificationCommentBinding
import app.center.adapter.GameClassificationAdapter
import appcenter.vm.ThreeClassificationVM
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import app.util.CalendarReminderHelper
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.ActivityUtils
import app.ui.widget2.CustomLoadMoreView
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.BmConstants
import app.download.okhttp.NetworkUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Paged game list for one classification tab, with subscribe and cancel actions that also add or
 * remove a calendar reminder. Each subscribe or cancel is sent through viewModel, and the row is
 * updated from the values of the click that sent it.
 */
class ClassificationCommentFragment : BaseObserverLazyFragment<FragmentClassificationCommentBinding>(), OnRefreshListener {

    private val viewModel: NewGameAppointmentVM by viewModels()
    private var classificationVM: ThreeClassificationVM? = null

    //记录上一次点击预约的位置
    private var position = 0

    private var adapter: GameClassificationAdapter? = null

    private var mTitle: String? = null
    private var mFilter: String? = null
    private var mDataId: String? = null
    private var mTabName: String? = null
    /**
     * Both bounds are replaced in initView when arguments exist; a bundle without the start key
     * gives 0.
     */
    private var mPackageSizeStart: Long? = 0
    private var mPackageSizeEnd: Long? = 0

    /**
     * True after a page failed to load; loadMore then keeps pageNum so the same page is requested
     * again. It is cleared by any successful, empty or ended load.
     */
    private var isLoadMoreFail = false

    /**
     * mCurrAppName receives the clicked appId and mCurrAppDate receives the appName;
     * changeAppointState builds the calendar texts from these two.
     */
    private var mCurrAppName: String? = null
    private var mCurrAppDate: String? = null
    //当前预约subscriptionEndTime
    private var mCurrAppointId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_classification_comment

    override fun lazyInit() {
        initView()
    }

    /**
     * Starts at 0 so the first loadMore call requests page 1; refresh and the retry buttons set it
     * straight to 1.
     */
    private var pageNum = 0

    fun initView() {
        classificationVM = getViewModel(ThreeClassificationVM::class.java)
        arguments?.apply {
            mTitle = getString(ARG_TITLE)
            mFilter = getString(ARG_FILTER)
            mDataId = getString(ARG_DATA_ID)
            mTabName = getString(ARG_TAB_NAME)
            mPackageSizeStart = getLong(ARG_PACKAGE_SIZE_START, 0)
            // A missing end key yields Long.MAX_VALUE, which is the value the tag-order check
            // below treats as the default range.
            mPackageSizeEnd = getLong(ARG_PACKAGE_SIZE_END, Long.MAX_VALUE)
        }
        binding?.recycler?.layoutManager = LinearLayoutManager(context)
        adapter = GameClassificationAdapter(null)
        // Tag ordering is shown only on a tab whose name contains 最热 and whose size range is the
        // default 0 to Long.MAX_VALUE; a 最热 tab with range 0 to 500 shows no tag order.
        val isShow =
            mTabName.orEmpty().contains("最热") && mPackageSizeStart == 0L && mPackageSizeEnd == Long.MAX_VALUE
        if (isShow) {
            adapter?.mShowTagOrder = true
        }
        adapter?.loadMoreModule?.apply {
            setOnLoadMoreListener { loadMore() }
            loadMoreView = CustomLoadMoreView()
            // With preLoadNumber 6 the load-more listener can trigger while six rows are still
            // left below, before the last row is reached.
            preLoadNumber = 6
        }
        adapter?.setTdTitle(mTitle)

        // Receives appId, appName, the row's subscription and its adapter index. State 1 takes the
        // cancel path; any other state, including a null subscription, subscribes, first asking
        // for calendar access if it is not held.
        adapter?.reserveCallBack = { appId: String, appName: String?, subscription: NewAppSubscription?, i: Int ->
            mCurrAppName = appId
            mCurrAppDate = appName
            mCurrAppointId = subscription?.subscriptionEndTime
            position = i
            if (subscription?.state == 1) {
                val params = RequestParams.commonParams(context)
                params["appId"] = appId
                // Cancelling needs no calendar permission check; once the call emits, the row is
                // toggled with the values captured by this click.
                getNewGameAppointmentVM().cancelNewGameAppointment(params).observe(this) {
                    changeAppointState(appId, appName, subscription?.subscriptionEndTime, i)
                }
            } else {
                if (CalendarReminderHelper.INSTANCE.hasCalendarPermission(context)) {
                    //订阅游戏
                    val params = RequestParams.commonParams(context)
                    params["appId"] = appId
                    params["subscriptionTypes"] = BmConstants.SUBSCRIPTION_TYPES.toString()
                    getNewGameAppointmentVM().getNewGameAppointment(params)
                        .observe(this) {
                            changeAppointState(appId, appName, subscription?.subscriptionEndTime, i)
                        }
                } else {
                    //请求日历权限
                    XXPermissions.with(this).permission(*CALENDAR_PERMISSIONS)
                        .request(object : OnPermissionCallback {
                            // Runs the same subscribe request as the permitted branch, but only
                            // while the context is still valid, and observes it with
                            // viewLifecycleOwner.
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                //判断是否网络连接
                                if (!ActivityUtils.isInvalid(context)) {
                                    val params = RequestParams.commonParams(context)
                                    // The id is taken from the listener argument of this click.
                                    params["appId"] = appId
                                    params["subscriptionTypes"] = BmConstants.SUBSCRIPTION_TYPES.toString()
                                    getNewGameAppointmentVM().getNewGameAppointment(params)
                                        .observe(viewLifecycleOwner) {
                                            changeAppointState(appId, appName, subscription?.subscriptionEndTime, i)
                                        }
                                }
                            }

                            // On refusal the user is offered a two-button dialog that can lead to
                            // the system settings where calendar access can be granted.
                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                //权限被拒绝，提示前往应用信息手动开启
                                if (!ActivityUtils.isInvalid(context)) {
                                    context?.let {
                                        DialogHelper.instance.buildTwoLine(
                                            it,
                                            getString(R.string.permission_refusal_reminder),
                                            getString(R.string.permission_tips_content),
                                            getString(R.string.cancel),
                                            getString(R.string.go_to_authorize),
                                            object : CommonDialog.DialogClickListener {
                                                override fun onDialogClick(
                                                    dialog: CommonDialog?,
                                                    buttonType: Int
                                                ) {
                                                    // Only buttonType 3 opens this app's details page in
                                                    // system settings, addressed by a package: URI built
                                                    // from the current context's package name.
                                                    if (buttonType == 3) {
                                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                        intent.data = Uri.parse("package:" + context?.packageName);
                                                        startActivity(intent)
                                                    }
                                                }
                                            })
                                    }?.show()
                                }
                            }
                        })
                }
            }
        }
        // The adapter is attached after its callbacks are set; the refresh layout's own load-more
        // stays off because paging runs through the adapter's load-more module.
        binding?.recycler?.adapter = adapter
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)

        // The loading view stands as the adapter's empty view until the first page answers.
        showLoadingView()
        loadMore()
    }

    /**
     * Returns the fragment-scoped viewModel; every subscribe and cancel call goes through it.
     */
    private fun getNewGameAppointmentVM(): NewGameAppointmentVM {
        return viewModel
    }

    /**
     * Asks for page pageNum with 10 rows; filter is sent only when it is non-empty, and null size
     * bounds are sent as 0.
     */
    fun request() {
        val map = RequestParams.commonParams(context)
        if (!TextUtils.isEmpty(mFilter)) {
            map["filter"] = mFilter.orEmpty()
        }
        map["dataId"] = mDataId.orEmpty()
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        map["packageSizeStart"] = mPackageSizeStart ?: 0L
        map["packageSizeEnd"] = mPackageSizeEnd ?: 0L

        // A null list means failure and an empty list means no rows. Page 1 maps these to the
        // error and no-data views, later pages to the load-more fail and end states; an empty page
        // 3, for example, ends paging and keeps the rows already shown.
        classificationVM?.getInfiniteAppList(map)?.observe(viewLifecycleOwner) {
            if (it != null) {
                if (pageNum == 1) {
                    if (it.size > 0) {
                        updateAppList(true, it)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (it.size > 0) {
                        updateAppList(false, it)
                    } else {
                        loadMoreAppListEnd()
                    }
                }
            } else {
                if (pageNum == 1) {
                    showErrorView()
                } else {
                    loadMoreAppListFail()
                }
            }
        }
    }

    /**
     * 修改预约状态
     */
    private fun changeAppointState() {
        //取当前预约条目的ViewHolder
        val viewHolder = binding?.recycler?.findViewHolderForAdapterPosition(position) as? BaseViewHolder
        // The holder is null when the row is off screen; the item's state is still changed below,
        // and only the button update is skipped.
        val btn: BmDetailProgressNewButton? =
            viewHolder?.getViewOrNull(R.id.id_bpb_item_down)
        val adapter = adapter
        if (adapter != null) {
            val downloadEntity = AppInfo()
            // The branch reads the item's state as it is now, after the server call, so each call
            // flips it: 1 becomes 2 with button appstatus 5, and any other value becomes 1 with
            // appstatus 6. Items without a subscription are left untouched.
            val itemEntity = adapter.data.get(position)
            if (itemEntity?.newAppSubscription != null) {
                if (itemEntity.newAppSubscription?.state == 1) {
                    downloadEntity.appstatus = 5
                    btn?.updateStatus(downloadEntity)
                    //取消预约
                    itemEntity.newAppSubscription?.state = 2
                    //如果当前的游戏名称不是空的
                    mCurrAppDate?.let {
                        // The event is found by the clicked appName and a text made of appName,
                        // appId and the fixed suffix; appName X and appId 42, for example, give
                        // X42 - 30分钟后即将首发上线. Nothing is deleted when appName is null.
                        CalendarReminderHelper.INSTANCE.deleteEvent(
                            context,
                            it,
                            it + mCurrAppName + " - 30分钟后即将首发上线"
                        )
                    }
                    //判断是否网络连接
                    if (!ActivityUtils.isInvalid(context)) {
                        ToastHelper.showHookedToast(context, "已取消预约")
                    }
                } else {
                    downloadEntity.appstatus = 6
                    btn?.updateStatus(downloadEntity)
                    //预约
                    itemEntity.newAppSubscription?.state = 1
                    //如果版本大于等于Android 8.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The reminder is added only on API 26 and above, with the same text form
                        // as the delete, the subscription end time in mCurrAppointId, and 30.
                        CalendarReminderHelper.INSTANCE.addEventReminder(
                            context,
                            mCurrAppDate,
                            mCurrAppDate + mCurrAppName + " - 30分钟后即将首发上线",
                            mCurrAppointId,
                            30
                        )
                    }
                    //判断是否网络连接
                    if (!ActivityUtils.isInvalid(context)) {
                        ToastHelper.showHookedToast(context, "预约成功")
                    }
                }
            }
        }
    }

    /**
     * Restores the shared fields from the values captured at click time before delegating, since
     * another click may have changed them while this request was pending.
     */
    private fun changeAppointState(appId: String, appName: String?, endTime: String?, i: Int) {
        mCurrAppName = appId
        mCurrAppDate = appName
        mCurrAppointId = endTime
        position = i
        changeAppointState()
    }

    /**
     * Advances to the next page unless the previous load failed; after page 3 fails, the next call
     * requests page 3 again.
     */
    private fun loadMore() {
        if (!isLoadMoreFail) {
            pageNum++
        }
        request()
    }

    /**
     * Called when a later page comes back empty; the rows already shown stay in place.
     */
    private fun loadMoreAppListEnd() {
        isLoadMoreFail = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Marks the failure so the retry in loadMore reuses the same pageNum, and stops any running
     * pull-to-refresh as failed.
     */
    private fun loadMoreAppListFail() {
        isLoadMoreFail = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * Goes through setEmptyView, so any rows shown are cleared while loading.
     */
    private fun showLoadingView() {
        val loadingView = this.layoutInflater.inflate(
            R.layout.view_default_page_loading, binding?.recycler?.parent as ViewGroup, false
        )
        setEmptyView(loadingView)
    }

    /**
     * Setting isLoadMoreFail here keeps the next loadMore from moving past page 1. The
     * network-error layout is picked when no network is available, otherwise the generic failure
     * layout; both retry buttons reset to page 1 and call request directly.
     */
    private fun showErrorView() {
        isLoadMoreFail = true
        binding?.refreshLayout?.finishRefresh(false)
        binding?.recycler?.apply {
            val parent = parent as ViewGroup
            val errorView =
                if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                    val inflate = layoutInflater.inflate(
                        R.layout.view_default_page_net_work_error,
                        parent,
                        false
                    )
                    inflate.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        ?.setOnClickListener {
                            showLoadingView()
                            pageNum = 1
                            request()
                        }
                    inflate
                } else {
                    val inflate = layoutInflater.inflate(
                        R.layout.view_default_page_load_failure,
                        parent,
                        false
                    )
                    inflate.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        ?.setOnClickListener {
                            showLoadingView()
                            pageNum = 1
                            request()
                        }
                    inflate
                }
            setEmptyView(errorView)
        }
    }

    /**
     * The flag is cleared before the activity check, so it is reset even when the view is not
     * updated.
     */
    fun showNoDataView() {
        isLoadMoreFail = false
        if (ActivityUtils.isInvalid(activity)) {
            return
        }
        binding?.refreshLayout?.finishRefresh(true)
        binding?.recycler?.apply {
            val noDataView = layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                parent as ViewGroup,
                false
            )
            setEmptyView(noDataView)
        }
    }

    /**
     * Page 1 replaces the list and later pages append. A page 1 with fewer than 10 rows, the page
     * size request sends, ends paging at once (7 rows, for example). A full page 1 or any later
     * non-empty page only completes the load, so the next scroll asks for more.
     */
    private fun updateAppList(
        pageIndexIsOne: Boolean,
        data: MutableList<AppInfoEntity>?
    ) {
        isLoadMoreFail = false
        binding?.refreshLayout?.finishRefresh(true)
        val adapter: GameClassificationAdapter = adapter ?: return
        if (pageIndexIsOne) {
            adapter.setList(data)
        } else if (data != null) {
            adapter.addData(data)
        }
        val size = data?.size ?: 0
        if (pageIndexIsOne && size < 10) {
            adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Clears all rows so the given view is what the adapter shows, then turns load-more back on
     * for the list that follows.
     */
    private fun setEmptyView(view: View) {
        adapter?.apply {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * Pull-to-refresh reloads from page 1 without the loading view; the result replaces the list
     * through updateAppList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        request()
    }

    /**
     * Casts the download object to AppInfo and hands it to the adapter's updateProgress; a
     * non-null object of another type throws ClassCastException. The result is always 0.
     */
    override fun updateProgress(obj: Any?): Int {
        adapter?.apply {
            val info = obj as AppInfo?
            updateProgress(info)
        }
        return 0
    }


    /**
     * Bundle keys read by initView; callers put their values in the bundle passed to newInstance.
     */
    companion object {
        const val ARG_TITLE = "title"
        const val ARG_FILTER = "filter"
        const val ARG_DATA_ID = "dataId"
        const val ARG_PACKAGE_SIZE_START = "packageSizeStart"
        const val ARG_PACKAGE_SIZE_END = "packageSizeEnd"
        const val ARG_TAB_NAME = "tabName"

        private val CALENDAR_PERMISSIONS =
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        /**
         * With a null bundle initView skips every argument read, so both size bounds keep their
         * initial 0 and request sends packageSizeEnd 0.
         */
        fun newInstance(bundle: Bundle?) = ClassificationCommentFragment().also {
            it.arguments = bundle
        }
    }
}
