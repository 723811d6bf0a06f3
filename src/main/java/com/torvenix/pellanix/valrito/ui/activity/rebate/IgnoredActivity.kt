/*
 * Shows the games whose rebate activities the user has ignored, and lets the user apply for them,
 * all through RebateApplyViewModel. requestData sends the common params plus a remindState filter
 * to groupApplication, and the observed list goes to onListLoaded, which fills the game adapter or
 * swaps in a no-data or error view. A game's batch button opens a single-game panel. Its submit
 * button fetches role info, whose result opens an application dialog that posts batchApplyReward;
 * success closes the panel and reloads. A tap on a single activity opens a web page for result,
 * and any return from it also reloads.
 */
package com.torvenix.pellanix.valrito.ui.activity.rebate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.util.ArouterUtils
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.setOnClick
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.IgnoredActivityBinding
import com.torvenix.pellanix.valrito.bean.ApplicableActivitiesBean
import com.torvenix.pellanix.valrito.bean.GameActivityBean
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean
import com.torvenix.pellanix.valrito.bean.RebateAvailableListInfo
import app.welfare.dialog2.ActivityApplicationDialog
import welfare.rebate.ui.adapter.ActivityRebateAdapter
import welfare.rebate.ui.adapter.RebateApplyAdapter
import app.rebate.viewmodel.RebateApplyViewModel

/**
 * 已忽略页面
 */
class IgnoredActivity : BmBaseActivity<IgnoredActivityBinding>() {

    companion object {
        /**
         * Passed when opening the web page and matched in onActivityResult, so only returns from
         * that page trigger a reload.
         */
        const val REQUEST_CODE_WEB = 3001
    }

    private val viewModel: RebateApplyViewModel by viewModels()

    /**
     * 游戏列表 adapter
     */
    private var mAdapter = RebateApplyAdapter()

    /**
     * 活动列表 adapter
     */
    private var activityAdapter: ActivityRebateAdapter? = null

