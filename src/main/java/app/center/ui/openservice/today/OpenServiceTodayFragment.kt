/*
 * Shows today's open-service list together with a horizontal row of time tabs, and keeps the two
 * in step. onLazyInit sets up the list, shows a loading placeholder, then observes the view model.
 * handleTodayEntity builds the tabs from openTimeVoList and fills the adapter from
 * openServiceVoList, or swaps in an error or no-data placeholder. The highlighted tab lives in
 * currAppPosition: tapping a tab scrolls the list to the first row at or after that time, and
 * scrolling the list highlights the first tab at or after the top row's time. Tapping a row's
 * reminder view toggles a calendar event for that row, asking for calendar permission first if it
 * is missing.
 */
package app.center.ui.openservice.today

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.ui.binding.FragmentOpenServiceTodayBinding
import app.base.fragment.LazyBindingFragment
import app.openservice.OpenServiceAdapter
import app.openservice.viewmodel.OpenServiceTodayVM
import app.util.CalendarReminderHelper
import app.util.DateFormatUtil
import app.util.DensityUtils
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.dialog.DialogHelper
import app.download.okhttp.NetworkUtils as NetworkStatusUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import ui.widget.DateHeaderDecoration

class OpenServiceTodayFragment : LazyBindingFragment<FragmentOpenServiceTodayBinding>() {

    companion object {
        fun newInstance() = OpenServiceTodayFragment()
    }

    /**
     * Stays null until initView runs, so every use goes through a null-safe call.
     */
    private var mAdapter: OpenServiceAdapter? = null
    private var openServiceTodayVM: OpenServiceTodayVM? = null
    /**
     * Index into tabContainer of the highlighted tab. showOpenServiceDates resets it to 0 when it
     * rebuilds the tabs, and the list-scroll, tab-click and list-load paths recompute it.
     */
    private var currAppPosition = 0 // 当前选中日期
    /**
     * Adapter position of the row whose reminder was last tapped. It is stored so that
     * changeReminderState can still find the row after the asynchronous permission request
     * returns.
     */
    private var openServiceDateIndex = 0 // 当前选中开服
    /**
     * Both the tab labels and each row's openServiceDate are parsed with this pattern, so both
     * must be "HH:mm" text such as "09:30" for tabs and rows to be matched.
     */
    private val formatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun getLayoutId(): Int = R.layout.fragment_open_service_today

    override fun onAttached() {
        // Fetched on attach so the view model already exists when onLazyInit calls
        // observeTodayData.
        openServiceTodayVM = getViewModel(OpenServiceTodayVM::class.java)
    }

    override fun onLazyInit() {
        // The order matters: initView creates mAdapter, which showLoadingView needs for its
        // placeholder and handleTodayEntity needs for the data.
        initView()
        showLoadingView()
        observeTodayData()
    }

