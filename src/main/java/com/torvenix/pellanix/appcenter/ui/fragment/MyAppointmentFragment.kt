/*
 * Shows the user's appointment list through a paged-loading base fragment and lets the user cancel
 * an appointment from the swipe delete button or from the adapter's reserve callback. Both paths
 * show a confirmation dialog and store the chosen row in appInfoEntity. They then call
 * cancelGameAppointment directly if calendar permission is already held, or request it first.
 * Cancelling calls the view model, removes the calendar reminder and any matching download cache
 * entry, reloads the list and posts UnSubscriptionEvent. Download progress, errors and deletions
 * from the base class are passed on to the adapter.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.FragmentMyAppointmentBinding
import app.center.adapter.MyAppointmentAdapter
import com.torvenix.pellanix.appcenter.vm.MyAppointmentViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.SwipeMenuLayout
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverPageLoadFragment
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import com.torvenix.downframework.cache.AppInfoCache
import app.event.AppDeleteEvent
import com.torvenix.pellanix.basecommons.eventbus.UnSubscriptionEvent
import app.util.CalendarReminderHelper
import app.util.NetworkUtils
import app.ui.util.RequestParams
import org.greenrobot.eventbus.EventBus

/**
 * 我的预约
 */
class MyAppointmentFragment : BaseObserverPageLoadFragment<AppInfoEntity, FragmentMyAppointmentBinding>(), OnItemChildClickListener {

    /**
     * Holds the row picked in the last confirmed dialog. It must be set before
     * cancelGameAppointment runs, because that method reads it, sometimes only after the
     * asynchronous permission request returns.
     */
    private var appInfoEntity: AppInfoEntity? = null

    override val viewModel: MyAppointmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_my_appointment

    private val mAdapter = MyAppointmentAdapter()

    override val refreshLayoutId = R.id.refreshLayout
    override val recyclerViewId = R.id.recycler_view

    override fun getSelfAdapter(): MyAppointmentAdapter = mAdapter

