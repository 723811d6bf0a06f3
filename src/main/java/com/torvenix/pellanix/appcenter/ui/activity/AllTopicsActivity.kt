/*
 * Shows a paged list of topics fetched through AllTopicsVM, with pull-to-refresh, load-more, and
 * LoadSir state pages for loading, error, no network and empty results. initView sets the title
 * from the intent, then builds the list and sends the first request. refresh and loadMore build
 * the same request parameters and both hand results to allTopic. allTopic relies on the shared
 * pageNum to decide whether to replace the list, append to it, or show a state page. Tapping a
 * topic logs an event and opens the details screen, passing the topic's fields as extras.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import app.ui.binding.AllTopicsActivityBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import appcenter.ui.adapter.TopicDetailsAdapter
import app.thematic.comment.AllTopicsVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.util.DeviceInfoUtil
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.util.LoadViewHelper
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Route(path = "/appCenter/AllTopicsActivity")
class AllTopicsActivity : BmBaseActivity<AllTopicsActivityBinding?>(), OnRefreshListener, OnItemClickListener {
    private var loadService: LoadService<*>? = null
    private var allTopicsVM: AllTopicsVM? = null
    private var adapter: TopicDetailsAdapter? = null

    /**
     * 1 marks the first page; allTopic reads it to choose between replacing and appending, and
     * between a full-screen state page and a load-more failure.
     */
    private var pageNum = 1
    /**
     * -1 means no data set filter, and requests then omit dataSetId. initData fills it from the
     * "dataSetId" extra, with -1 passed to parseIntOr as the fallback.
     */
    private var mDataSetId: Int = -1
    var title: String? = "全部专题"

    override fun getLayoutId(): Int = R.layout.all_topics_activity

    /**
     * initActionBar must run first so that title is resolved before initData gives it to the
     * adapter as its source prefix.
     */
    override fun initView() {
        initActionBar()
        initData()
    }

    override fun initViewModel() {
        allTopicsVM = getActivityViewModel(AllTopicsVM::class.java)
    }

    /**
     * Left empty because the first request is sent from initData.
     */
    override fun loadData() {}

    private fun initActionBar() {
        // getStringExtra may return null. title then keeps its default value, which is also used
        // for the source prefix and event names.
        title = intent.getStringExtra("title") ?: title
        binding?.toolbar?.setMiddleTitle(if (TextUtils.isEmpty(title)) resources.getString(R.string.all_topics) else title, "#000000")
        binding?.toolbar?.setActionBarBackgroundColor("#ffffff")
        binding?.toolbar?.setBackBtnResource(R.drawable.back_black)
        binding?.toolbar?.backBtn?.setOnClickListener { finish() }
    }

    private fun initData() {
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = mLinearLayoutManager
        adapter = TopicDetailsAdapter(null)
        adapter?.setSourcePrefix(title)
        binding?.recyclerView?.adapter = adapter
        // This call assigns loadService, so it has to come before the showCallback call on the
        // next line; otherwise that call would find loadService null and no loading page would
        // appear.
        onLoadOnClick()
        loadService?.showCallback(LoadingCallback::class.java)
        // The refresh layout's own load-more is turned off; paging is driven by the adapter's
        // load-more module instead.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener { this.loadMore() }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        adapter?.setOnItemClickListener(this)

        val manageDataId = intent.getStringExtra("dataSetId")
        // The parsed value controls whether refresh and loadMore add dataSetId to their requests.
        mDataSetId = CommonUtils.parseIntOr(manageDataId, -1)
        refresh()
    }

    /**
     * Resetting to page 1 makes allTopic replace the list rather than append. Each call attaches a
     * new observer to whatever LiveData allTopic returns.
     */
    private fun refresh() {
        pageNum = 1
        val replace = "special-topic"
        val params = RequestParams.getCommonParams(this)
        params["appVersion"] = DeviceInfoUtil.getVersionCode(this).toString()
        params["pageNum"] = pageNum.toString()
        if (mDataSetId != -1) params["dataSetId"] = mDataSetId.toString()

        val liveData = allTopicsVM?.allTopic(replace, params)
        liveData?.observe(this,
            Observer { topics ->
                if (topics != null) {
                    allTopic(topics)
                }
            }
        )
    }

    private fun loadMore() {
        // pageNum is advanced before the request is sent, so allTopic sees the new page number and
        // appends instead of replacing. It is rolled back when the page comes back empty.
        pageNum++
        val replace = "special-topic"
        val params = RequestParams.getCommonParams(this)
        params["appVersion"] = DeviceInfoUtil.getVersionCode(this).toString()
        params["pageNum"] = pageNum.toString()
        if (mDataSetId != -1) {
            params["dataSetId"] = mDataSetId.toString()
        }

        val liveData = allTopicsVM?.allTopic(replace, params)
        liveData?.observe(this,
            Observer { topics ->
                if (topics != null) {
                    allTopic(topics)
                }
            }
        )
    }

    private fun onLoadOnClick() {
        val loadSir = LoadSir.getDefault()
        // Tapping a state page shows the loading page again and reloads from page 1.
        loadService = loadSir.register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            refresh()
        }
    }

    override fun getClassName(): String? {
        return if (TextUtils.isEmpty(title)) resources.getString(R.string.all_topics) else title
    }

    /**
     * Stops both the refresh and load-more indicators first, so that neither keeps spinning
     * whatever the result is.
     */
    private fun allTopic(topics: TopicEntity) {
        binding?.refreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()

        // Null templates are treated as an empty list, so a null response is handled the same way
        // as an empty one.
        val templates = topics.templates ?: mutableListOf()
        val accountValid = templates.isNotEmpty()

        if (!accountValid) {
            // On the first page the whole screen becomes the no-network page or the error page,
            // depending on connectivity.
            if (pageNum == 1) {
                if (!NetworkUtils.isConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                // Undoes the increment made by loadMore, so the next load-more asks for the same
                // page again.
                pageNum--
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            if (pageNum == 1) {
                // Only the first template's data is shown. If templates exist but that list is
                // empty, the empty page is shown instead of the list.
                val dataSize = topics.templates?.get(0)?.data?.size ?: 0
                if (dataSize == 0) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "暂无专题", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(topics.templates?.get(0)?.data)
                }
            } else {
                if (!(topics.templates?.size == 0)) {
                    topics.templates?.get(0)?.data?.let { data ->
                        adapter?.addData(data)
                    }
                }
            }
        }
        // Adjust the load-more footer depending on how much data this page returned
        if (templates.isNotEmpty()) {
            // Sets the load-more footer state from the size of this page. Example: a page of 7
            // items is under 10, so loading ends; if the adapter holds 4 items in total,
            // loadMoreEnd(true) hides the footer, while with 16 items it stays visible. A full
            // page of 10 or more sets preloading to start 6 items before the end.
            topics.templates?.get(0)?.data?.let { data ->
                if ((topics.templates?.get(0)?.data?.size ?: 0) < 10) {
                    if ((adapter?.data?.size ?: 0) < 6) {
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    }
                } else {
                    if (data.size >= 10) {
                        adapter?.loadMoreModule?.preLoadNumber = 6
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data list, and the cast assumes every item is a
        // TopicDetailsEntity.
        val topicDetail: TopicDetailsEntity? = adapter.data[position] as TopicDetailsEntity

        topicDetail?.name?.let {
            // The event name is built from the current title, so screens opened with different
            // titles log different events.
            TalkingDataBuilder.onEventWithParam(this, "$title-进专题详情", it)
        }
        val intent = Intent(this, ThematicDetailsActivity::class.java)
        // dataId is parsed with 0 as the fallback, so ThematicDetailsActivity receives an Int even
        // when dataId is missing.
        intent.putExtra("manage_dataid", CommonUtils.parseIntOr(topicDetail?.dataId, 0))
        intent.putExtra("jump_common_list_filter", topicDetail?.filter)
        intent.putExtra("specialId", topicDetail?.id.toString())
        intent.putExtra("title", topicDetail?.name)
        intent.putExtra("tdCodeName", topicDetail?.describe)
        intent.putExtra("imageurl", topicDetail?.backgroundUrl)
        startActivity(intent)
    }
}
