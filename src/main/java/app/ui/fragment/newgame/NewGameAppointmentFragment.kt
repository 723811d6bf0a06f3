/*
 * Shows a paged list of upcoming games with date headers and lets the user reserve or cancel each
 * one from its row button. A tap on tv_appointment records the row's position, app id, name and
 * end time in shared fields. It then either asks for calendar permission and sends a subscribe
 * request, or sends a cancel request. Each response first restores the tapped row's snapshot
 * through selectRow; updateAppointButton then flips the row's cached state, restyles its button,
 * and adds or removes a calendar reminder. newInstance passes a data id through the arguments, and
 * initView hands it to the view model.
 */
package app.ui.fragment.newgame

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.base.fragment.BasePageLoadFragment
import app.base.vm.PageLoadViewModel
import app.center.adapter.NewGameAppointmentAdapter
import app.dialog.DialogHelper
import app.newgame.appointment.vm.NewGameAppointmentViewModel
import app.ui.binding.FragmentNewGameAppointmentBinding
import app.util.CalendarReminderHelper
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import ui.widget.DateHeaderDecoration

/**
 * 新游预约-fragment
 */
class NewGameAppointmentFragment : BasePageLoadFragment<AppInfoEntity?, FragmentNewGameAppointmentBinding>(), OnItemChildClickListener {
    /**
     * Set in initViewModel; viewModel returns it, so it is null until that runs.
     */
    private var newGameAppointmentVM: NewGameAppointmentViewModel? = null
    /**
     * Assigned only in getSelfAdapter; the mAdapter?. calls elsewhere skip their work while it is
     * null.
     */
    private var mAdapter: NewGameAppointmentAdapter? = null
    private var dataId: String? = null
    /**
     * appId, appName and subscriptionEndTime describe the most recently tapped or restored row,
     * and feed request maps and calendar events.
     */
    private var appId = 0
    private var appName: String? = null
    private var subscriptionEndTime: String? = null
    /**
     * Index of the last tapped row. Each request sets it back, with the app fields, before
     * updateAppointButton reads it when the request returns.
     */
    private var appPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_appointment
    }

    override fun initViewModel() {
        newGameAppointmentVM = getViewModel(NewGameAppointmentViewModel::class.java)
    }

    override val recyclerViewId: Int
        get() = R.id.new_game_appointment_recycler_view

    override val refreshLayoutId: Int
        get() = R.id.new_game_appointment_refresh_layout

    /**
     * Builds a new adapter on each call, replaces mAdapter and registers this fragment for child
     * clicks; initView then adds tv_appointment as a clickable child id.
     */
    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>? {
        mAdapter = NewGameAppointmentAdapter().also { it.setOnItemChildClickListener(this) }
        return mAdapter
    }

    override val viewModel: PageLoadViewModel<AppInfoEntity?>?
        get() = newGameAppointmentVM

    override fun initView() {

        // Without arguments, dataId stays null and the view model's dataId is left untouched.
        if (arguments != null) {
            dataId = arguments?.getString(ARG_DATA_ID)
            newGameAppointmentVM?.dataId = dataId
        }

        mAdapter?.addChildClickViewIds(R.id.tv_appointment)
        // Hot rows get hot_appointments, the fixed placeholder date gets coming_soon, and other
        // non-empty dates are cut to their last five characters.
        binding?.recyclerView?.addItemDecoration(object : DateHeaderDecoration(context) {
            override fun getHeaderName(position: Int): String {
                var dateText = ""
                mAdapter?.run {
                    // Positions at or past the end of data keep the empty header name.
                    if (position < data.size) {
                        val entity = data[position]
                        val subscriptionDate = entity?.subscriptionDate
                        if (entity?.hotSubscription == 2) {
                            dateText = getString(R.string.hot_appointments)
                        } else if ("2099-01-01" == subscriptionDate) {
                            dateText = getString(R.string.coming_soon)
                        } else if (!TextUtils.isEmpty(subscriptionDate)) {
                            // For example, a ten-character string keeps characters 5 to 9, while a
                            // three-character string is returned whole.
                            dateText = if (subscriptionDate!!.length >= 5) subscriptionDate.substring(subscriptionDate.length - 5) else subscriptionDate
                        }
                    }
                }
                return dateText
            }
        })

    }

    /**
     * item view 点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_appointment) {
            appPosition = position
            val data = mAdapter?.data?.get(position)
            if (data?.app != null) {
                appId = data.app?.id ?: 0
                appName = data.app?.name
            }
            //当前游戏处于预约中
            if (data?.newAppSubscription != null) {
                subscriptionEndTime = data.newAppSubscription?.subscriptionEndTime
                val state = data.newAppSubscription?.state
                // These snapshots are taken now so that a response arriving after another row was
                // tapped can restore them through selectRow before updateAppointButton reads the
                // shared fields.
                val rowAppId = appId
                val rowAppName = appName
                val rowEndTime = subscriptionEndTime
                // Any state other than 1, including null, subscribes; state 1 cancels.
                if (state != 1) {
                    // With calendar access the request goes straight out. Otherwise
                    // CALENDAR_PERMISSIONS are handed to XXPermissions first.
                    if (CalendarReminderHelper.INSTANCE.hasCalendarPermission(context)) {
                        val map = RequestParams.commonParams(context)
                        map["appId"] = appId.toString()
                        map["subscriptionTypes"] = "1"
                        // The subscribe map adds appId and subscriptionTypes 1 to the common
                        // params; this observer is tied to the fragment itself.
                        newGameAppointmentVM?.getNewGameAppointment(map)?.observe(this, { data: String? -> selectRow(position, rowAppId, rowAppName, rowEndTime); onCalendarSettingResult(data) })

                    } else {
                        XXPermissions.with(this)
                                .permission(*CALENDAR_PERMISSIONS)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                        // Both XXPermissions callbacks do nothing while the network is
                                        // unavailable.
                                        if (!NetworkUtils.isUnavailable(context)) {
                                            val map = RequestParams.commonParams(context)
                                            map["appId"] = appId.toString()
                                            map["subscriptionTypes"] = "1"
                                            // This path observes with viewLifecycleOwner, so the
                                            // callback stops once the fragment's view is
                                            // destroyed.
                                            newGameAppointmentVM?.getNewGameAppointment(map)?.observe(viewLifecycleOwner, { data: String? -> selectRow(position, rowAppId, rowAppName, rowEndTime); onCalendarSettingResult(data) })
                                        }
                                    }

                                    override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                                        if (!NetworkUtils.isUnavailable(context)) {
                                            //未取得权限
                                            context?.let {
                                                // The dialog offers cancel and go-to-authorize
                                                // buttons; AppSettingsListener handles its clicks
                                                // and can open the app settings screen.
                                                DialogHelper.buildAltButtons(it, getString(R.string.permission_refusal_reminder), getString(R.string.permission_tips_content),
                                                        getString(R.string.cancel), getString(R.string.go_to_authorize), AppSettingsListener(this@NewGameAppointmentFragment)).show()
                                            }
                                        }
                                    }
                                })
                    }
                } else {// 预约状态为1,表示已预约, 取消预约
                    val map = RequestParams.getCommonParams(context)
                    map["appId"] = appId.toString()
                    // Cancel builds its map with getCommonParams rather than commonParams, and it
                    // adds only appId.
                    newGameAppointmentVM?.cancelNewGameAppointment(map)?.observe(this, { data: String? -> selectRow(position, rowAppId, rowAppName, rowEndTime); onViewModelResult(data) })
                }
            } else {
                // Rows without newAppSubscription show this toast and send no request.
                ToastHelper.showToast(context, "该游戏已结束预约")
            }
        }
    }

    /**
     * Makes the row a response updates the same row whose button sent the request. For example,
     * tapping row 2 and then row 5 before row 2's reply arrives still leaves appPosition at 2
     * while that reply is handled.
     */
    private fun selectRow(position: Int, id: Int, name: String?, endTime: String?) {
        appPosition = position
        appId = id
        appName = name
        subscriptionEndTime = endTime
    }

    /**
     * Cancel replies come here and subscribe replies go to onCalendarSettingResult; both forward
     * the string to updateAppointButton unchanged.
     */
    private fun onViewModelResult(data: String?) {
        updateAppointButton(data)
    }

    private fun onCalendarSettingResult(data: String?) {
        updateAppointButton(data)
    }

    /**
     * 更新预约按钮
     */
    private fun updateAppointButton(data: String?) {
        // 获取 RecyclerView 指定 position 的 ViewHolder
        val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(appPosition) as? BaseViewHolder
        // 直接获取按钮视图
        val button = viewHolder?.getViewOrNull<TextView>(R.id.tv_appointment)
        // If the row is off-screen or has no tv_appointment, only the cached state changes.
        if (mAdapter != null) {
            // The entity's current state, not the response string, picks the branch. The branch
            // flips that state, so the next tap sends the opposite request.
            val appInfoEntity = mAdapter?.data?.get(appPosition)
            val subscriptionEntity = appInfoEntity?.newAppSubscription
            if (subscriptionEntity != null) {
                //处于预约中
                if (subscriptionEntity.state == 1) {
                    // State 1 means already reserved, so this reply turns the row back to
                    // reservable: the label, the background resource and state 2.
                    button?.text = "预约"
                    button?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r14)
                    subscriptionEntity.state = 2
                    appName?.let {
                        // The description is built the same way as in addEventReminder below; with
                        // a null appName no delete is attempted.
                        CalendarReminderHelper.INSTANCE.deleteEvent(context, it, appName + appId + " - 30分钟后即将首发上线")
                    }
                    if (!NetworkUtils.isUnavailable(context)) {
                        ToastHelper.showHookedToast(context, "已取消预约")
                    }
                } else {
                    // 不处于预约中，可以进行预约
                    button?.text = getString(R.string.reserved)
                    button?.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                    // Setting state to 1 sends the next tap on this row into the cancel branch.
                    subscriptionEntity.state = 1
                    // The calendar reminder is only added on API 26 and above; older devices still
                    // get the new state and button.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 设置日历提醒
                        CalendarReminderHelper.INSTANCE.addEventReminder(context, appName, appName + appId + " - 30分钟后即将首发上线", subscriptionEndTime, 30)
                    }
                    // In both branches the toast appears only while the network is available; the
                    // state change happens either way.
                    if (!NetworkUtils.isUnavailable(context)) {
                        ToastHelper.showHookedToast(context, "预约成功")
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_DATA_ID = "data_id"

        private const val SUBSCRIBE_STATE = 2
        private const val PERMISSION_REQUEST_CODE = 123
        /**
         * Read and write calendar access, requested together when hasCalendarPermission reports
         * false.
         */
        private val CALENDAR_PERMISSIONS = arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        )
        private const val PAGE_SIZE = 10

        /**
         * Stores dataId under ARG_DATA_ID in a new Bundle; initView reads it back and copies it
         * into the view model.
         */
        fun newInstance(dataId: String?): NewGameAppointmentFragment {
            val fragment = NewGameAppointmentFragment()
            val bundle = Bundle()
            bundle.putString(ARG_DATA_ID, dataId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
