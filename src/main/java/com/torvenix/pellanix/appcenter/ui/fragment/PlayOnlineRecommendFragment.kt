/*
 * Shows a recommendation list that first pages through H5 templates and, once the last loaded item
 * is marked as an end module, switches to paging an app list. lazyInit wires the adapter and
 * pull-to-refresh, then refresh resets the page counters and flags and requests template page 1.
 * Results arrive through LiveData observers in onH5DataLoaded or onAppListLoaded, which fill the
 * adapter or end or fail the load-more state. The adapter's load-more listener calls loadMore,
 * which picks the next request from the last adapter item, and two failure flags make a failed
 * page be requested again instead of skipped.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import app.ui.binding.FragmentPlayOnlineRecommendBinding
import appcenter.ui.adapter.HomeMultipleItemAdapter
import appcenter.vm.PlayOnlineRecommendVM
import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.util.DeviceInfoUtil
import app.util.ActivityUtils
import app.ui.util.RequestParams
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils

class PlayOnlineRecommendFragment : LazyVmFragment<FragmentPlayOnlineRecommendBinding>() {

    companion object {
        fun newInstance(): PlayOnlineRecommendFragment {
            return PlayOnlineRecommendFragment()
        }
    }

    /**
     * Holds both template models and app-list models; it is null until initAdapter runs, so every
     * use goes through a safe call.
     */
    private var mAdapter: HomeMultipleItemAdapter? = null


    /**
     * Starts at 0, so the first loadMoreAppList raises it to page 1 before requesting.
     */
    private var mPageNumAppList = 0 //普通应用列表
    /**
     * Set only by loadMoreTemplatesFail and read by loadMoreTemplates, so it marks a failed
     * template page.
     */
    private var isLoadMoreAppListFail = false

    /**
     * Set only by loadMoreAppListFail and read by loadMoreAppList, so it marks a failed app-list
     * page.
     */
    private var isLoadMoreTemplatesFail = false
    // 模板数据加载更多时的当前页
    private var mPageNumTemplates = 1 //模板列表请求开始的页面


    /**
     * -1 means no dataId has been seen since the last refresh, in which case loadMore requests
     * nothing for the app list.
     */
    private var mAppListDataId = -1
    private var playOnlineRecommendVM: PlayOnlineRecommendVM? = null

    /**
     * A hasEndModule of 1 on the last item switches to the app list, keyed by the dataId of that
     * item's first app entry; any other value asks for the next template page. If the last item
     * has no app entries, the dataId remembered from an earlier call is reused.
     */
    private fun loadMore() {

        val dataList = mAdapter?.data
        if ((dataList?.size ?: 0) > 0) {
            val model = dataList?.get(dataList.size - 1) as HomeMultipleTypeModel?
            if (model != null) {
                if (1 == model.hasEndModule) {//当为普通应用列表是
                    if (model.homeAppInfoDatas != null && (model.homeAppInfoDatas?.size ?: 0) > 0) {
                        // Remembered so a later call can fall back to it when the last item
                        // carries no app entries.
                        mAppListDataId = model.homeAppInfoDatas?.get(0)?.dataId ?: -1
                        loadMoreAppList(mAppListDataId)
                        return
                    }
                    //拿不到dataId时使用上次记录的dataId
                    if (mAppListDataId != -1) {
                        loadMoreAppList(mAppListDataId)
                    }
                } else {//当为H5模板加载更多时
                    loadMoreTemplates()
                }
            }
        }
    }


    /**
     * Example: after a refresh the counter is 0, so successful calls send pageNum 1, then 2. If
     * page 2 fails, the flag stays set and the next call sends 2 again.
     */
    private fun loadMoreAppList(appListDataId: Int) {
        // 上次加载失败时不翻页, 重新请求同一页
        if (!isLoadMoreTemplatesFail) {
            mPageNumAppList++
        }
        // Re-enabled before each request, since refresh switches it off.
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        // 普通应用列表加载
        requestAppListData(appListDataId)
    }


    /**
     * Runs on pull-to-refresh, from lazyInit and from both retry handlers; it always restarts at
     * template page 1, so the response is treated as a first page and replaces the list.
     */
    private fun refresh() {
        // 每次刷新都复原默认值
        mPageNumTemplates = 1
        mPageNumAppList = 0
        isLoadMoreAppListFail = false
        isLoadMoreTemplatesFail = false
        mAppListDataId = -1
        // Load-more stays off while page 1 is pending, so loadMore cannot fire against stale
        // items. The adapter's setList in getHomeH5Data and setEmptyView switch it back on.
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        requestH5Data()
    }


    /*   数据加载 - 无限应用列表 及 异常处理 */
    private fun getInfiniteAppList(appInfoEntityList: List<AppInfoEntity?>?) {
        isLoadMoreTemplatesFail = false //这行一般情况没用, 如果是后台错误失败 则需要把这个复原，重置状态
        if (mAdapter != null && appInfoEntityList != null && !appInfoEntityList.isEmpty()) {
            // Appends the app entries after the existing models and completes the load-more round
            // so the listener can fire again.
            val multiItemTypeModelTem = HomeMultipleTypeModel.transformH5AppInfoDatas(context, appInfoEntityList)
            mAdapter?.addData(multiItemTypeModelTem)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }


    private fun initAdapter() {
        mAdapter = HomeMultipleItemAdapter(400, null)
        // Every load-more trigger goes through loadMore, which decides between the app list and
        // templates.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()        //自定义加载更多样式
        binding?.recyclerView?.adapter = mAdapter
    }

    /**
     * pageNum comes from mPageNumAppList, which the caller must raise first; the page size is
     * fixed at 10 and the result goes to onAppListLoaded.
     */
    private fun requestAppListData(dataId: Int) {
        val params = RequestParams.commonParams(context)
        params.put("pageNum", mPageNumAppList)
        params.put("pageSize", 10)
        params.put("dataId", dataId)
        params.put("terminal", "h5")
        playOnlineRecommendVM?.getCommonList(params)?.observe(this, Observer { data ->
            onAppListLoaded(data)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_online_recommend
    }

    override fun initViewModel() {
        playOnlineRecommendVM = getViewModel(PlayOnlineRecommendVM::class.java)
    }

    /**
     * The adapter must exist before showLoadingView, because the loading view is installed through
     * mAdapter as its empty view; refresh then sends the first template request.
     */
    override fun lazyInit() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.refreshLayout?.setOnRefreshListener { refresh() }
        initAdapter()
        showLoadingView()
        refresh()
    }

    /**
     * 显示加载中页面
     */
    fun showLoadingView() {
        // Does nothing when the binding or its list is absent.
        binding?.recyclerView?.let { recyclerView ->
            val defaultView = layoutInflater.inflate(R.layout.view_default_page_loading, recyclerView.parent as ViewGroup, false)
            setEmptyView(defaultView)
        }
    }



    /**
     * Same paging rule as loadMoreAppList: after a refresh the counter is 1, so the first
     * load-more asks for page 2, and a failed page is asked for again.
     */
    private fun loadMoreTemplates() {
        // 上次加载失败时不翻页, 重新请求同一页
        if (!isLoadMoreAppListFail) {
            mPageNumTemplates++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        // H5模板的加载
        requestH5Data()
    }

    /**
     * Every value is sent as a string, pageNum included; onH5DataLoaded reads that same map to
     * tell a first page from a later one.
     */
    private fun requestH5Data() {
        val bmHomeParams = RequestParams.getCommonParams(context)
        // appVersion is added only while the fragment has a context.
        context?.apply {
            val versionCode: String = DeviceInfoUtil.getVersionCode(this).toString()
            bmHomeParams.put("appVersion", versionCode)
        }
        bmHomeParams.put("terminal", "h5")
        bmHomeParams.put("pageNum", mPageNumTemplates.toString())
        playOnlineRecommendVM?.getHomeData(bmHomeParams)?.observe(this, Observer { data ->
            onH5DataLoaded(bmHomeParams, data)
        })
    }


    /*   数据加载 - H5模板加载 及 异常处理 */

    private fun onH5DataLoaded(bmHomeParams: MutableMap<String, String>, data: DataHomeContentBean?) {

        if (null != data) {
            // Example: a refresh sends pageNum "1", so isFirst is true and the templates replace
            // the list, while "2" appends. A missing key would give the string "null" and count as
            // a later page.
            val isFirst = TextUtils.equals("1", bmHomeParams.get("pageNum").toString())
            if (isFirst) {
                if ((data.templates?.size ?: 0) > 0) {
                    getHomeH5Data(true, data.pageSize, data.templates)
                } else {
                    showNoDataView()
                }
            } else {
                if ((data.templates?.size ?: 0) > 0) {
                    getHomeH5Data(false, data.pageSize, data.templates)
                } else {
                    loadMoreTemplatesEnd()
                }
            }
        } else {

            // A null response is a failure: on the first page the error view replaces the list, on
            // later pages load-more is marked failed so the same page is retried.
            if (TextUtils.equals("1", bmHomeParams.get("pageNum").toString())) {
                showErrorView()
            } else {
                loadMoreTemplatesFail()
            }
        }
    }


    /**
     * 初始化请求 无数据
     */
    fun showNoDataView() {
        // Both failure flags are cleared because the list starts over from the empty view.
        isLoadMoreAppListFail = false
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.finishRefresh(true)
        binding?.recyclerView?.let { recyclerView ->
            val temData = layoutInflater.inflate(R.layout.view_default_page_no_data, recyclerView.parent as ViewGroup, false)
            setEmptyView(temData)
        }
    }

    /**
     * 初始化请求 失败重试
     */
    fun showErrorView() {
        // Refresh is finished as failed before the context check, so the spinner stops even when
        // no error view is shown.
        binding?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isInvalid(context)) return
        binding?.recyclerView?.let { recyclerView ->
            val temData: View
            // With no network the network-error page is shown, otherwise the generic load-failure
            // page; both retry buttons reload the same way.
            if (!NetworkUtils.isNetworkAvailable()) {
                temData = layoutInflater.inflate(R.layout.view_default_page_net_work_error, recyclerView.parent as ViewGroup, false)
                val tvRetry = temData.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                tvRetry?.setOnClickListener { view -> onErrorRetryClick(view) }
            } else {
                temData = layoutInflater.inflate(R.layout.view_default_page_load_failure, recyclerView.parent as ViewGroup, false)
                val tvRetry = temData.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                tvRetry?.setOnClickListener { view -> onNetworkRetryClick(view) }
            }
            setEmptyView(temData)
        }
    }

    /**
     * Clears the items first so the empty view can show, then re-enables load-more, which refresh
     * switched off.
     */
    private fun setEmptyView(temData: View) {
        val adapterTem = mAdapter
        adapterTem?.let {
            it.data.clear() //移除旧数据
            mAdapter?.notifyDataSetChanged()
            it.setEmptyView(temData)
            it.loadMoreModule?.isEnableLoadMore = true
        }

    }

    /*   数据加载 - 无限应用列表 及 异常处理 */
    private fun onAppListLoaded(data: List<AppInfoEntity?>?) {
        // 后台异常返回空 并提示加载失败
        if (null != data) {
            // A non-null empty list means the app list has no more pages, while null means the
            // request failed.
            if (data.size > 0) {
                getInfiniteAppList(data)
            } else {
                loadMoreAppListEnd()
            }
        } else {
            loadMoreAppListFail()
        }
    }

    /*   数据加载 - H5模板加载 及 异常处理 */
    private fun getHomeH5Data(isRefresh: Boolean, pageSize: Int, data: List<BmHomeNewTemplates?>?) {

        isLoadMoreAppListFail = false//后台错误复位 (切换到H5)
        binding?.refreshLayout?.finishRefresh(true)
        context?.apply {
            // true replaces the whole list and false appends; without a context nothing is added,
            // yet load-more is still completed below.
            if (isRefresh) {
                val multiItemTypeModelTem = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
                mAdapter?.setList(multiItemTypeModelTem)
            } else {
                val multiItemTypeModelTem = HomeMultipleTypeModel.transformTemplatesDatas(this, data)
                mAdapter?.addData(multiItemTypeModelTem)
            }
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
    }


    private fun onErrorRetryClick(view: View) {
        showLoadingView()
        refresh()
    }

    private fun onNetworkRetryClick(view: View) {
        showLoadingView()
        refresh()
    }

    /**
     * 切换为无限应用列表后停止加载更多
     */
    private fun loadMoreAppListEnd() {
        // Clears the app-list failure flag so a later app-list load-more advances the page.
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 切换为无限应用列表出现后台错误 或 网络错误
     */
    private fun loadMoreAppListFail() {
        // Keeps mPageNumAppList on the failed page for the next loadMoreAppList.
        isLoadMoreTemplatesFail = true
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }


    /**
     * 切换为h5模板后停止加载更多
     */
    private fun loadMoreTemplatesEnd() {
        // Clears the template failure flag so a later template load-more advances the page.
        isLoadMoreAppListFail = false
        binding?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()

    }

    /**
     * 切换为h5模板后出现后台错误 或 网络错误
     */
    private fun loadMoreTemplatesFail() {
        // Keeps mPageNumTemplates on the failed page for the next loadMoreTemplates.
        isLoadMoreAppListFail = true
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }


}
