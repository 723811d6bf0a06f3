/*
 * Shows a paged list of game templates with pull-to-refresh and load-more, plus a search hint, a
 * download indicator, a sign-in entry and a message badge. lazyInit builds the views and adapter,
 * then refresh() resets to page 1 and requestData() asks HomeNewTourVM for "gameLibNew". Each
 * reply arrives through the homeNewTourData observer in handleHomeContent, which uses
 * mPageNumTemplates to decide between first-page and next-page handling. mPageNumTemplates and
 * isLoadMoreTemplatesFail are shared by loadMore, refresh and the reply handlers, so a failed page
 * is requested again rather than skipped. Download callbacks from the base class and EventBus
 * events refresh list progress and the download indicator.
 */
package app.ui.gamelibrary

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import app.ui.binding.GameLibraryBinding
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import appcenter.ui.adapter.HomeMultipleItemAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeNewTourVM
import com.torvenix.pellanix.appcenter.vm.search.BmSearchVM
import com.torvenix.pellanix.basecommons.bean.task.TaskReceiveInfo
import app.model.holder.SelectionState
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import app.util.ArouterUtils
import app.download.okhttp.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.clickNoRepeat
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.CachedIdentifiers
import app.download.okhttp.CacheManager
import app.download.okhttp.NetworkUtils.NetworkStatus
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent
import app.ui.util.ScreenUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.download.util.AppStatusHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏库Fragment
 * 展示游戏列表，支持下拉刷新、加载更多、搜索等功能
 */
class GameLibraryFragment : BaseObserverLazyFragment<GameLibraryBinding>() {
    
    /** 搜索ViewModel */
    private val searchVM: BmSearchVM by viewModels()
    
    /** 游戏库ViewModel */
    private val viewModel: HomeNewTourVM by viewModels()
    
    /** 列表适配器 */
    private var mAdapter: HomeMultipleItemAdapter? = null
    
    /** 当前页码 */
    private var mPageNumTemplates = 1
    
    /** 加载更多是否失败 */
    private var isLoadMoreTemplatesFail = false

    /**
     * 静态缓存的模板数据，懒加载时若存在则直接展示
     */
    companion object {
        /**
         * Held in the companion, so every instance shares one value; this class only reads it, in
         * lazyInit, to show content before the first reply arrives.
         */
        var templates: List<BmHomeNewTemplates>? = null
    }

    /**
     * 获取布局资源ID
     */
    override fun getLayoutId(): Int = R.layout.fragment_game_library

    /**
     * 订阅ViewModel数据变化
     */
    override fun observe() {
        searchVM.keywordLD.observe(this) { showHotWords(it) }
        // Refresh replies and load-more replies both come through here, so handleHomeContent reads
        // mPageNumTemplates when the reply arrives to tell them apart.
        viewModel.homeNewTourData.observe(this) { handleHomeContent(it) }
    }

    /**
     * 懒加载初始化
     * 初始化视图、列表，并恢复缓存数据
     */
    override fun lazyInit() {
        initView()
        initRecyclerView()
        // The page-1 request goes out before any cached templates are shown, so the cached list
        // stays visible until the reply replaces it through setNewData; the loading page appears
        // only when there is no cache or no adapter.
        refresh()
        if (templates != null && mAdapter != null) {
            mAdapter?.setNewData(context?.let { HomeMultipleTypeModel.transformTemplatesDatas(it, templates) })
        } else {
            showLoadingView()
        }
    }

    /**
     * 初始化视图
     * 设置状态栏、点击事件、下载状态，并请求搜索热词
     */
    fun initView() {
        setStatusBar()
        onClick()
        initDownStatus()
        val commonParams = RequestParams.getCommonParams(context)
        searchVM.getKeyWord(commonParams)
    }