    fun initView() {
        mAdapter = OpenServiceAdapter(null, "今日开服")
        // Only tv_reminder is registered, so the child-click listener below fires only for that
        // view.
        mAdapter?.addChildClickViewIds(R.id.tv_reminder)
        binding?.serviceRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.serviceRecycler?.adapter = mAdapter
        // Pull-to-refresh and load-more start disabled; the finishRefresh calls elsewhere only
        // close any refresh state.
        binding?.serviceRefresh?.setEnableRefresh(false)
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onReminderClick(adapter, view, position)
        }
        binding?.serviceRecycler?.let {
            it.addItemDecoration(object : DateHeaderDecoration(context) {
                // Gives the header text for row pos. It returns an empty string when the adapter
                // is null, pos is past the end of the data, or the row has no openServiceDate.
                override fun getHeaderName(pos: Int): String {
                    var headerName = ""
                    if (mAdapter != null) {
                        val serviceList = mAdapter!!.data
                        val appInfoEntityList = if (pos < (serviceList?.size ?: 0)) serviceList?.get(pos) else null

                        if (!TextUtils.isEmpty(appInfoEntityList?.openServiceDate) && appInfoEntityList != null) {
                            headerName = appInfoEntityList.openServiceDate.orEmpty()
                        }
                    }
                    return headerName
                }
            })
        }
        binding?.serviceRecycler?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        // This is -1 when no row is visible, and the range check below then skips
                        // the update.
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val appInfoEntities = mAdapter?.data
                        val listSize = appInfoEntities?.size ?: 0
                        if (listSize > 0 && firstItemPosition in 0 until listSize) {
                            val entity = appInfoEntities?.get(firstItemPosition)
                            // The tab follows only when openServiceDate is an "HH:mm" string, the
                            // same form the tab labels use.
                            val currDate = parseTime(entity?.openServiceDate) ?: return
                            // The tab update is posted to tabScroll so it runs after pending
                            // layout. The old tab is greyed out before currAppPosition is
                            // replaced.
                            if (currAppPosition < (binding?.tabContainer?.childCount ?: 0)) {
                                binding?.tabScroll?.post {
                                    val lastTabView = (binding?.tabContainer?.getChildAt(
                                        currAppPosition
                                    ) as TextView)
                                    context?.let {
                                        lastTabView.setTextColor(
                                            ContextCompat.getColor(
                                                it,
                                                R.color.color_909090
                                            )
                                        )
                                    }
                                    context?.let {
                                        lastTabView.setBackground(
                                            ContextCompat.getDrawable(
                                                it,
                                                R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                                            )
                                        )
                                    }

                                    // Example: with tabs "10:00", "12:00", "14:00" and a top row
                                    // at "11:30", this gives index 1. A row later than every tab
                                    // gives 0.
                                    currAppPosition = findDatePosition(currDate, formatter)

                                    val tabView =
                                        (binding?.tabContainer?.getChildAt(currAppPosition)) as TextView
                                    context?.let {
                                        tabView.setTextColor(ContextCompat.getColor(it, R.color.main_color))
                                        tabView.setBackground(
                                            ContextCompat.getDrawable(
                                                it,
                                                R.drawable.bm_shape_bg_stroke_theme_r13
                                            )
                                        )
                                    }
                                    // Scrolls the tab strip so the selected tab's left edge sits
                                    // at the start of the visible area.
                                    binding?.tabScroll?.scrollTo(tabView.left, 0)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     *显示ListView网络错误视图
     */
    fun showErrorView() {
        // Marks the refresh as failed before the placeholder is shown.
        binding?.serviceRefresh?.finishRefresh(false)
        // Returns early, before anything is inflated, when the host activity is no longer usable.
        if (NetworkUtils.isContextInvalid(hostActivity)) {
            return
        }
        binding?.serviceRecycler?.let {
            val inflater = LayoutInflater.from(hostActivity)
            val nullParent = it.parent as ViewGroup
            //显示网络连接错误视图
            val defaultNetWordErrView: View = if (!NetworkStatusUtils.NetworkStatus.isNetworkAvailable()) {
                inflater.inflate(R.layout.view_default_page_net_work_error, nullParent, false)
            } else {
                inflater.inflate(R.layout.view_default_page_load_failure, nullParent, false)
            }
            setEmptyView(defaultNetWordErrView)

            val defaultPage = defaultNetWordErrView
                .findViewById(R.id.id_tv_defaultPage_loadFailure_reTry) as TextView
            // The retry text reuses refresh, which shows the loading placeholder and requests the
            // data again.
            defaultPage.setOnClickListener { refresh(it) }
        }
    }

    /**
     * Scans the tabs in order and returns the first one whose time is equal to or later than
     * currDate. The result is the nearest upcoming tab only if the labels are in ascending order.
     * If no tab matches, or a label fails to parse, it returns 0; a parse failure also prints the
     * stack trace.
     */
    private fun findDatePosition(currDate: LocalTime, formatter: DateTimeFormatter): Int {
        try {
            for (index in 0 until (binding?.tabContainer?.childCount ?: 0)) {
                val tabView = binding?.tabContainer?.getChildAt(index) as TextView
                val position = LocalTime.parse(tabView.text, formatter)
                if (currDate.isBefore(position) || currDate == position) {
                    return index
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun showNoDataView() {
        // Marks the refresh as successful, since an empty result is still a completed load.
        binding?.serviceRefresh?.finishRefresh(true)
        if (NetworkUtils.isContextInvalid(hostActivity)) {
            return
        }
        binding?.serviceRefresh?.let {
            val inflater = LayoutInflater.from(hostActivity)
            // The layout is inflated with the refresh layout's parent as the source of its layout
            // params, but it is not attached to it (attachToRoot is false).
            val nullParent = it.parent as ViewGroup
            val NoDataView = inflater.inflate(R.layout.view_default_page_no_data, nullParent, false)
            setEmptyView(NoDataView)
        }
    }

    fun showLoadingView() {
        // Unlike the error and no-data placeholders, this one skips the host-activity check and
        // uses the fragment's own layoutInflater.
        binding?.serviceRecycler?.let {
            val inflater = layoutInflater
            val nullParent = it.parent as ViewGroup
            val loadingView = inflater.inflate(R.layout.view_default_page_loading, nullParent, false)
            setEmptyView(loadingView)
        }
    }

    /**
     * Rows with openServiceStatus 1 ignore the tap. For other rows, the state is toggled at once
     * if calendar permission is already held; otherwise the permission is requested and the toggle
     * runs from onGranted.
     */
    private fun onReminderClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_reminder) {
            val entity = mAdapter?.data?.get(position)
            openServiceDateIndex = position
            if (entity != null && entity.openServiceStatus != 1) {
                if (CalendarReminderHelper.INSTANCE.hasCalendarPermission(context)) {
                    changeReminderState()
                } else {
                    XXPermissions.with(this)
                        .permission(
                            *CalendarReminderHelper.INSTANCE.permissions
                        )
                        .request(object : OnPermissionCallback {
                            // 弹窗引导前往设置授权
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                // On denial, the dialog offers a button whose listener opens this
                                // app's settings page so the user can grant the permission there.
                                if (!NetworkUtils.isContextInvalid(context)) {
                                    context?.let {
                                        DialogHelper
                                            .buildAltButtons(
                                                it,
                                                getString(R.string.permission_refusal_reminder),
                                                getString(R.string.game_open_service_permissions_tips),
                                                getString(R.string.cancel_authorization),
                                                getString(R.string.go_to_authorize),
                                                OpenServiceSettingsListener(this@OpenServiceTodayFragment)
                                            ).show()
                                    }
                                }
                            }

                            // 授权后切换提醒状态
                            override fun onGranted(permissions: MutableList<String>, never: Boolean) {
                                changeReminderState()
                            }
                        })
                }
            }
        }
    }

    /**
     * The toggle needs the row's view holder. If the row at openServiceDateIndex is off screen,
     * findViewHolderForAdapterPosition returns null and the method returns with nothing changed.
     * Status 3 switches to 2 and removes the event; any other status switches to 3 and adds it.
     */
    private fun changeReminderState() {
        val itemHolder =
            binding?.serviceRecycler?.findViewHolderForAdapterPosition(openServiceDateIndex) as BaseViewHolder?  // 当前选中开服
        val tvReminder: TextView? = itemHolder?.getViewOrNull<TextView>(R.id.tv_reminder)
        if (mAdapter == null || tvReminder == null) return
        val entity = mAdapter?.data?.get(openServiceDateIndex)
        if (entity == null || entity.openServiceStatus == 1) return

        // appName is "" when the row has no app, but stays null when the app exists without a
        // name.
        val appName = if (entity.app != null) entity.app?.name else ""
        // Without kaifu, the event date passed to addEventReminder is an empty string.
        val openServerDate = if (entity.kaifu != null) DateFormatUtil.formatDate(entity.kaifu!!.startTime) else ""
        val reminderMessage = CalendarReminderHelper.INSTANCE.buildOpenServerMessage(entity)
        // Status 3 is the state the else branch sets after adding a reminder, so reaching this
        // branch means the reminder is removed.
        if (entity.openServiceStatus == 3) {
            entity.openServiceStatus = 2
            tvReminder.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
            tvReminder.text = getString(R.string.add_reminder)
            if (!NetworkUtils.isContextInvalid(context) && !TextUtils.isEmpty(appName)) {
                context?.let {
                    // The analytics event is sent only when appName is non-empty and the context
                    // is valid.
                    TalkingDataBuilder.onEventWithParam(
                        it, "开服表_删除提醒",
                        reminderMessage
                    )
                }
            }
            // A null appName skips the calendar deletion, but the status, label and toast still
            // update.
            if (appName != null) CalendarReminderHelper.INSTANCE.deleteEvent(
                context,
                appName,
                reminderMessage
            )
            if (!NetworkUtils.isContextInvalid(context)) {
                ToastHelper.showHookedToast(
                    context, "已取消提醒"
                )
            }
        } else {
            entity.openServiceStatus = 3
            tvReminder.text = getString(R.string.cancel_reminder)
            tvReminder.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
            if (!NetworkUtils.isContextInvalid(context) && !TextUtils.isEmpty(appName)) {
                context?.let {
                    TalkingDataBuilder.onEventWithParam(
                        it, "开服表_添加提醒",
                        reminderMessage
                    )
                }
            }
            // The calendar event is added only on API 26 and above. The status, label and toast
            // below update on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The final argument 5 matches the toast's promise of a reminder five minutes
                // before the server opens.
                CalendarReminderHelper.INSTANCE.addEventReminder(
                    context,
                    appName,
                    reminderMessage,
                    openServerDate,
                    5
                )
            }
            if (!NetworkUtils.isContextInvalid(context)) {
                ToastHelper.showHookedToast(
                    context, "添加成功，开服前5分钟会收到提醒"
                )
            }
        }
    }

    private fun observeTodayData() {
        // Each call requests the list again and observes the returned LiveData with this fragment
        // as the lifecycle owner; refresh goes through here as well.
        val paramsMap = RequestParams.commonParams(context)
        openServiceTodayVM?.getOpenServiceTodayList(paramsMap)
            ?.observe(this) { handleTodayEntity(it) }
    }

    /**
     * A null entity means the load failed and shows the error view. Tabs are built before the list
     * is filled so that showOpenServiceList can select a tab. Non-empty tabs with an empty list
     * still end in the no-data view.
     */
    private fun handleTodayEntity(entity: OpenServiceTodayEntity?) {
        if (entity == null) {
            showErrorView()
        } else {
            if ((entity.openTimeVoList?.size ?: 0) > 0) {
                showOpenServiceDates(entity.openTimeVoList)
            }

            if ((entity.openServiceVoList?.size ?: 0) > 0) {
                showOpenServiceList(entity.openServiceVoList)
            } else {
                showNoDataView()
            }
        }
    }

    /**
     * Rebuilds the tab row from scratch. Null entries are skipped, so a tab's index can be lower
     * than its entry's index in openServiceTimeList.
     */
    private fun showOpenServiceDates(openServiceTimeList: List<OpenServiceTimeEntity?>?) {
        if (NetworkUtils.isContextInvalid(context)) {
            return
        }
        if (!openServiceTimeList.isNullOrEmpty()) {
            binding?.tabContainer?.removeAllViews()
            // 8dp serves as the horizontal padding and the gap between tabs, and 4dp as the
            // vertical padding. Both fall back to 0 without a context.
            val padding = context?.let { DensityUtils.dpToPx(it, 8f) } ?: 0
            val verPadding = context?.let { DensityUtils.dpToPx(it, 4f) } ?: 0
            for (j in openServiceTimeList.indices) {
                if (openServiceTimeList[j] != null) {
                    val tv = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = padding
                    tv.layoutParams = layoutParams
                    tv.setPadding(padding, verPadding, padding, verPadding)
                    tv.textSize = 12f
                    context?.let { tv.setTextColor(ContextCompat.getColor(it, R.color.color_909090)) }
                    context?.let {
                        tv.setBackground(
                            ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                        )
                    }
                    tv.text = openServiceTimeList[j]?.openServiceDate
                    tv.setOnClickListener(View.OnClickListener { onDateClick(it) })
                    binding?.tabContainer?.addView(tv)
                }
            }
            // The first tab is highlighted by default; showOpenServiceList then reselects a tab by
            // the current time.
            if ((binding?.tabContainer?.childCount ?: 0) > 0) {
                (binding?.tabContainer?.getChildAt(0) as TextView).also {
                    context?.let { context -> it.setTextColor(ContextCompat.getColor(context, R.color.main_color)) }
                    context?.let { context -> it.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_stroke_theme_r13)) }
                    currAppPosition = 0
                }
            }
        } else {
            binding?.tabContainer?.removeAllViews()
            // With no times to show, the tabs are cleared and the no-data placeholder replaces the
            // list.
            showNoDataView()
        }
    }

    private fun onDateClick(v: View) {
        // The old tab is greyed out first, and then the tapped view's index in tabContainer
        // becomes the new currAppPosition.
        if (currAppPosition < (binding?.tabContainer?.childCount ?: 0)) {
            (binding?.tabContainer?.getChildAt(currAppPosition) as TextView).also {
                context?.let { context -> it.setTextColor(ContextCompat.getColor(context, R.color.color_909090)) }
                context?.let { context -> it.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)) }
            }

            (v as TextView).also {
                currAppPosition = binding?.tabContainer?.indexOfChild(it) ?: 0
                context?.let { context -> it.setTextColor(ContextCompat.getColor(context, R.color.main_color)) }
                context?.let { context -> it.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_stroke_theme_r13)) }
            }


            binding?.tabScroll?.scrollTo(v.left, 0)

            // If the tapped label is not "HH:mm", the tab stays highlighted but the list does not
            // move.
            val date = parseTime(v.text) ?: return
            scrollToListPosition(date, formatter)
        }
    }

    /**
     * Finds the first row whose time is equal to or later than currDate and scrolls to it, with
     * the row's top placed 8dp above the list's top edge. stopScroll halts any fling still
     * running. If no row matches, nothing scrolls. One unparseable row time ends the whole scan in
     * the catch block.
     */
    private fun scrollToListPosition(currDate: LocalTime, formatter: DateTimeFormatter) {
        try {
            val appInfoEntities = mAdapter?.data
            val listSize = appInfoEntities?.size ?: 0
            for (index in 0 until listSize) {
                val position = LocalTime.parse(appInfoEntities?.get(index)?.openServiceDate, formatter)
                if (currDate.isBefore(position) || currDate == position) {
                    val linearLayoutManager =
                        binding?.serviceRecycler?.layoutManager as LinearLayoutManager?
                    if (linearLayoutManager != null && !NetworkUtils.isContextInvalid(context)) {
                        context?.let { linearLayoutManager.scrollToPositionWithOffset(index, -DensityUtils.dpToPx(it, 8f)) }
                        binding?.serviceRecycler?.stopScroll()
                    }
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scrollTitleTo(currView: TextView) {
        binding?.tabScroll?.scrollTo(currView.left, 0)
    }

    private fun showOpenServiceList(appInfoEntities: List<AppInfoEntity>?) {
        // Fills the list, then picks the tab by the current clock time. Example: at 13:05 with
        // tabs "10:00", "12:00", "14:00", tab 2 ("14:00") is highlighted and the list jumps to its
        // first row at or after 14:00; after 14:00, tab 0 is chosen.
        binding?.serviceRefresh?.finishRefresh(true)
        // 设置列表数据
        mAdapter?.setList(appInfoEntities)
        // 选中当前时间对应的日期tab
        if (currAppPosition < (binding?.tabContainer?.childCount ?: 0)) {
            (binding?.tabContainer?.getChildAt(currAppPosition) as TextView).also {
                context?.let { context -> it.setTextColor(ContextCompat.getColor(context, R.color.color_909090)) }
                context?.let { context -> it.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)) }
            }

            val currDate = LocalTime.now()
            currAppPosition = findDatePosition(currDate, formatter)

            val currView = (binding?.tabContainer?.getChildAt(currAppPosition)) as TextView
            context?.let { context -> currView.setTextColor(ContextCompat.getColor(context, R.color.main_color)) }
            context?.let { context -> currView.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_stroke_theme_r13)) }
            // Posted because tabs added in the same pass may not be laid out yet, and left reads 0
            // before layout.
            binding?.tabScroll?.post(Runnable {
                scrollTitleTo(currView)
            })
            // An unparseable tab label returns here, leaving the list at the top.
            scrollToListPosition(parseTime(currView.text) ?: return, formatter)
        }
    }

    /** An "HH:mm" text as a time, or null (the stack trace printed) when it is not one. */
    private fun parseTime(text: CharSequence?): LocalTime? = try {
        LocalTime.parse(text, formatter)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun refresh(view: View) {
        // Shows the loading placeholder before requesting again, so stale rows and the old
        // placeholder are replaced immediately.
        showLoadingView()
        observeTodayData()
    }

    private fun setEmptyView(blankView: View) {
        // The rows are cleared and the adapter notified before the placeholder is set, so only the
        // placeholder shows; the tab row is left as it is. Load-more is then turned on again.
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setEmptyView(blankView)
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

}
