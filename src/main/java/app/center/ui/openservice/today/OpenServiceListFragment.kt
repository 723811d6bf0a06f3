/*
 * Shows a paged list of open-service entries of one type, filtered by a date tab, and lets the
 * user toggle a calendar reminder per entry. onLazyInit sets up the adapter, load-more and
 * pull-to-refresh, then loads the date tabs. Once the tabs are built, the first tab is selected
 * and page 1 is requested. requestData sends openServiceDate and pageNum and passes the reply to
 * the list, empty, error, end or fail handlers. Those handlers update isLoadMoreFail, which in
 * turn decides the next page number.
 */
package app.center.ui.openservice.today

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.base.fragment.LazyBindingFragment
import app.ui.binding.OpenServiceListBinding
import app.openservice.OpenServiceAdapter
import app.openservice.viewmodel.OpenServiceListVM
import app.util.CalendarReminderHelper
import app.util.DateFormatUtil
import app.util.DensityUtils
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.ui.widget2.CustomLoadMoreView
import app.dialog.DialogHelper
import app.download.okhttp.NetworkUtils.NetworkStatus

class OpenServiceListFragment : LazyBindingFragment<OpenServiceListBinding>() {
    companion object {
        /**
         * Used only to detect a short first page; requestData sends the literal "10", so both
         * values must change together.
         */
        const val PAGE_SIZE = 10

        /**
         * The type is stored in the arguments and read back by initView; 1 selects the history
         * label there.
         */
        fun newInstance(openServiceType: Int): OpenServiceListFragment {
            val fragment = OpenServiceListFragment()
            val args = Bundle()
            args.putInt("open_service_type", openServiceType)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Built in initView, so it stays null until lazy init runs; every use goes through safe calls.
     */
    private var adapter: OpenServiceAdapter? = null
    /**
     * Child index in rootLayout of the highlighted tab, used to restore the old tab's style when
     * another tab is clicked.
     */
    private var tabIndex: Int = 0
    /**
    1 历史开服
    其余为即将开服
     */
    private var openServiceType = 2

    /**
     * 列表页选中的日期标签
     */
    private var openServiceDate: String? = null
    /**
     * Adapter position of the last clicked reminder button; updateReminderState reads it later,
     * possibly after the async permission result.
     */
    private var appPosition: Int = 0
    /**
     * Obtained in onAttached, which must run before onLazyInit so that the date and list requests
     * have a view model.
     */
    private var openServiceListVM: OpenServiceListVM? = null

    //开服表请求的页码
    private var pageNum = 1

    //防止加载更多失败后,pageNum错位
    private var isLoadMoreFail: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_open_service_list
    }

    override fun onAttached() {
        openServiceListVM = getViewModel(OpenServiceListVM::class.java)
    }

    override fun onLazyInit() {
        initView()
        loadOpenServiceDates()
    }
    fun initView(){
        // With no arguments, this default of 1 replaces the field's initial 2.
        openServiceType = arguments?.getInt("open_service_type",1) ?: 1
        adapter = OpenServiceAdapter(null,if (openServiceType == 1) "历史开服" else "即将开服")
        adapter?.addChildClickViewIds(R.id.tv_reminder)
        // Load-more goes through loadMoreData, which may reuse the current page after a failure.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMoreData()
        }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_reminder) {
                appPosition = position
                val data = adapter?.data?.get(appPosition)
                // Items with status 1 ignore clicks; any other status toggles the reminder.
                if (data != null && data.openServiceStatus != 1){
                    // If calendar permission is already held, the toggle runs at once; otherwise
                    // it runs only from onGranted.
                    if (CalendarReminderHelper.INSTANCE.hasCalendarPermission(context)){
                        updateReminderState()
                    }else{
                        XXPermissions.with(this)
                            .permission(*CalendarReminderHelper.INSTANCE.permissions)
                            .request(object : OnPermissionCallback {
                                // On denial, a dialog is shown whose callback can open the app's
                                // system settings page.
                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    //用户拒绝授予权限
                                     if (!NetworkUtils.isInvalid(context)){
                                         context?.let {
                                             DialogHelper.buildAltButtons(it,getString(R.string.permission_refusal_reminder), getString(R.string.game_open_service_permissions_tips),getString(R.string.cancel_authorization), getString(R.string.go_to_authorize),
                                                 SettingsDialogCallback(this@OpenServiceListFragment)
                                             ).show()
                                         }
                                     }
                                }
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    //申请权限成功
                                    updateReminderState()
                                }
                            })
                    }
                }
            }
        }
        getBinding()?.serviceRecyclerView?.layoutManager = LinearLayoutManager(context)
        getBinding()?.serviceRecyclerView?.adapter = adapter
        getBinding()?.refreshLayout?.setOnRefreshListener { refreshData () }
    }

    /**
     * 没有更多数据
     */
    fun loadMoreEnd() {
        // Clearing the failure flag lets the next load-more advance pageNum again.
        isLoadMoreFail = false
        getBinding()?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 加载更多失败
     * 记录失败状态,下次加载更多时不增加页码
     */
    fun loadMoreFail() {
        // Keeps pageNum unchanged, so a retry asks for the same page. For example, if page 3
        // fails, the next loadMoreData requests page 3 again instead of 4.
        isLoadMoreFail = true
        getBinding()?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 展示加载中布局
     */
    fun showLoadingView() {
        if (getBinding()?.serviceRecyclerView == null) {
            return
        }
        // The layout is inflated with the list's parent for layout params only; it is not
        // attached, and the adapter shows it as its empty view.
        val contentView = layoutInflater.inflate(R.layout.view_default_page_loading, getBinding()?.serviceRecyclerView?.parent as ViewGroup, false)
        setEmptyView(contentView)
    }

    /**
     * 展示错误信息
     */
    fun showErrorView() {
        var viewLoadError: View
        // The refresh indicator is stopped before the early returns, so it stops even when no
        // error page is shown.
        getBinding()?.refreshLayout?.finishRefresh(false)

        if (NetworkUtils.isInvalid(activity)) {
            return
        }

        if (getBinding()?.serviceRecyclerView == null) {
            return
        }
        // Without a connection, the network-error page is used; otherwise the generic failure
        // page. The retry button is looked up by one id in both.
        if (!NetworkStatus.isConnected()){
            viewLoadError = LayoutInflater.from(activity)
                .inflate(R.layout.view_default_page_net_work_error, getBinding()?.serviceRecyclerView?.parent as ViewGroup, false)
        }else{
             viewLoadError =  LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, getBinding()?.serviceRecyclerView?.parent as ViewGroup, false)
        }
        setEmptyView(viewLoadError)
        // Retry shows the loading page and reloads from page 1.
        viewLoadError.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
            showLoadingView()
            refreshData()
        }
    }

    /**
     * 加载开服日期列表
     */
    fun showOpenServiceDateTabs(timeEntities: List<OpenServiceTimeEntity?>?) {
        if (NetworkUtils.isInvalid(context)) {
            return
        }
        if (timeEntities.isNullOrEmpty()) {
            showNoDataView()
            return
        }
        // Horizontal padding and the right margin are 8dp, vertical padding is 4dp; both fall back
        // to 0 if there is no context.
        val padding = context?.let { DensityUtils.Companion.dp2px(it, 8f) } ?: 0
        val paddingTB = context?.let { DensityUtils.Companion.dp2px(it, 4f) } ?: 0

        // Null entries are skipped, so child indices in rootLayout can differ from list indices.
        for (i in timeEntities.indices) {
            timeEntities[i]?.let { timeEntity ->
                val tvTab = TextView(context)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.rightMargin = padding
                tvTab.layoutParams = params
                tvTab.setPadding(padding, paddingTB, padding, paddingTB)
                tvTab.textSize = 12f
                context?.let {
                    tvTab.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                    tvTab.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                }
                tvTab.text = timeEntity.openServiceDate
                //记录
                tvTab.setOnClickListener { view ->
                    val lastTabView = getBinding()?.rootLayout?.getChildAt(tabIndex) as TextView
                    context?.let {
                        lastTabView.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                        lastTabView.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                    }
                    // Falls back to 0 if the binding is gone.
                    tabIndex = getBinding()?.rootLayout?.indexOfChild(view) ?: 0
                    val tabView = view as TextView
                    // The tab's visible text is the date value that requestData sends.
                    openServiceDate = tabView.text.toString()
                    context?.let {
                        tabView.setTextColor(ContextCompat.getColor(it, R.color.main_color))
                        tabView.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
                    }
                    showLoadingView()
                    refreshData()
                }
                getBinding()?.rootLayout?.addView(tvTab)
            }
        }

        // Selects the first tab only if at least one tab was added; if every entry was null,
        // nothing is requested.
        val defaultTab = getBinding()?.rootLayout?.childCount ?: 0
        if (defaultTab>0){
            val defaultTabView = getBinding()?.rootLayout?.getChildAt(0) as TextView
            context?.let {
                defaultTabView.setTextColor(ContextCompat.getColor(it, R.color.main_color))
            }
            context?.let {
                defaultTabView.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
            }
            tabIndex = 0
            openServiceDate = defaultTabView.text.toString()
            showLoadingView()
            refreshData()
        }
    }

    /**
     * 列表暂无数据
     */
    fun showNoDataView() {
        isLoadMoreFail = false
        getBinding()?.refreshLayout?.finishRefresh(true)

        if (NetworkUtils.isInvalid(activity)) {
            return
        }

        if (getBinding()?.serviceRecyclerView == null) {
            return
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, getBinding()?.serviceRecyclerView?.parent as ViewGroup, false)
        setEmptyView(view)
    }
    /**
     * Clears the current rows so the placeholder shows, and turns load-more back on, which
     * refreshData had turned off.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }
    /**
     * 展示列表数据
     * @param isRefresh 是否是刷新状态
     * @param data 列表数据
     */
     fun getOpenServiceList(isRefresh: Boolean, data: List<AppInfoEntity?>) {
         // A refresh replaces the rows; a later page is appended, and an empty later page adds
         // nothing.
         isLoadMoreFail = false
         getBinding()?.refreshLayout?.finishRefresh(true)
         if (adapter == null) {
             return
         }
         if (isRefresh) {
             adapter?.setList(data)
         } else if (data.isNotEmpty()) {
             adapter?.addData(data)
         }
         val size = data.size
         // A first page of 7 items ends paging right away. Later pages of any non-empty size
         // complete normally, and paging ends only when an empty page arrives through loadMoreEnd.
         if (isRefresh && size < PAGE_SIZE) {//如果不够一页,显示没有更多数据布局
             adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
         } else {//正常加载
             adapter?.loadMoreModule?.loadMoreComplete()
         }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Load-more is turned off while page 1 loads, so scrolling cannot start a page-2 request
        // alongside it.
        pageNum = 1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        // After a failure, the same page number is requested again.
        if (!isLoadMoreFail) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    /**
     * 开服数据信息
     */
    private fun requestData() {
        // type, date, pageNum and pageSize are added to the common parameters; a missing date is
        // sent as an empty string.
        val requestMap = RequestParams.commonParams(context)
        requestMap["type"] = openServiceType
        requestMap["date"] = openServiceDate ?:""
        requestMap["pageNum"]=pageNum.toString()
        requestMap["pageSize"]="10"

        val listLiveData = openServiceListVM?.getOpenServiceList(requestMap)
        // Single-use observer: it detaches on the first value, so each request is handled once.
        listLiveData?.observe(this) { list ->
            listLiveData.removeObservers(this)
            // Drops stale replies. If tab A's page 1 is in flight and the user taps tab B,
            // openServiceDate no longer matches, so A's list is ignored.
            if (requestMap["date"] != (openServiceDate ?: "") || requestMap["pageNum"] != pageNum.toString()) {
                return@observe
            }
            // A null list means the request failed: on page 1 the error page is shown, on later
            // pages loadMoreFail is called.
            if (list == null) {
                //空以及异常页面
                if (TextUtils.equals("1", requestMap["pageNum"].toString())) {
                    showErrorView()
                } else {
                    loadMoreFail()
                }
            } else {
                // An empty first page shows the no-data page, and an empty later page ends paging.
                if (TextUtils.equals(1.toString(), requestMap["pageNum"].toString())) {
                    if (list.size > 0){
                        getOpenServiceList(true, list)
                    }else{
                        showNoDataView()
                    }
                } else if (list.size > 0) {
                    getOpenServiceList(false, list)
                } else {
                    loadMoreEnd()
                }
            }
        }

    }
    /**
     * 加载开服表时间
     */
     private fun loadOpenServiceDates() {
         val requestMap = RequestParams.commonParams(context)
         requestMap["type"] = openServiceType
         // This observer is never removed; each non-empty value is passed to
         // showOpenServiceDateTabs.
         openServiceListVM?.getOpenServiceDateTab(requestMap)
             ?.observe(this) { data ->
                 if (data.isNullOrEmpty()) {
                     showNoDataView()
                 } else {
                     showOpenServiceDateTabs(data)
                 }
             }
    }
    /**
     * 更新提醒状态
     */
    private fun updateReminderState() {
        var tvReminder: TextView? = null
        // The holder is found only if the row is currently laid out; if it is off screen, the
        // method returns without changing state.
        val viewHolder: BaseViewHolder? =
            getBinding()?.serviceRecyclerView?.findViewHolderForAdapterPosition(appPosition) as BaseViewHolder?
        if (viewHolder != null) {
            tvReminder = viewHolder.getViewOrNull(R.id.tv_reminder)
        }
        if (adapter == null || tvReminder == null) {
            return
        }
        val data = adapter?.data?.get(appPosition)

        if (data != null && data.openServiceStatus != 1){
            val appName = if (data.app != null) data.app?.name else ""
            val startTime = if (data.kaifu != null) DateFormatUtil.formatDate(data.kaifu!!.startTime) else ""
            val reminderBean = CalendarReminderHelper.INSTANCE.buildOpenServerMessage(data)
            // Status 3 marks a set reminder: it is switched to 2 and the calendar event is
            // deleted. Any other status is switched to 3 and an event is added.
            if (data.openServiceStatus== 3) {
                data.openServiceStatus = 2
                tvReminder.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                tvReminder.text = getString(R.string.add_reminder)
                if (!NetworkUtils.isInvalid(context) && !TextUtils.isEmpty(appName)) {
                    context?.let {
                        TalkingDataBuilder.onEventWithParam(it, "开服表-删除提醒",reminderBean)
                    }
                }
                // Deleting needs a non-null name; an item without an app is deleted under an empty
                // name.
                appName?.let {
                    CalendarReminderHelper.INSTANCE.deleteEvent(context, it, reminderBean)
                }
                if (!NetworkUtils.isInvalid(context)) {
                    ToastHelper.showHookedToast(context, "已取消提醒")
                }

            } else {
                data.openServiceStatus= 3
                tvReminder.text = getString(R.string.cancel_reminder)
                tvReminder.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                if (!NetworkUtils.isInvalid(context) && !TextUtils.isEmpty(appName)) {
                    context?.let {
                        TalkingDataBuilder.onEventWithParam(it,"开服表-添加提醒",reminderBean)
                    }
                }
                // The calendar event is added only on API 26 and above; the status, label and
                // toast change on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The 5 matches the five-minute lead time promised in the toast below.
                    CalendarReminderHelper.INSTANCE.addEventReminder(
                        context, appName, reminderBean, startTime,
                        5
                    )
                }
                if (!NetworkUtils.isInvalid(context)) {
                    ToastHelper.showHookedToast(context, "添加成功，开服前5分钟会收到提醒")
                }
            }
        }
    }


}
