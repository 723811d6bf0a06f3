/*
 * Shows the rebate applications a user can make, grouped by app, and drives the batch-apply flow
 * for one group. onViewCreated sets up the list, shows a loading page and calls requestData, and
 * observe routes the view model's three results to onRebateInfoLoaded, onCharacterInfoLoaded and
 * onApplySuccess. A group's batch button opens the gameRebate panel, whose submit asks for
 * character info, and the dialog built from that info sends batchApplyReward. selectedRebate
 * carries the clicked group from the button to the dialog's parameters, and every successful apply
 * or web page return reloads the list.
 */
package valrito.ui.fragment.rebate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import app.util.ArouterUtils
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.setOnClick
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils.NetworkStatus
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.FragmentRebateApplyBinding
import com.torvenix.pellanix.valrito.bean.ApplicableActivitiesBean
import com.torvenix.pellanix.valrito.bean.GameActivityBean
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean
import com.torvenix.pellanix.valrito.bean.RebateAvailableListInfo
import com.torvenix.pellanix.valrito.ui.activity.rebate.IgnoredActivity
import com.torvenix.pellanix.valrito.ui.activity.rebate.RebateApplySubmitActivity
import app.welfare.dialog2.ActivityApplicationDialog
import welfare.rebate.ui.adapter.ActivityRebateAdapter
import welfare.rebate.ui.adapter.RebateApplyAdapter
import app.rebate.viewmodel.RebateApplyViewModel

/**
 * Every page state (list, loading, error, empty) is shown through applyAdapter, with non-list
 * pages set as its empty view.
 */
class RebateApplyFragment : BaseVmFragment<FragmentRebateApplyBinding>() {

    companion object {
        /**
         * Passed to navigateFragmentForResult; onActivityResult checks only this code, ignoring
         * resultCode, before reloading.
         */
        const val requestCodeWeb = 3001
    }

    /**
     * Replaced with a fresh instance in onViewCreated before initAdapter, so listeners are
     * attached to the adapter the RecyclerView actually uses.
     */
    private var applyAdapter = RebateApplyAdapter()
    /**
     * Rebuilt on each showApplicableActivities call, so it always holds the group shown in the
     * panel.
     */
    private var gameActivityAdapter: ActivityRebateAdapter? = null
    private val viewModel: RebateApplyViewModel by viewModels()

    private var applicationDialog: ActivityApplicationDialog? = null

    /**
     * Set by the batch button and read later by the dialog callback for childUserId and
     * completeIds, so a submission uses the last clicked group.
     */
    private var selectedRebate: ApplicableActivitiesBean? = null

    private fun initAdapter() {
        applyAdapter.addChildClickViewIds(R.id.tv_batch_submission)
        applyAdapter.setOnItemChildClickListener { _, view, position ->
            val id = view.id
            if (id == R.id.tv_batch_submission) {
                // The cast holds because the adapter's data comes from setList(info.apps) in
                // onRebateInfoLoaded.
                selectedRebate = applyAdapter.data[position] as ApplicableActivitiesBean
                //获取所有可以批量申请的活动
                val batchList = mutableListOf<GameActivityBean>()
                selectedRebate?.activities?.forEach {
                    if (it.batchApply) {
                        batchList.add(it)
                    }
                }
                // The panel is shown with only batch-applicable activities, then the bean the
                // adapter holds gets its full activity list back.
                val allActivities = selectedRebate?.activities
                selectedRebate?.activities = batchList
                // ActivityRebateAdapter and the selection count get batchList itself, so restoring
                // the property afterwards leaves the panel unchanged; e.g. a group of 3 activities
                // with 2 batch-applicable shows 2 while the bean keeps 3.
                showApplicableActivities(selectedRebate)
                selectedRebate?.activities = allActivities
            }
        }
        // Nested activity rows report a type plus group and row positions, which openWebPage uses
        // to find the activity.
        applyAdapter.setChildClickListener { type, parentPosition, childrenPosition ->
            openWebPage(type, parentPosition, childrenPosition)
        }
    }

    /**
     * The answer arrives later through rebateApplyList; this runs on creation, pull to refresh,
     * retry, web page return and successful apply.
     */
    private fun requestData() {
        val map = RequestParams.commonParams(context)
        map["remindState"] = AppConfig.remindStateValue
        viewModel.groupApplication(map)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rebate_apply
    }

    override fun observe() {
        viewModel.rebateApplyList.observe(this) { onRebateInfoLoaded(it) }
        viewModel.gameInfo.observe(this) { onCharacterInfoLoaded(it) }
        viewModel.submitStatus.observe(this) { onApplySuccess(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == requestCodeWeb) {
            requestData()
        }
    }

    private fun showLoadingView() {
        // The root is used only for layout parameters (attach is false); replaceContentView then
        // shows the view as the adapter's empty view.
        getBinding()?.also { it ->
            val loadingView = LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_loading,
                    it.recyclerView.parent as ViewGroup, false
            )
            replaceContentView(loadingView)
        }
    }