    companion object {
        /**
         * Read and write are requested together, since cancelGameAppointment deletes a calendar
         * event once access is granted.
         */
        private val calendarPermissions = arrayOf<String>(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    //申请Calendar读写权限
    private fun calendarPermissionApplication(context: Context) {
        // XXPermissions returns the result to onDenied or onGranted. The context passed in is
        // checked again in each callback before it is used.
        XXPermissions.with(context)
            .permission(*calendarPermissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

                    // Skips the dialog when NetworkUtils.isContextInvalid reports the context as
                    // unusable by the time the callback arrives.
                    if (!NetworkUtils.isContextInvalid(context)) {
                        DialogHelper.buildAltButtons(
                            context,
                            getString(R.string.permission_refusal_reminder),
                            getString(R.string.permission_tips_content),
                            getString(R.string.cancel),
                            getString(R.string.go_to_authorize),
                            object : CommonDialog.DialogClickListener {
                                override fun onDialogClick(dialog: CommonDialog?, type: Int) {
                                    // Only a click of type 3 opens this app's system settings
                                    // page, with a package: URI so the user can grant access by
                                    // hand. Any other type does nothing here.
                                    if (type == 3) {
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data = Uri.parse("package:" + context.getPackageName())
                                        startActivity(intent)
                                    }
                                }
                            }).show()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

                    if (!NetworkUtils.isContextInvalid(context)) {
                        cancelGameAppointment()
                    }
                }
            })
    }

    /**
     * Runs the cancellation for appInfoEntity. All cleanup waits for the LiveData returned by
     * getAppointmentStatus, and runs on every value it emits.
     */
    private fun cancelGameAppointment() {
        val map = RequestParams.getCommonParams(context)
        // The same string is sent as the request's appId and later in UnSubscriptionEvent.
        val appId = appInfoEntity?.appVo?.id.toString()
        map["appId"] = appId
        viewModel.getAppointmentStatus(map).observe(this) {
            appInfoEntity?.appVo?.let { itemAppVo ->
                //删除该游戏的日历提醒
                CalendarReminderHelper.INSTANCE.deleteEvent(context, itemAppVo.name, itemAppVo.name + itemAppVo.id + " - 30分钟后即将首发上线")

                // A cached download entry whose state is not 5 is removed, reset to state -1 and
                // progress 0, and announced with AppDeleteEvent so its listeners can update. An
                // entry in state 5 stays untouched.
                if (AppInfoCache.contains(itemAppVo.id.toLong())) {
                    val appinfo = AppInfoCache.getAppInfo(itemAppVo.id.toLong())
                    if (appinfo == null || appinfo?.state != 5) {
                        appinfo?.let { AppInfoCache.remove(it) }
                        appinfo?.state = -1
                        appinfo?.progress = 0
                        EventBus.getDefault().post(AppDeleteEvent(appinfo))
                    }
                }

            }
            // Reloads the list after each response, whether or not appVo was present, then tells
            // subscribers the appId was unsubscribed.
            refresh()
            EventBus.getDefault().post(UnSubscriptionEvent(appId))
        }

    }


    private fun initRv() {
        binding?.recycler?.let { itemRecyclerView ->
            itemRecyclerView.layoutManager = LinearLayoutManager(itemRecyclerView.context)
                .apply {
                    this.orientation = LinearLayoutManager.VERTICAL
                }
            itemRecyclerView.adapter = mAdapter
            // Registers the swipe menu's delete button so its clicks reach onItemChildClick below.
            mAdapter.addChildClickViewIds(R.id.txt_delete)
            mAdapter.setOnItemChildClickListener(this)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.txt_delete -> {
                context?.let { dialogContext ->
                    val isReserve = (mAdapter.data[position] as AppInfoEntity).let {
                        it.subscriptionDownloadStatus ?: 0 == 1
                    }
                    val cancelText = if (isReserve) "取消" else "考虑一下"
                    val msg = if (isReserve) "确定将该游戏从我的预约中删除吗？" else "取消后将无法收到游戏上线通知，确定取消预约？"
                    DialogHelper.showWarm(
                        dialogContext,
                        msg,
                        object : CommonDialog.DialogClickListener {
                            override fun onDialogClick(dialog: CommonDialog?, type: Int) {
                                if (type == 3) {
                                    (binding?.recycler?.findViewHolderForAdapterPosition(position) as BaseViewHolder).getView<SwipeMenuLayout>(
                                        R.id.swipe_layout
                                    ).close()
                                    appInfoEntity = mAdapter.data[position]
                                    if (CalendarReminderHelper.INSTANCE
                                            .hasCalendarPermission(dialogContext)
                                    )
                                        cancelGameAppointment()
                                    else
                                        calendarPermissionApplication(dialogContext)
                                }
                            }
                        }
                    ).setCancelText(cancelText).show()
                }

            }
        }
    }

    override fun initView() {
        initRv()
        // The message depends on the cached download state. A missing entry counts as 0, so it and
        // any state below 5 give the first text, while state 5 or higher gives the second.
        mAdapter.reserveCallBack = { appId, _, _, position ->
            context?.let { dialogContext ->
                val dinfo = AppInfoCache.getAppInfo(appId.toLong())
                val msg =
                    if ((dinfo?.state ?: 0) < 5) "游戏已上线，确定取消预约？" else "取消后将无法收到游戏上线通知，确定取消预约？"
                DialogHelper.showWarm(
                    dialogContext,
                    msg,
                    object : CommonDialog.DialogClickListener {
                        override fun onDialogClick(dialog: CommonDialog?, type: Int) {
                            if (type == 3) {
                                appInfoEntity = mAdapter.data[position]
                                if (CalendarReminderHelper.INSTANCE
                                        .hasCalendarPermission(dialogContext)
                                )
                                    cancelGameAppointment()
                                else
                                    calendarPermissionApplication(dialogContext)
                            }
                        }
                    }
                )
                    .setCancelText("考虑一下")
                    .show()
            }
        }
    }


    /**
     * Passes the progress update to the adapter so it can refresh the matching row, and always
     * returns 0.
     */
    override fun updateProgress(obj: Any?): Int {
        mAdapter.notifyItemOfInfo(obj as AppInfo?)
        return 0
    }

    /**
     * Errors are handled like any other download state change and go to onDownloadStateChanged.
     */
    override fun handleExcption(obj: Any?) {
        mAdapter.onDownloadStateChanged(obj as AppInfo?)
    }

    /**
     * A deletion is also passed to onDownloadStateChanged, so the row shows its new state without
     * reloading the list.
     */
    override fun handleAppDelete(obj: Any?) {
        var appinfo = obj as AppInfo?
        mAdapter.onDownloadStateChanged(appinfo)
    }


}
