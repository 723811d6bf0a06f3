/*
 * Shows the home collection feed in a RecyclerView inside a SmartRefreshLayout, and fills the
 * hooks of BaseHomeTemplateFragment with this page's adapter, view model, cache key and status
 * views. onAttached must run first to fetch the view model. onLazyInit then builds the views and
 * calls refresh, which resets paging and asks the view model for page 1 of "discoveryPage". Each
 * further page comes from the adapter's load-more callback through loadMoreTemplates, and results
 * go to renderHomeContent. Scroll position is tracked as a pixel distance and an at-top flag,
 * which are pushed to mScrollListener and posted on EventBus as HomeScollEvent.
 */
package app.home.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import app.ui.binding.HomeCollectionBinding
import appcenter.ui.adapter.HomeMultipleItemAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import app.center.vm.homepage.HomeCollectionVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.util.ActivityUtils
import com.torvenix.pellanix.basecommons.utils.AppUtils
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import app.util.ToastHelper
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils.NetworkStatus
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.framework.utils.AppIdValidator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCollectionFragment : BaseHomeTemplateFragment<HomeCollectionBinding>() {

    private var homeCollectionVM: HomeCollectionVM? = null
    /**
     * Set when a template page load fails, so the next load-more asks for the same page again
     * instead of the next one; onNoMoreData, showEmpty, refresh and setLoading change it.
     */
    private var isLoadMoreTemplatesFail = false
    private var isLoadMoreTopicFail = false
    /**
     * Starts true because a new list sits at the top; the scroll listener posts an event only when
     * this value flips.
     */
    private var isLocationTop = true
    private var mAdapter: HomeMultipleItemAdapter? = null
    /**
     * Next template page to request; refresh resets it to 1 and loadMoreTemplates raises it.
     */
    private var mPageNumTemplates = 1
    private var mPageNumTopicList = 0
    private var mScrollListener: HomeTabFragment.OnScrollListener? = null
    private val mTopicListDataSetId = 123

    // 列表当前的纵向滚动距离
    val scrollYDistance: Int
        get() {
            // Gives 0 when there is no layout manager or no view at the first visible position,
            // for example before layout or with an empty adapter.
            val manager = getBinding()?.recyclerView?.layoutManager as LinearLayoutManager?
            if (manager != null) {
                val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                val firstView = manager.findViewByPosition(firstVisiblePosition)
                if (firstView != null) {
                    // Multiplies the first visible index by that row's height and adds how far the
                    // row is scrolled off the top; index 3, height 200 and top -50 give 3*200+50 =
                    // 650.
                    return firstVisiblePosition * firstView.height - firstView.top
                }
            }
            return 0
        }

    /**
     * The returned converter disposes a stream when this fragment reaches ON_DESTROY.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun getPageModel(): HomeMultipleItemAdapter? {
        return mAdapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchPageData(position: Int, params: MutableMap<String, String>): LiveData<List<AppInfoEntity>>? {
        // The unchecked cast presents the view model's LiveData as a list of AppInfoEntity; a null
        // view model yields null.
        return homeCollectionVM?.getAnotherAppDataList(position, params) as LiveData<List<AppInfoEntity>>?
    }

    override fun getCacheKey(): String {
        return "homeCollectionData"
    }

    override fun getCache(): HomeBaseVM? {
        return homeCollectionVM
    }

    private fun getInfiniteTopicsList(topicTemplates: List<BmHomeNewTemplates>?) {
        isLoadMoreTopicFail = false
        if (mAdapter != null && !topicTemplates.isNullOrEmpty()) {
            val list = HomeMultipleTypeModel.transformSpecialTopicDatas(topicTemplates)
            mAdapter?.addData(list)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_home_collection
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return getBinding()?.refreshLayout
    }

    override fun handleAppDelete(obj: Any?) {
        val info = obj as AppInfo?
        if (info != null && AppIdValidator.isValid(info.appid)) {
            mAdapter?.notifyAppInfoChanged(info)
        }
    }

    override fun handleExcption(obj: Any?) {
        val info = obj as AppInfo?
        if (info != null) {
            mAdapter?.updateProgress(info)
        }
    }

    private fun initAdapter() {
        mAdapter = HomeMultipleItemAdapter(300, null)
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        // Each load-more request from the adapter goes to loadMoreTemplates, which picks the page
        // number and sends the request.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
        getBinding()?.recyclerView?.adapter = mAdapter
        getBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 列表是否处于顶部的状态变化时通知首页
                val locationTop = scrollYDistance == 0
                // Distance 0 counts as the top, so the check runs on every scroll but events go
                // out only on a change of state.
                if (locationTop != isLocationTop) {
                    isLocationTop = locationTop
                    // Flag 2 is posted on arriving at the top and flag 1 on leaving it;
                    // onEventScoll reacts only to flag 3.
                    if (isLocationTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
            }
        })
    }

    fun initView() {
        getBinding()?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        getBinding()?.refreshLayout?.setOnRefreshListener { refresh() }
        initAdapter()
        // Second listener: on every scroll it reports the raw pixel distance to mScrollListener,
        // whether or not the at-top state changed.
        getBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mScrollListener?.onPageChanged(scrollYDistance)
            }
        })
        // 有缓存的首页模板时直接展示，否则显示加载页
        if (HomeTabFragment.categoryTemplates != null && mAdapter != null) {
            // A null context gives a null list to setList.
            val list = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.categoryTemplates)
            }
            mAdapter?.setList(list)
        } else {
            showLoadingView()
        }
    }

    override fun onAttached() {
        // Until this runs the view model is null, and all the safe calls on it in the request
        // methods do nothing.
        homeCollectionVM = getViewModel(HomeCollectionVM::class.java)
    }

    override fun isLocationTop(): Boolean {
        return isLocationTop
    }

    override fun onLazyInit() {
        // The views are built before refresh, so cached templates show first and are then replaced
        // by the page-1 response.
        initView()
        refresh()
    }

    private fun loadMore() {
        loadMoreTemplates()
    }

    private fun loadMoreTemplates() {
        // After a failure the counter stays put, so a failed page 2 is asked for again as page 2
        // on the next load-more.
        if (!isLoadMoreTemplatesFail) {
            mPageNumTemplates++
        }
        if (mAdapter != null) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = true
        }
        requestCollectionData()
    }

    override fun onNoMoreData() {
        // Clears the failure flag and ends both the pull-to-refresh and the adapter's load-more
        // with a "no more" state.
        isLoadMoreTemplatesFail = false
        getBinding()?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onLoadMoreFailed() {
        // Marks the failure so loadMoreTemplates retries the same page, and shows failed states on
        // both the refresh header and the load-more footer.
        isLoadMoreTemplatesFail = true
        getBinding()?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun loadMoreTopicList(dataSetId: Int) {
        if (!isLoadMoreTopicFail) {
            mPageNumTopicList++
        }
        if (mAdapter != null) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = true
        }
        requestTopicData(dataSetId)
    }

    private fun loadMoreTopicsEnd() {
        isLoadMoreTopicFail = false
        getBinding()?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun loadMoreTopicsFail() {
        isLoadMoreTopicFail = true
        getBinding()?.refreshLayout?.finishRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    @Subscribe
    fun onCollectionCategoryRockerEvent(event: CollectionCategoryRockerEvent) {
        // The event's numbers become strings for loadPage; without an attached activity the event
        // is dropped.
        activity?.let {
            loadPage(it, event.position, event.pageNum.toString(), event.pageSize.toString(),
                event.dataId.toString())
        }
    }

    @Subscribe
    fun onCollectionCategoryTitleEvent(event: CollectionCategoryTitleChangeEvent) {
        activity?.let {
            loadPage(it, event.position, event.pageNum.toString(), event.pageSize.toString(),
                event.dataId.toString())
        }
    }

    /**
     * MAIN thread mode makes the scroll run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        if (event.flag == 3) {
            scrollToTop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only while the fragment is visible.
        if (isVisible) {
            mScrollListener?.onPageChanged(scrollYDistance)
            // With an adapter that exists but holds no items, a fixed 500 is reported right after
            // the real distance; a null adapter gives a null size and skips this.
            if (mAdapter?.data?.size == 0) {
                mScrollListener?.onPageChanged(500)
            }
        }
    }

    private fun refresh() {
        // Starts both page counters and failure flags from scratch; load-more stays off until
        // loadMoreTemplates or setEmptyView turns it on again.
        mPageNumTemplates = 1
        mPageNumTopicList = 0
        isLoadMoreTemplatesFail = false
        isLoadMoreTopicFail = false
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        mAdapter?.anotherDataPageMap?.clear()
        requestCollectionData()
    }

    private fun requestCollectionData() {
        // requireActivity throws when the fragment is not attached, so this must be called only
        // while an activity is present.
        val map = ParamsUtils.getPublicParams(requireActivity())
        activity?.let {
            map["appVersion"] = AppUtils.getVersionCode(it).toString()
        }
        // The page number is read into the map now, so the observer below hands renderHomeContent
        // the page that was requested, not a later counter value.
        map["pageNum"] = mPageNumTemplates.toString()
        // Observes with this fragment as lifecycle owner and a new observer on each call; the
        // result and its page number go to renderHomeContent.
        homeCollectionVM?.getHomeData("discoveryPage", map)?.observe(this) { bean ->
            renderHomeContent(bean, map["pageNum"].toString())
        }
    }

    private fun requestTopicData(dataSetId: Int) {
        val map = ParamsUtils.getPublicParams(requireActivity())
        activity?.let {
            map["appVersion"] = AppUtils.getVersionCode(it).toString()
        }
        map["pageNum"] = mPageNumTopicList.toString()
        map["pageSize"] = "10"
        map["dataSetId"] = dataSetId.toString()
        homeCollectionVM?.getInfiniteTopicsList(map)?.observe(this) { bean ->
            if (bean == null) {
                loadMoreTopicsFail()
            } else {
                if (!bean.templates.isNullOrEmpty()) {
                    val size = bean.templates?.get(0)?.data?.size ?: 0
                    if (size > 0) {
                        getInfiniteTopicsList(bean.templates)
                    } else {
                        loadMoreTopicsEnd()
                    }
                } else {
                    loadMoreTopicsEnd()
                }
            }
        }
    }

    private fun scrollToTop() {
        getBinding()?.recyclerView?.let {
            it.scrollToPosition(0)
            // The flag is set here, so a later onScrolled that measures 0 sees no change and posts
            // no flag-2 event.
            isLocationTop = true
        }
    }

    private fun setEmptyView(view: View) {
        // Empties the data list in place and notifies the adapter so that the empty view can show.
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setEmptyView(view)
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun setLoading(b: Boolean) {
        // A true value stops the next loadMoreTemplates from moving to a new page.
        isLoadMoreTemplatesFail = b
    }

    fun setOnScrollListener(scrollListener: HomeTabFragment.OnScrollListener?) {
        mScrollListener = scrollListener
    }

    override fun showError(msg: String?) {
        // The refresh header is finished as failed before the destroyed-activity check, so it is
        // closed even when nothing else is shown.
        getBinding()?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isDestroyed(activity)) {
            return
        }
        // Cached home templates, when present, are shown instead of an error page, and neither a
        // toast nor a retry view appears.
        if (HomeTabFragment.categoryTemplates != null && mAdapter != null) {
            val list = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.categoryTemplates)
            }
            mAdapter?.setList(list)
            return
        }
        val view: View
        // Without a network the network-error layout is used with no toast; otherwise the message
        // is shown as a toast over the load-failure layout.
        if (!NetworkStatus.isConnected()) {
            view = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                getBinding()?.recyclerView?.parent as ViewGroup,
                false
            )
            // Retry shows the loading view first and then runs a full refresh from page 1.
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        } else {
            ToastHelper.showToast(activity, msg)
            view = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                getBinding()?.recyclerView?.parent as ViewGroup,
                false
            )
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                refresh()
            }
        }
        setEmptyView(view)
    }

    private fun showLoadingView() {
        val loadingView = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            getBinding()?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(loadingView)
    }

    override fun showEmpty() {
        isLoadMoreTemplatesFail = false
        // Finishes the refresh as successful even though the result is empty, then replaces the
        // list with the no-data layout.
        getBinding()?.refreshLayout?.finishRefresh(true)
        val noDataView = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            getBinding()?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyView(noDataView)
    }

    override fun updateProgress(obj: Any?): Int {
        val info = obj as AppInfo?
        if (info != null && AppIdValidator.isValid(info.appid)) {
            mAdapter?.updateProgress(info)
        }
        // The return value is always 0, whatever happened above.
        return 0
    }
}