    private fun showErrorView() {
        getBinding()?.also {
            // The refresh is ended as failed before the context check, so the spinner stops even
            // when no page is inflated.
            it.refreshLayout.finishRefresh(false)
            // Nothing is inflated once the host activity is gone.
            if (NetworkUtils.isContextInvalid(activity)) {
                return
            }

            val inflater = LayoutInflater.from(activity)
            val root = it.recyclerView.parent as ViewGroup
            // With a connection the load failure page is used, otherwise the network error page;
            // both are expected to hold the retry TextView found below.
            val errorView = when {
                NetworkStatus.isNetworkAvailable() -> inflater.inflate(R.layout.view_default_page_load_failure, root, false)
                else -> inflater.inflate(R.layout.view_default_page_net_work_error, root, false)
            }
            replaceContentView(errorView)
            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener { onRetryClick() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the list setup is skipped, but the loading page and request still run.
        getBinding()?.let {
            applyAdapter = RebateApplyAdapter()
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            initAdapter()
            it.recyclerView.adapter = applyAdapter

            it.refreshLayout.setOnRefreshListener {
                requestData()
            }
        }
        // The loading page stays until one of the observers replaces it with the list, an error
        // page or the empty page.
        showLoadingView()
        requestData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun replaceContentView(view: View) {
        // Data is cleared first because the adapter shows its empty view only while it has no
        // items.
        applyAdapter.data.clear()
        applyAdapter.notifyDataSetChanged()
        applyAdapter.setEmptyView(view)
    }

    private fun onRetryClick() {
        showLoadingView()
        requestData()
    }

    private fun createIgnoredFooter(count: Int): View {
        // Added by onRebateInfoLoaded as a list header; its text carries the ignored count and a
        // click opens IgnoredActivity.
        val footer = View.inflate(context, R.layout.view_all_activity, null).apply {
            val ignoreActivityTv = findViewById<AppCompatTextView>(R.id.tv_ignore_activity)
            ignoreActivityTv.text = getString(R.string.view_ignore_activity, count)
            ignoreActivityTv.setOnClick {
                startActivity(Intent(this@RebateApplyFragment.context, IgnoredActivity::class.java))
            }
        }
        return footer
    }

    private fun showApplicableActivities(b: ApplicableActivitiesBean?) {
        b ?: return
        // Pull to refresh stays disabled while the panel is open, and is turned back on only by
        // its batch button or by a successful apply.
        getBinding()?.also { it ->
            it.refreshLayout.setEnableRefresh(false)
            with(it.gameRebate) {
                tvName.text = b.app?.name
                ivCover.setIconImage(b.app?.icon)
                ivCover.setTagImage(b.appCornerMarks)

                tvTag.text = "0个"

                gameActivityAdapter = ActivityRebateAdapter(true).apply {
                    this.setActivities(b.activities)
                }
                rvList.layoutManager = LinearLayoutManager(context)
                rvList.adapter = gameActivityAdapter
            }
            it.recyclerView.visibility = View.GONE
            it.gameRebate.flContainer.visibility = View.VISIBLE
            // The count is the size of whatever list b holds now, which during the batch click is
            // the filtered list.
            setSelectCount(b.activities?.size)

            // Closing the panel here restores the list without reloading it.
            it.gameRebate.tvBatchSubmission.setOnClick { _ ->
                it.gameRebate.flContainer.visibility = View.GONE
                it.recyclerView.visibility = View.VISIBLE
                it.refreshLayout.setEnableRefresh(true)
            }

            it.gameRebate.btnSubmit.setOnClick {
                val map = RequestParams.commonParams(context)
                // b.app?.id falls back to AppConfig.defaultNumber; the result comes back through
                // gameInfo to onCharacterInfoLoaded.
                map["appId"] = b.app?.id ?: AppConfig.defaultNumber
                map["childUserId"] = b.batchApplyChildUserId
                viewModel.getApplyGameRole(map)
            }
        }
    }

    private fun setEmptyView(count: Int) {
        getBinding()?.also { it ->
            it.refreshLayout.finishRefresh(true)
            // As in showErrorView, nothing is inflated once the host activity is gone.
            if (NetworkUtils.isContextInvalid(activity)) {
                return
            }
            val inflater = LayoutInflater.from(activity)
            val root = it.recyclerView.parent as ViewGroup
            val errorView = inflater.inflate(R.layout.view_empty_rebate_apply, root, false)
            val tvUseCase = errorView.findViewById<TextView>(R.id.tv_see_use_case)
            val ignoreActivityTv = errorView.findViewById<TextView>(R.id.tv_ignore_activity)

            // The ignored link gets count text only above AppConfig.defaultNumber; otherwise it is
            // INVISIBLE, so it keeps its place in the layout.
            if (count > AppConfig.defaultNumber) {
                ignoreActivityTv.text = getString(R.string.view_ignore_activity, count)
                ignoreActivityTv.visibility = View.VISIBLE
            } else {
                ignoreActivityTv.visibility = View.INVISIBLE
            }

            tvUseCase.setOnClick(2000) {
                val submitIntent = Intent(activity, RebateApplySubmitActivity::class.java)
                // The submit screen is opened with isGuild set to true.
                submitIntent.putExtra("isGuild", true)
                startActivity(submitIntent)
            }
            ignoreActivityTv.setOnClick {
                startActivity(Intent(context, IgnoredActivity::class.java))
            }
            replaceContentView(errorView)
        }
    }

    private fun openWebPage(type: Int, parentPosition: Int, childrenPosition: Int) {
        //不同情况传不同的多余参数
        val bundle = Bundle()
        // Types 1 and 2 differ only in the web page path; both take gameActivityId from row
        // childrenPosition of group parentPosition.
        when (type) {
            1 -> {
                //类型：1：活动申报
                val url =
                    "${AppConfig.getValue("BAMEN_H5_DOMAIN")}" + "bamen-h5/sdk-node/activity-bulletin/apply?activityId=" + (applyAdapter.data[parentPosition] as ApplicableActivitiesBean).activities?.get(
                        childrenPosition
                    )?.gameActivityId
                bundle.putString("url", url)
            }

            2 -> {
                val url =
                    "${AppConfig.getValue("BAMEN_H5_DOMAIN")}" + "bamen-h5/sdk-node/selfrebate/newRebate?activityId=" + (applyAdapter.data[parentPosition] as ApplicableActivitiesBean).activities?.get(
                        childrenPosition
                    )?.gameActivityId
                bundle.putString("url", url)
            }
        }
        // Opened for result with requestCodeWeb, so coming back reloads the list through
        // onActivityResult.
        ArouterUtils
            .navigateFragmentForResult(this,bundle, requestCodeWeb, "/webModule/WebViewActivity")

    }

    private fun onRebateInfoLoaded(info: RebateAvailableListInfo?) {
        // The error page is shown whenever handled is still false at the end, including when info
        // is null.
        var handled = false
        info?.also {
            val parentActivity = activity as? RebateActivity
            val size = info.apps?.size ?: 0
            // Above AppConfig.defaultNumber apps the list is filled, otherwise the empty page is
            // shown with the ignored count.
            if (size > AppConfig.defaultNumber) {
                getBinding()?.refreshLayout?.finishRefresh(true)
                // The old header is always removed; a new one is added only when there are ignored activities.
                applyAdapter.removeAllHeaderView()
                if (info.ignoreActivityNum > AppConfig.defaultNumber) {
                    applyAdapter.addHeaderView(createIgnoredFooter(info.ignoreActivityNum))
                }

                applyAdapter.setList(info.apps)

                info.apps?.forEach {
                    if ((it.activities?.size ?: AppConfig.defaultNumber) > AppConfig.defaultNumber) {

                    }
                }
                if (parentActivity != null) {
                    // The host's count is set from remindTotal here, and from
                    // AppConfig.defaultNumber on the empty path.
                    parentActivity.setReceiveCount(it.remindTotal)
                    handled = true
                }
            } else {
                parentActivity?.setReceiveCount(AppConfig.defaultNumber)
                setEmptyView(info.ignoreActivityNum)
                handled = true
            }
        }

        if (!handled) {
            showErrorView()
        }
    }

    private fun onCharacterInfoLoaded(bean: GameCharacterInformationBean?) {
        // Loading is dismissed first so it ends even when no dialog opens because context or bean
        // is null.
        dismissLoading()
        val context = context ?: return
        bean ?: return
        applicationDialog =
            ActivityApplicationDialog(context, bean) { params ->
                params["childUserId"] = selectedRebate?.batchApplyChildUserId ?: AppConfig.defaultNumber
                selectedRebate?.batchApplyCompleteIds?.takeIf {
                    it.size > AppConfig.defaultNumber
                }?.also {
                    // Each id gets an indexed key, e.g. ids [7, 9] give completeIds[0]=7 and
                    // completeIds[1]=9.
                    for (index in it.indices) {
                        params["completeIds[$index]"] = it[index]
                    }
                }
                viewModel.batchApplyReward(params)
            }
        applicationDialog?.show()
    }

    /**
     * A false result does nothing here, so the dialog and panel stay open.
     */
    private fun onApplySuccess(b: Boolean) {
        if (b) {
            ToastHelper.showToast("申请已提交~")
            applicationDialog?.dismiss()
            // Undoes showApplicableActivities (refresh back on, panel hidden, list shown) and then
            // reloads the list.
            getBinding()?.refreshLayout?.setEnableRefresh(true)
            getBinding()?.gameRebate?.flContainer?.visibility = View.GONE
            getBinding()?.recyclerView?.visibility = View.VISIBLE
            requestData()
        }
    }

    private fun setSelectCount(count: Int? = 0) {
        // Puts the selected activity count into the panel's tvTag, replacing the text set when the
        // panel opened.
        getBinding()?.gameRebate?.tvTag?.text = String.format(getString(R.string.select_count, count))
    }

}