    /**
     * 显示加载中视图
     */
    private fun showLoadingView() {
        binding?.gameList?.let {
            // The layout is inflated against the list's parent without being attached, and the
            // adapter then holds it through setEmptyView.
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }

    /**
     * 创建状态栏占位视图的布局参数
     * @return LinearLayout.LayoutParams
     */
    private fun getLayoutParams(): android.widget.LinearLayout.LayoutParams {
        return android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * 显示错误视图
     * 根据网络状态显示不同的错误页面
     */
    private fun showErrorView() {
        // When the network reports as available and the list has content, the current content is
        // left in place and no error page is shown.
        if (NetworkUtils.isNetworkAvailable() && mAdapter?.data?.isNotEmpty() == true) {
            return
        }
        // Pull-to-refresh stays off while an error page is shown; getNewTourData, showNoDataView
        // and loadMoreTemplatesEnd switch it back on.
        binding?.refreshLayout?.setEnableRefresh(false)

        binding?.gameList?.let {
            // With no connection the network-error page is used, otherwise the generic
            // load-failure page; both use the same retry button id, and both retry handlers reload
            // page 1.
            val errorView = if (!NetworkStatus.isConnected()) {
                layoutInflater.inflate(R.layout.view_default_page_net_work_error, it.parent as ViewGroup, false).apply {
                    findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener(this@GameLibraryFragment::retryLoadData)
                }
            } else {
                layoutInflater.inflate(R.layout.view_default_page_load_failure, it.parent as ViewGroup, false).apply {
                    findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener(this@GameLibraryFragment::retryLoadPage)
                }
            }
            setEmptyView(errorView)
        }
    }

    /**
     * 重试加载数据
     * @param view 点击的视图
     */
    private fun retryLoadData(view: View) {
        // setEmptyView clears the list, so the loading page replaces the error page while page 1
        // is requested again.
        showLoadingView()
        refresh()
    }

    /**
     * 重试加载页面
     * @param view 点击的视图
     */
    private fun retryLoadPage(view: View) {
        showLoadingView()
        refresh()
    }

    /**
     * 刷新下载状态
     */
    private fun initDownStatus() {
        AppStatusHelper.updateDownloadStatus(null, binding?.lottieView, binding?.avatarImage)
    }

    /**
     * 初始化RecyclerView
     * 设置布局管理器、刷新监听、适配器等
     */
    private fun initRecyclerView() {
        binding?.gameList?.layoutManager = LinearLayoutManager(context)
        binding?.refreshLayout?.setOnRefreshListener(this::refreshData)
        mAdapter = HomeMultipleItemAdapter(1000, null)
        // The adapter's load-more module asks for the next page once the list is within five items
        // of its end.
        mAdapter?.loadMoreModule?.preLoadNumber = 5
        mAdapter?.loadMoreModule?.setOnLoadMoreListener(this::onLoadMore)
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        binding?.gameList?.adapter = mAdapter
    }

    /**
     * 加载更多回调
     */
    private fun onLoadMore() {
        loadMore()
    }

    /**
     * 加载更多数据
     */
    private fun loadMore() {
        // The page number advances only if the previous load-more succeeded. For example, if page
        // 3 fails, the flag is true, so the next attempt asks for page 3 again, and a successful
        // reply clears the flag.
        if (!isLoadMoreTemplatesFail) {
            mPageNumTemplates++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    /**
     * 加载更多完成状态
     */
    private fun loadMoreTemplatesEnd() {
        // Reached when a later page comes back empty; loadMoreEnd marks the list as having no
        // further pages.
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 加载更多失败状态
     */
    private fun loadMoreTemplatesFail() {
        isLoadMoreTemplatesFail = true
        // Refresh stays disabled after a failed page until a later reply re-enables it through
        // getNewTourData or loadMoreTemplatesEnd.
        binding?.refreshLayout?.setEnableRefresh(false)
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 绑定点击事件
     * 包括搜索、下载管理、签到、消息等入口
     */
    @SuppressLint("CheckResult")
    private fun onClick() {
        binding?.nameText?.let {
            it.clickNoRepeat {
                val intent = Intent(context, BmSearchActivity::class.java)
                // Passes the hint chosen by showHotWords to the search screen as the "word" extra.
                intent.putExtra("word", binding?.nameText?.text)
                startActivity(intent)
            }
        }
        binding?.lottieView?.let {
            it.clickNoRepeat {
                startActivity(Intent(context, DownloadManagerActivity::class.java))
            }
        }
        binding?.arrowImage?.let {
            it.clickNoRepeat {
                TalkingDataBuilder.onEvent(context, "首页_签到")
                val bundle = Bundle()
                // Opens the sign-in route with autoCheckIn set to true.
                bundle.putBoolean("autoCheckIn", true)
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/EarnBeansCenterActivity")
            }
        }
        binding?.iconImage?.let {
            it.clickNoRepeat {
                ArouterUtils.navigateTo("/userCenter/MessageCenterActivity")
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        mPageNumTemplates = 1
        isLoadMoreTemplatesFail = false
        // Load-more is switched off while page 1 is pending, so no load-more callback can advance
        // the page number; setEmptyView and loadMore switch it back on.
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        val params = RequestParams.getCommonParams(context)
        // Both refresh and load-more go through here, and the page number is the only value that
        // differs between them.
        params["pageNum"] = mPageNumTemplates.toString()
        viewModel.getHomeData("gameLibNew", params)
    }

    /**
     * 设置状态栏
     */
    private fun setStatusBar() {
        context?.let {
            binding?.emptyView?.apply {
                setBackgroundColor(ContextCompat.getColor(it, R.color.color_FFFFFF))
                // Gives the placeholder view the status bar's height, so the content below it
                // starts beneath the status bar.
                layoutParams = this@GameLibraryFragment.getLayoutParams()
            }
        }
    }

    /**
     * 更新下载进度
     * @param obj AppInfo对象
     * @return Int 返回码
     */
    override fun updateProgress(obj: Any?): Int {
        (obj as AppInfo?)?.let {
            // Only apps present in AppInfoCache reach the adapter; the method returns 0 in every
            // case.
            if (AppInfoCache.contains(it.appid)) {
                mAdapter?.updateProgress(it)
            }
        }
        return 0
    }

    /**
     * 处理异常
     * @param obj AppInfo对象
     */
    override fun handleExcption(obj: Any?) {
        (obj as AppInfo?)?.let {
            if (AppInfoCache.contains(it.appid)) {
                mAdapter?.notifyAppInfoChanged(it)
            }
        }
        // The download indicator is refreshed after every exception, even when the app is not in
        // the cache.
        initDownStatus()
    }

    /**
     * 处理应用删除
     * @param obj AppInfo对象
     */
    override fun handleAppDelete(obj: Any?) {
        (obj as AppInfo?)?.let {
            // Unlike updateProgress and handleExcption, no AppInfoCache check is made here.
            mAdapter?.updateProgress(it)
        }
    }

    /**
     * 处理应用开始下载事件
     * @param event NotifyAppStartDownEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }

    /**
     * Fragment可见时调用
     * 检查签到状态并更新UI
     */
    override fun onStart() {
        super.onStart()
        // The sign-in entry is hidden when the sign status is true and the cached "receive_info"
        // is empty or has isReceive 1 or 2. This method only hides the entry; updateSign is what
        // shows it again.
        if (binding?.arrowImage?.visibility != View.GONE && CachedIdentifiers.getInstance()?.getSignStatus() == true) {
            val taskReceiveInfo = context?.let { CacheManager.getInstance(it).getAsObject("receive_info") } as TaskReceiveInfo?
            if (ObjectUtils.isEmpty(taskReceiveInfo) || taskReceiveInfo?.isReceive == 1 || taskReceiveInfo?.isReceive == 2) {
                binding?.arrowImage?.visibility = View.GONE
            }
        }
    }

    /**
     * 更新签到状态
     * @param event SignSuccessEvent
     */
    @Subscribe
    fun updateSign(event: SignSuccessEvent) {
        // A true flag hides the sign-in entry and a false flag shows it, whatever onStart decided
        // earlier.
        if (event.isFlag()) {
            binding?.arrowImage?.visibility = View.GONE
        } else {
            binding?.arrowImage?.visibility = View.VISIBLE
        }
    }

    /**
     * 处理应用删除事件
     * @param event NotifyAppDeleteEvent
     */
    @Subscribe
    override fun onEvent(event: NotifyAppDeleteEvent) {
        initDownStatus()
    }

    /**
     * 刷新数据回调
     * @param refreshLayout RefreshLayout
     */
    private fun refreshData(refreshLayout: RefreshLayout) {
        refresh()
    }

    /**
     * 设置空视图
     * @param view 空视图
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(view: View) {
        mAdapter?.let {
            // The data is cleared and the adapter notified so the loading, error or no-data page
            // is the only thing shown; load-more is then re-enabled.
            it.data?.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(view)
            it.loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * 更新游戏模板数据
     * @param isRefresh 是否刷新
     * @param data 模板数据
     */
    private fun getNewTourData(isRefresh: Boolean, data: MutableList<BmHomeNewTemplates>) {
        // A successful reply clears any earlier load-more failure and turns pull-to-refresh back
        // on.
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        val context = context
        if (context != null && mAdapter != null) {
            // Only a first-page reply is cached under "gameLibraryData" and replaces the list;
            // later pages are appended.
            if (isRefresh) {
                viewModel.saveCacheData(context, "gameLibraryData", data)
                mAdapter?.setNewData(HomeMultipleTypeModel.transformTemplatesDatas(context, data))
            } else if (data.isNotEmpty()) {
                mAdapter?.addData(HomeMultipleTypeModel.transformTemplatesDatas(context, data))
            }
            // loadMoreComplete runs only when both a context and an adapter exist, so neither the
            // list nor the load-more state changes without them.
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 显示无数据视图
     */
    private fun showNoDataView() {
        isLoadMoreTemplatesFail = false
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.gameList?.let {
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }

    /**
     * 处理首页内容数据
     * @param dataHomeContentBean 首页内容数据
     */
    private fun handleHomeContent(dataHomeContentBean: DataHomeContentBean?) {
        // The refresh spinner is stopped for every reply, whether it succeeds or fails.
        binding?.refreshLayout?.finishRefresh()
        var isSuccess = false
        if (dataHomeContentBean != null) {
            val templates = dataHomeContentBean.templates
            // For example, refresh sets page 1 and a reply with templates replaces the list. After
            // two load-mores the page is 3, and an empty reply ends paging.
            if (mPageNumTemplates == 1) {
                if (templates != null && templates.isNotEmpty()) {
                    getNewTourData(true, templates)
                } else {
                    showNoDataView()
                }
            } else {
                if (templates != null && templates.isNotEmpty()) {
                    getNewTourData(false, templates)
                } else {
                    loadMoreTemplatesEnd()
                }
            }
            isSuccess = true
        }

        // A null bean counts as a failure. On page 1 it shows the error page, unless the network
        // is available and the list already has items, in which case the list is kept. On a later
        // page it marks load-more as failed and keeps the page number for the retry.
        if (!isSuccess) {
            if (mPageNumTemplates == 1) {
                showErrorView()
            } else {
                loadMoreTemplatesFail()
            }
        }
    }

    /**
     * 显示红点
     * @param msgNum 消息数量
     */
    fun showRedPoint(msgNum: Int?) {
        if (msgNum != null) {
            // For example, 5 shows "5", 0 or a negative count hides the badge, and 150 shows
            // "99+". SelectionState is posted for any non-null count, while null only hides the
            // badge.
            when {
                msgNum in 1..99 -> {
                    binding?.statusText?.visibility = View.VISIBLE
                    binding?.statusText?.text = msgNum.toString()
                    CachedIdentifiers.setShowRedPoint(true)
                }
                msgNum < 1 -> {
                    binding?.statusText?.visibility = View.INVISIBLE
                    CachedIdentifiers.setShowRedPoint(false)
                }
                else -> {
                    binding?.statusText?.visibility = View.VISIBLE
                    binding?.statusText?.text = "99+"
                    CachedIdentifiers.setShowRedPoint(true)
                }
            }
            EventBus.getDefault().post(SelectionState(true, msgNum))
        } else {
            binding?.statusText?.visibility = View.INVISIBLE
        }
    }

    /**
     * 显示热门搜索词
     * @param list 搜索词列表
     */
    private fun showHotWords(list: List<HotWordsInfo>?) {
        if (list != null && list.isNotEmpty()) {
            val random = Random()
            // nextInt(size) returns an index from 0 to size - 1, so one hot word is picked at
            // random as the search hint each time the list arrives.
            val nextInt = random.nextInt(list.size)
            binding?.nameText?.text = list[nextInt].word
        }
    }
}