    /** 申请dialog */
    private var dialog: ActivityApplicationDialog? = null
    /**
     * Game picked with the batch button, kept so the dialog callback can read its child user and
     * completed ids later; while it is null, childUserId falls back to AppConfig.defaultNumber.
     */
    private var rebate: ApplicableActivitiesBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_ignored
    }

    override fun initView() {
        initActionBar()
        binding?.run {
            // Replaces the adapter created with the field before initAdapter registers its
            // listeners, so the listeners and the RecyclerView use this one instance.
            mAdapter = RebateApplyAdapter()
            recyclerView.layoutManager = LinearLayoutManager(this@IgnoredActivity)
            initAdapter()
            recyclerView.adapter = mAdapter
            // Pull-to-refresh reloads without the loading placeholder; the spinner is stopped in
            // onListLoaded, showErrorView or showNoDataView.
            refreshLayout.setOnRefreshListener { requestData() }
        }
    }

    override fun loadData() {
        // The loading placeholder goes through setEmptyView, which also clears any rows already
        // shown.
        showLoadingView()
        requestData()
    }

    /**
     * The three streams carry the list result, role info for the dialog and the batch submit
     * status, in that order of a normal flow.
     */
    override fun observe() {
        viewModel.rebateApplyList.observe(this) { onListLoaded(it) }
        viewModel.gameInfo.observe(this) { showApplyDialog(it) }
        viewModel.submitStatus.observe(this) { onApplySuccess(it) }
    }

    private fun requestData() {
        val map = RequestParams.commonParams(this@IgnoredActivity)
        // The remindState value from AppConfig is what limits the request to ignored entries on
        // this screen.
        map["remindState"] = AppConfig.ignoredRemindState
        viewModel.groupApplication(map)
    }

    /**
     * 请求结束，刷新UI
     *
     * @param bean
     */
    private fun onListLoaded(bean: RebateAvailableListInfo?) {
        // A null result means the request failed and shows the error view; a result whose apps
        // list is null counts as size 0, and any size not above AppConfig.defaultNumber shows the
        // no-data view.
        bean?.let {
            if ((bean.apps?.size ?: 0) > AppConfig.defaultNumber) {
                binding?.refreshLayout?.finishRefresh(true)
                mAdapter.setList(bean.apps)
                bean.apps?.forEach { app ->
                    app.activities?.size ?: AppConfig.defaultNumber
                }
            } else {
                showNoDataView()
            }
        } ?: showErrorView()
    }

    /**
     * 读取角色信息成功，显示申请弹窗
     */
    private fun showApplyDialog(bean: GameCharacterInformationBean?) {
        // The progress dialog is closed even when no role info came back, in which case no
        // application dialog is opened.
        dismissProgressDialog()
        bean?.let {
            dialog = ActivityApplicationDialog(
                this,
                it
            ) { paramsMap ->
                paramsMap["childUserId"] =
                    (rebate?.batchApplyChildUserId ?: AppConfig.defaultNumber)
                // Completed ids are sent as indexed keys, so ids [7, 9] become completeIds[0]=7
                // and completeIds[1]=9.
                val completeIds = rebate?.batchApplyCompleteIds
                if (completeIds != null && completeIds.size > AppConfig.defaultNumber) {
                    for (i in completeIds.indices) {
                        paramsMap["completeIds[$i]"] = completeIds[i]
                    }
                }
                viewModel.batchApplyReward(paramsMap)
            }
            dialog?.show()
        }
    }

    /**
     * 申领成功
     *
     * @param bean
     */
    private fun onApplySuccess(bean: Boolean) {
        // A false status leaves the panel and dialog as they are; true closes both, turns refresh
        // back on and reloads the list.
        if (bean) {
            ToastHelper.showToast("申请已提交~")
            dialog?.dismiss()
            binding?.refreshLayout?.setEnableRefresh(true)
            binding?.singleGameApplication?.flContainer?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            requestData()
        }
    }

    private fun showLoadingView() {
        binding?.run {
            setEmptyView(
                LayoutInflater.from(this@IgnoredActivity)
                    .inflate(
                        R.layout.view_default_page_loading,
                        recyclerView.parent as ViewGroup,
                        false
                    )
            )
        }
    }

    private fun showErrorView() {
        binding?.run {
            refreshLayout.finishRefresh(false)
            // After the spinner is stopped, an invalid context ends the method before any layout
            // is inflated.
            if (NetworkUtils.isContextInvalid(this@IgnoredActivity)) {
                return
            }

            val errorView: View
            // The no-network layout and the load-failure layout must both contain the retry
            // TextView, since the lookup below is used without a null check.
            if (!NetworkStatus.isNetworkAvailable()) {
                // 无网显示无网显示view
                errorView = LayoutInflater.from(this@IgnoredActivity).inflate(
                    R.layout.view_default_page_net_work_error,
                    recyclerView.parent as ViewGroup,
                    false
                )
            } else {
                errorView = LayoutInflater.from(this@IgnoredActivity)
                    .inflate(
                        R.layout.view_default_page_load_failure,
                        recyclerView.parent as ViewGroup,
                        false
                    )
            }
            setEmptyView(errorView)
            val reTryText = errorView
                .findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            // Retry shows the loading placeholder again before requesting, as loadData does.
            reTryText.setOnClickListener {
                showLoadingView()
                requestData()
            }
        }
    }

    private fun showNoDataView() {
        binding?.run {
            refreshLayout.finishRefresh(true)
            if (NetworkUtils.isContextInvalid(this@IgnoredActivity)) {
                // return@run only leaves the run block, which here ends the method as well.
                return@run
            }

            setEmptyView(
                LayoutInflater.from(this@IgnoredActivity)
                    .inflate(
                        R.layout.view_default_page_no_data,
                        recyclerView.parent as ViewGroup,
                        false
                    )
            )
        }
    }

    private fun initActionBar() {
        binding?.run {
            actionBar.setMiddleTitle(getString(R.string.ignored_activity), "#000000")
            actionBar.setActionBarBackgroundColor("#ffffff")
            actionBar.setBackBtnResource(R.drawable.back_black)
            actionBar.backBtn?.setOnClickListener { finish() }
        }
    }

    /**
     * 游戏单独活动页面
     */
    private fun setBatchApplication(bean: ApplicableActivitiesBean?) {
        if (bean == null) return
        binding?.run {
            // Refresh stays off while the panel covers the list, so a pull cannot reload behind
            // it; the back button and a successful submit turn it on again.
            refreshLayout.setEnableRefresh(false)
            singleGameApplication.tvName.text = bean.app?.name
            singleGameApplication.ivCover.setIconImage(bean.app?.icon)
            singleGameApplication.ivCover.setTagImage(bean.appCornerMarks)
            // This placeholder count is overwritten right away by getSelectCount with the number
            // of batch-applicable activities.
            singleGameApplication.tvTag.text = ("0个")
            activityAdapter = ActivityRebateAdapter(true)
            activityAdapter?.setList(bean.activities)
            singleGameApplication.rvList.layoutManager = LinearLayoutManager(this@IgnoredActivity)
            singleGameApplication.rvList.adapter = activityAdapter
            recyclerView.visibility = View.GONE
            singleGameApplication.flContainer.visibility = View.VISIBLE
            getSelectCount(bean.activities?.size)

            // Returns to the list without reloading.
            singleGameApplication.tvBatchSubmission.setOnClick {
                singleGameApplication.flContainer.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                refreshLayout.setEnableRefresh(true)
            }

            // Role info is only requested here; the dialog itself opens when gameInfo emits, in
            // showApplyDialog.
            singleGameApplication.btnSubmit.setOnClick {
                val paramsMap = RequestParams.commonParams(this@IgnoredActivity)
                paramsMap["appId"] = bean.app?.id ?: AppConfig.defaultNumber
                paramsMap["childUserId"] = bean.batchApplyChildUserId
                viewModel.getApplyGameRole(paramsMap)
            }
        }
    }

    private fun initAdapter() {
        mAdapter.addChildClickViewIds(R.id.tv_batch_submission)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_batch_submission) {
                // The clicked row's bean is kept in rebate for the later dialog callback as well
                // as being shown in the panel.
                rebate = mAdapter.data[position] as ApplicableActivitiesBean
                val activityList: MutableList<GameActivityBean> = java.util.ArrayList()
                rebate?.activities?.let { activities ->
                    for (bean in activities) {
                        // Only activities with batchApply == true go to the panel; null is treated
                        // as false.
                        if (bean.batchApply == true) {
                            activityList.add(bean)
                        }
                    }
                }
                // The panel is shown with only batch-applicable activities, then the bean held in
                // mAdapter.data gets its full activity list back.
                val allActivities = rebate?.activities
                rebate?.activities = (activityList)
                setBatchApplication(rebate)
                rebate?.activities = allActivities
            }
        }
        // Clicks on an activity inside a game row report the game position and the activity
        // position within it.
        mAdapter.setChildClickListener { type, parentPosition, childrenPosition ->
            applyRebate(type, parentPosition, childrenPosition)
        }
    }

    private fun applyRebate(type: Int, parentPosition: Int, childrenPosition: Int) {
        val bundle = Bundle()
        // Type 2 opens the self-rebate page and type 1 the activity application page, both given
        // the chosen gameActivityId; any other type adds no url but still navigates.
        when (type) {
            2 -> {
                bundle.putString(
                    "url", AppConfig.getValue("BAMEN_H5_DOMAIN") +
                            "bamen-h5/sdk-node/selfrebate/newRebate?activityId=" + (mAdapter.data[parentPosition]
                        .activities?.get(childrenPosition)?.gameActivityId)
                )
            }

            1 -> {
                bundle.putString(
                    "url",
                    AppConfig.getValue("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/activity-bulletin/apply?activityId=" + (mAdapter.data[parentPosition]
                        .activities?.get(childrenPosition)?.gameActivityId)
                )

            }
        }
        // Opened for result so that coming back from the web page reloads the list in
        // onActivityResult.
        ArouterUtils.navigateActivityForResult(this, bundle, REQUEST_CODE_WEB, "/webModule/WebViewActivity")

    }

    private fun getSelectCount(count: Int? = 0) {
        // The select_count string is filled with the count, which may be null when the bean has no
        // activity list.
        binding?.singleGameApplication?.tvTag?.text = String.format(getString(R.string.select_count, count))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(view: View) {
        // Rows are cleared first because the adapter shows its empty view only while its data is
        // empty.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        mAdapter.setEmptyView(view)
    }

    override fun getClassName(): String {
        return getString(R.string.ignored_activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code reloads, including a cancel, so the list always matches the server after
        // the web page closes.
        if (requestCode == REQUEST_CODE_WEB) {
            requestData()
        }
    }
}
