/*
 * Shows a home feed in a RecyclerView that pages through template sections from the view model
 * first. Once the last loaded row carries an end marker, it pages through an advertisement list
 * for that row's data set instead. onLazyInit builds the list and calls refresh, which resets both
 * page counters and both failure flags and then requests template page 1. The adapter's load-more
 * callback picks the next source from the final row, and the result overrides set the failure
 * flags that decide whether the next load-more repeats a page or advances. Scroll listeners track
 * whether the list sits at its top and report it through EventBus and scrollListener, and EventBus
 * events load category pages or jump to the top.
 */
package app.home.recommend

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.okhttp.CacheManager
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.download.okhttp.UserInfoCache
import app.ui.widget2.CustomLoadMoreView
import app.util.ArouterUtils
import app.util.DeviceInfoUtil
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import app.ui.binding.FragmentHomeBoutiqueBinding
import appcenter.ui.adapter.HomeMultipleItemAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import app.center.vm.homepage.HomeBoutiqueVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.framework.utils.AppIdValidator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc  精品 版本
 */
class HomeBoutiqueFragment : BaseHomeTemplateFragment<FragmentHomeBoutiqueBinding>() {

    private var adapter: HomeMultipleItemAdapter? = null
    private var homeBoutiqueVM: HomeBoutiqueVM? = null
    /**
     * While true, loadMoreTemplates requests the same pageNumTemplates again instead of advancing
     * it; onLoadMoreFailed and setLoading(true) set it, while showEmpty and onNoMoreData clear it.
     */
    private var isLoadMoreTemplatesFail = false //加载模板是否失败
    private var isLoadMoreAdvFail = false //加载广告列表是否失败
    /**
     * -1 means no ad data set has been chosen yet; loadMore takes it from the last row the first
     * time an end-marked row is reached, and refresh puts it back to -1.
     */
    private var advListDataSetId = -1
    /**
     * Starts at 1 because refresh requests this page directly, while loadMoreTemplates increments
     * it before each later request.
     */
    private var pageNumTemplates = 1 //模板的页号
    /**
     * Starts at 0 because loadMoreAdvList increments before requesting, so the first ad request
     * asks for page 1.
     */
    private var pageNumAdvList = 0 //广告列表的页号
    private var isFloatViewClose = false //首页悬浮窗是否关闭
    private var scrollListener: HomeTabFragment.OnScrollListener? = null
    /**
     * True while the list is scrolled to its very top; the initAdapter scroll listener and
     * scrollToTop keep it current.
     */
    private var isLocationTop = true
    private val inRetry = false
    private var flag = true

    override fun getLayoutId(): Int? {
        return R.layout.fragment_home_boutique
    }

    override fun onAttached() {
        // The view model is fetched here so it exists before onLazyInit issues the first request.
        homeBoutiqueVM = getViewModel(HomeBoutiqueVM::class.java)
    }

