/*
 * Shows a paged list of templates for a page code given in the launching intent. It loads them
 * through OfficialStandAloneVM and renders them with HomeMultipleItemAdapter. refresh and loadMore
 * share the page counter and a failure flag, and both go through requestH5Data. That method routes
 * each observed result to a list update, an end-of-list state, or a full-page error or no-data
 * view. EventBus registration in initView is paired with unregistration in onDestroy. Each
 * download start, delete or exception event refreshes the download indicator in the action bar.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import app.ui.binding.OfficialStandAloneBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import appcenter.ui.adapter.HomeMultipleItemAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.OfficialStandAloneVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import app.ui.widget2.CustomLoadMoreView
import app.home.callback.SafeClickListener
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.util.DeviceInfoUtil
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.download.util.AppStatusHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 官方单机游戏
 */
@Route(path = "/appCenter/OfficialStandAloneActivity")
class OfficialStandAloneActivity :
    BmBaseActivity<OfficialStandAloneBinding>() {

    private var officialStandVM: OfficialStandAloneVM?=null
    private var mAdapter : HomeMultipleItemAdapter?=null
    /**
     * Page number sent as pageNum; refresh resets it to 1, and each successful load-more step adds
     * one.
     */
    private var mPageNumTemplates = 1
    /**
     * Set when a load-more request returns null, so the next loadMore asks for the same page again
     * instead of skipping it.
     */
    private var isLoadMoreTemplatesFail = false
    private var pageCode = "singleGame"
    private var  title: String = "精品单机"




    /**
     * Builds an AutoDispose converter that disposes a stream when this activity reaches
     * ON_DESTROY.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun getClassName(): String {
       return title
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber that initView registered, so EventBus keeps no reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_official_stand_alone
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The title extra must be supplied, because a missing value cannot be cast to String.
        title = intent.getStringExtra("title") as String
        pageCode = intent.getStringExtra("pageCode") ?: "singleGame"
        // Runs after title is read, because the action bar title and the analytics event name both
        // use it.
        initActionBar()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
        initAdapter()
    }

    override fun initViewModel() {
        officialStandVM = getActivityViewModel(OfficialStandAloneVM::class.java)
    }

    override fun loadData() {
        // Replaces the list with a loading page until the first response arrives.
        showLoadingView()
        refresh()
    }

    private fun initAdapter() {
        mAdapter = HomeMultipleItemAdapter(500, null)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        binding?.recyclerView?.adapter = mAdapter
    }

    private fun showLoadingView() {
        binding?.recyclerView?.let {
            val view = layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(view)
        }

    }

    /**
     * Restarts from page 1 and clears the failure flag, so a pull-to-refresh after failed
     * load-more steps asks for page 1 again.
     */
    private fun refresh() {
        mPageNumTemplates = 1
        isLoadMoreTemplatesFail = false
        // Load-more is off while page 1 is requested.
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        requestH5Data()
    }

    private fun loadMore() {
        // Example: if page 2 failed, the flag is true, so the counter stays at 2 and page 2 is
        // requested again.
        if (!isLoadMoreTemplatesFail) {
            mPageNumTemplates++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestH5Data()
    }

    private fun requestH5Data() {
        val params = RequestParams.getCommonParams(this)
        params["appVersion"] = DeviceInfoUtil.getVersionCode(this).toString()
        params["pageNum"] = mPageNumTemplates.toString() + ""
        // Nothing is requested while officialStandVM is null. Each call observes the LiveData it
        // returns with this activity's lifecycle.
        officialStandVM?.getStandAloneData(pageCode,params)?.observe(this) { result ->
            if (result == null) {
                // Branches on the pageNum captured in params when the request was made, not on the
                // current counter. A null result for page 1 shows the full-page error, and a null
                // result for page 3 marks only the load-more step as failed.
                if (TextUtils.equals(1.toString() + "", params["pageNum"].toString())) {
                    showErrorView()
                } else {
                    loadMoreTemplatesFail()
                }
            } else {

                if (TextUtils.equals(1.toString() + "", params["pageNum"].toString())) {
                    // The elvis binds before the comparison, so null templates count as zero and
                    // lead to the no-data view.
                    if (result.templates?.size ?: 0 > 0) {
                        result.templates?.let {
                            getStandAloneData(true, it)
                        }
                    } else {
                        showNoDataView()
                    }
                } else {
                    // An empty later page means there is nothing more, so the footer switches to
                    // its end state.
                    if (result.templates?.size ?: 0 > 0) {
                        result.templates?.let {
                            getStandAloneData(false, it)
                        }
                    } else {
                        loadMoreTemplatesEnd()
                    }
                }
            }
        }
    }

    /**
     * isRefresh true replaces the adapter contents with the converted templates. Otherwise the
     * non-empty pages are appended. Both paths clear the failure flag and re-enable
     * pull-to-refresh.
     */
    private fun getStandAloneData(isRefresh: Boolean, data: List<BmHomeNewTemplates>) {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        if (mAdapter == null) {
            return
        }
        if (isRefresh) {
            val list =  HomeMultipleTypeModel.transformTemplatesDatas(this, data)
            mAdapter?.setNewInstance(list)
        } else {
            if (data.isNotEmpty()) {
                val list = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
                mAdapter?.addData(list)
            }
        }
        // Lets the footer trigger loadMore again at the next scroll to the end.
        mAdapter?.loadMoreModule?.loadMoreComplete()
    }

    private fun loadMoreTemplatesEnd() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun loadMoreTemplatesFail() {
        isLoadMoreTemplatesFail = true
        // Pull-to-refresh stays off until a later request succeeds or reaches the end.
        binding?.refreshLayout?.setEnableRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * @event data加载失败
     */
    private fun showErrorView() {
        // Pull-to-refresh is turned off; the only way back is the retry text on the error page.
        binding?.refreshLayout?.setEnableRefresh(false)
        // When NetworkUtils.isInvalid reports true for this activity, no error page is set and the
        // current content stays.
        if (NetworkUtils.isInvalid(this)) {
            return
        }
        binding?.recyclerView?.let {
            // The network-error layout is used when NetworkStatus reports no connection; otherwise
            // the generic load-failure layout is used. Both retry texts show the loading page and
            // reload from page 1.
            val view = if (!NetworkStatus.isConnected()) {
                val layoutView = layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    it.parent as ViewGroup,
                    false
                )
                val reTryNetworkTxt = layoutView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTryNetworkTxt?.setOnClickListener {
                    showLoadingView()
                    refresh()
                }
                layoutView

            } else {
                val layoutView = layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    it.parent as ViewGroup,
                    false
                )
                val reTryDataTxt = layoutView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTryDataTxt?.setOnClickListener {
                    showLoadingView()
                    refresh()
                }
                layoutView

            }
            setEmptyView(view)
        }
    }
    /**
     * @event data加载无数据
     */
    private fun showNoDataView() {
        // Page 1 returned no templates: the flag is cleared and pull-to-refresh stays on, so the
        // user can retry by pulling.
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.recyclerView?.let {
            val view =
                layoutInflater.inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
            setEmptyView(view)
        }

    }

    /**
     * Shared by the loading, error and no-data pages: clears the existing items so the adapter
     * shows the given empty view instead.
     */
    private fun setEmptyView(view: View) {
        mAdapter?.let {
            it.data.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(view)
            it.loadMoreModule.isEnableLoadMore = true
        }
    }



    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        binding?.actionBar?.setMiddleTitle(title, R.color.black_000000)
        binding?.actionBar?.setRightBtnResource(R.drawable.ic_download_black, true)
        // SafeClickListener wraps the download button, which opens the download manager.
        binding?.actionBar?.rightBtn?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                startActivity(Intent(this@OfficialStandAloneActivity, DownloadManagerActivity::class.java))
            }
        })
        initDownStatus()

        binding?.actionBar?.setRightBtn2Resource(R.drawable.search_black)
        binding?.actionBar?.rightBtn2?.setOnClickListener {
            // The event name is the page title with a search suffix, so each page code's title is
            // tracked separately.
            TalkingDataBuilder.onEventWithParam(
                this,
                "${title}_搜索",
                "搜索框搜索")
            startActivity(Intent(this, BmSearchActivity::class.java))
        }

    }

    private fun initDownStatus() {
        // Updates the download status shown on the action bar. It runs at setup and again on each
        // download start, delete or exception event.
        AppStatusHelper.updateDownloadStatus(binding?.actionBar)
    }

    /**
     * No thread mode is given, so EventBus uses POSTING and delivers on the thread that posted the
     * event, unlike the start-download handler, which runs on the main thread.
     */
    @Subscribe
    fun onEvent(event: NotifyAppDeleteEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: NotifyExceptionEvent?) {
        initDownStatus()
    }

}