    override fun onLazyInit() {
        // initView must run first: it creates the adapter whose load-more state refresh resets.
        initView()
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK) {
            // The cache key is "vow_is_exam" joined with the current user's id; an empty or
            // missing value opens the web page with type "vow", any other value goes to the vow
            // route and logs an event.
            val vowIsExam = activity?.let { CacheManager.instance(it).getString("vow_is_exam" + UserInfoCache.getCurrentUser()?.id) }
            if (TextUtils.isEmpty(vowIsExam)) {
                startActivity(Intent(activity, BmWebViewActivity::class.java).putExtra("type", "vow"))
            } else {
                ArouterUtils.navigate("/forum/BmVowActivity")
                activity?.let { TalkingDataBuilder.onEventWithParam(it, "游戏分类", "许愿") }

            }
        }
    }

    /**
     * 切换分类事件
     */
    @Subscribe
    fun onBoutiqueCategoryRockerEvent(event: BoutiqueCategoryRockerEvent) {
        // Both category events pass position, page number, page size and data id as strings to
        // loadPage; nothing happens while the fragment has no activity.
        activity?.apply {
            loadPage(this,
                    event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
        }
    }

    /**
     * 分类标题切换事件
     */
    @Subscribe
    fun onBoutiqueCategoryTitleEvent(event: BoutiqueCategoryTitleChangeEvent) {
        activity?.apply {
            loadPage(this,
                    event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        // Only flag 3 is acted on here; this class itself posts 1 and 2 from its scroll listener.
        if (event.flag == 3) {
            scrollToTop()
        }
    }

    /**
     * 显示Loading UI
     */
    private fun showLoadingView() {
        // Inflated against the recycler's parent only for layout params; setEmptyView also removes
        // every current row.
        setEmptyView(layoutInflater.inflate(R.layout.view_default_page_loading, binding?.recyclerView?.parent as ViewGroup, false))
    }

    /**
     * 请求广告列表
     *
     * @param dataSetId 广告列表请求参数
     */
    private fun requestAdvListData(dataSetId: Int) {
        val params = RequestParams.getCommonParams(activity)
        // The page number has already been advanced, or kept for a retry, by loadMoreAdvList.
        params["pageNum"] = pageNumAdvList.toString()
        params["pageSize"] = "10"
        params["dataSetId"] = dataSetId.toString()

        // A null result counts as a failure, a non-empty list is appended, and an empty or null
        // list ends paging.
        homeBoutiqueVM?.getInfiniteAdvList(params)?.observe(this, Observer { advListEntity: AdvListEntity? ->
            if (null == advListEntity) {
                loadMoreAdvFail()
            } else if (advListEntity.advList?.size ?: 0 > 0) {
                showAdvList(advListEntity.advList)
            } else {
                loadMoreAdvEnd()
            }
        })
    }


    /**
     * 展示广告列表
     */
    private fun showAdvList(advList: MutableList<BmHomeAppInfoEntity>?) {
        // A successful page clears the failure flag so the next loadMoreAdvList advances to the
        // following page.
        isLoadMoreAdvFail = false
        if (adapter != null && null != advList && !advList.isEmpty()) {

            // Ad rows are converted to adapter models and appended after the existing rows, then
            // the load-more footer returns to its idle state.
            adapter?.addData(HomeMultipleTypeModel.transformAdvDatas(advList))
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 初始化板块组装适配器
     */
    private fun initAdapter() {
        adapter = HomeMultipleItemAdapter(200, null)
        adapter?.loadMoreModule?.preLoadNumber = 6 // 预加载
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An event is posted only when the at-top state flips, so subscribers get one
                // event per transition: 2 when reaching the top, 1 when leaving it.
                val isTop = scrollYDistance == 0
                if (isTop != isLocationTop) {
                    isLocationTop = isTop
                    if (isLocationTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
            }
        })
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        val models = adapter?.data
        if (models != null && models.isNotEmpty()) {
            // Only the last row decides the source: hasEndModule of 1 means templates are finished
            // and ads are paged next.
            val model = models[models.size - 1]

            if (null != model) {
                if (1 == model.hasEndModule) {
                    if (advListDataSetId == -1) {
                        // The id is kept from the first end-marked row, so later ad pages use the
                        // same set even after ad rows follow it, until refresh resets it.
                        advListDataSetId = model.dataSetId
                    }
                    loadMoreAdvList(advListDataSetId)
                } else {
                    loadMoreTemplates()
                }
            }
        }
    }

    /**
     * 加载更多广告列表
     */
    private fun loadMoreAdvList(dataSetId: Int) {
        // Example: page 0 becomes 1 and is requested; if that fails, the flag stays true and the
        // next call asks for 1 again; after a success it asks for 2.
        if (!isLoadMoreAdvFail) {
            pageNumAdvList++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestAdvListData(dataSetId)
    }

    /**
     * 广告列表已全部加载
     */
    private fun loadMoreAdvEnd() {
        isLoadMoreAdvFail = false
        // Turns the refresh layout's own load-more back on, which the failure path switches off.
        binding?.refreshLayout?.setEnableLoadMore(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 加载更多广告列表失败
     */
    private fun loadMoreAdvFail() {
        // Makes the next loadMoreAdvList repeat the same page number.
        isLoadMoreAdvFail = true
        binding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载更多模板
     */
    private fun loadMoreTemplates() {
        if (!isLoadMoreTemplatesFail) {
            pageNumTemplates++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestBoutiqueData()
    }


    private fun refresh() {
        pageNumTemplates = 1
        pageNumAdvList = 0
        isLoadMoreTemplatesFail = false
        isLoadMoreAdvFail = false
        advListDataSetId = -1
        // Disabling adapter load-more here keeps the footer from firing while page 1 is being
        // fetched; setEmptyView, loadMoreTemplates and loadMoreAdvList turn it back on.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.anotherDataPageMap?.clear()
        requestBoutiqueData()
    }

    override fun getPageModel(): HomeMultipleItemAdapter? = adapter

    override fun getCache(): HomeBaseVM? = homeBoutiqueVM

    /**
     * 模板请求精品数据
     */
    private fun requestBoutiqueData() {
        val params = RequestParams.getCommonParams(activity)
        // appVersion is added only while an activity is attached.
        activity?.let { params["appVersion"] = DeviceInfoUtil.getVersionCode(it).toString() }
        params["pageNum"] = pageNumTemplates.toString()
        homeBoutiqueVM?.getHomeData("boutique", params)?.observe(this, Observer {
            // The page number is read back from this request's params, so the render receives the
            // page that was asked for even if pageNumTemplates changes before the response
            // arrives.
            renderHomeContent(it, params["pageNum"].toString())
        })
    }

    /**
     * 清空数据并显示占位页面
     */
    private fun setEmptyView(emptyView: View) {
        // The rows are cleared in place and the adapter is notified, so the empty view becomes
        // visible.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun showEmpty() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableLoadMore(true)
        setEmptyView(layoutInflater.inflate(R.layout.view_default_page_no_data, binding?.recyclerView?.parent as ViewGroup, false))
    }

    override fun showError(msg: String?) {
        // Load-more on the refresh layout is switched off in every branch below.
        binding?.refreshLayout?.setEnableLoadMore(false)
        // With a network available and rows already shown, this only disables load-more and leaves
        // the current rows and views as they are.
        if (NetworkUtils.isNetworkAvailable(activity) && adapter?.data?.isNotEmpty() == true) {
            return
        }
        // Otherwise, the templates cached by the tab fragment are shown if present. Otherwise a
        // retry placeholder is shown.
        if (HomeTabFragment.newGameTemplates != null && null != adapter) {
            // Without a context the models are null and the list is set to null.
            val models = context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.newGameTemplates) }
            adapter?.setList(models)
        } else {
            var emptyView: View?
            if (!NetworkStatus.isConnected()) {
                emptyView = layoutInflater.inflate(R.layout.view_default_page_net_work_error, binding?.recyclerView?.parent as ViewGroup, false)
                (emptyView.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) as TextView?)?.setOnClickListener {
                    showLoadingView()
                    refresh()
                }
            } else {
                ToastHelper.showToast(activity, msg)
                emptyView = layoutInflater.inflate(R.layout.view_default_page_load_failure, binding?.recyclerView?.parent as ViewGroup, false)
                (emptyView.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) as TextView?)?.setOnClickListener {
                    showLoadingView()
                    refresh()
                }
            }
            setEmptyView(emptyView)
        }
    }

    override fun onNoMoreData() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableLoadMore(true)
        // Template paging has ended, so the footer shows its end state; loadMore can still switch
        // to ads if the last row is end-marked.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun setLoading(flag: Boolean) {
        // Despite its name, this sets the template failure flag, so true makes the next template
        // load-more repeat the current page.
        this.isLoadMoreTemplatesFail = flag
    }

    override fun onLoadMoreFailed() {
        isLoadMoreTemplatesFail = true
        binding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return binding?.refreshLayout
    }

    fun isFlag(): Boolean {
        return flag
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one;
     * example: position 3, height 200, top -50 gives 3*200 - (-50) = 650. It returns 0 when there
     * is no layout manager or no view at that position.
     */
    val scrollYDistance: Int
        get() {
            var position = 0
            val layoutManager = binding?.recyclerView?.getLayoutManager() as LinearLayoutManager?
                    ?: return position
            position = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleChildView = layoutManager.findViewByPosition(position) ?: return 0
            val itemHeight = firstVisibleChildView.height
            return position * itemHeight - firstVisibleChildView.top
        }

    @Suppress("UNCHECKED_CAST")
    override fun fetchPageData(position: Int, params: MutableMap<String, String>): LiveData<List<AppInfoEntity>>? {
        // The view model's LiveData is cast without a check to a list of AppInfoEntity.
        return homeBoutiqueVM?.getAnotherAppDataList(position, params) as LiveData<List<AppInfoEntity>>?
    }

    fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        initAdapter()
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var mScrollState = 0
            fun setScrollState(scrollState: Int) {
                mScrollState = scrollState
            }

            fun getScrollState(): Int {
                return mScrollState
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                setScrollState(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the estimated offset to scrollListener on every scroll step.
                scrollListener?.onPageChanged(scrollYDistance)
            }

        })
        // Cached tab templates are shown at once; otherwise the loading placeholder stays until
        // refresh's response renders.
        if (HomeTabFragment.newGameTemplates != null && null != adapter) {
            val models: List<HomeMultipleTypeModel>? = context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.newGameTemplates) }
            adapter?.setList(models)
        } else {
            showLoadingView()
        }
    }

    override fun handleAppDelete(appInfo: Any?) {
        // Null input returns with no change; unlike handleExcption, the app id is not validated
        // here.
        val info: AppInfo = appInfo as AppInfo? ?: return
        adapter?.updateProgress(info)
    }

    override fun handleExcption(appInfo: Any?) {
        val info = appInfo as AppInfo? ?: return
        if (AppIdValidator.isValid(info.appid)) {
            adapter?.updateProgress(info)
        }
    }

    override fun updateProgress(appInfo: Any?): Int {
        // Returns 0 in every case; only a valid app id with an adapter present is forwarded.
        val info: AppInfo = appInfo as AppInfo? ?: return 0
        if (AppIdValidator.isValid(info.appid) && adapter != null) {
            adapter?.updateProgress(info)
        }
        return 0
    }

    fun startBannerScroll() {
        if (adapter != null) {
            (adapter?.getViewByPosition(0, R.id.banner) as Banner<*, *>?)?.start()

        }
    }

    fun stopBannerScroll() {
        if (adapter != null) {
            (adapter?.getViewByPosition(0, R.id.banner) as Banner<*, *>?)?.stop()

        }
    }

    override fun getCacheKey(): String {
        // A fixed key, used by the base class for this fragment's cached data.
        return "homeBoutiqueData"
    }

    /**
     * 获取首页当前显示内容是否是最顶部
     */
    override fun isLocationTop(): Boolean {
        return isLocationTop
    }

    fun scrollToTop() {
        binding?.recyclerView?.let {
            it.scrollToPosition(0)
            // With the flag set here, once the scroll listener reads a distance of 0 it sees no
            // change and posts no event for this jump.
            isLocationTop = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            scrollListener?.onPageChanged(scrollYDistance)
            // After the real offset is reported, an empty list reports 500 instead.
            if (adapter != null && adapter!!.data != null && adapter!!.data.size == 0) {
                scrollListener?.onPageChanged(500)
            }
        }
    }
}
