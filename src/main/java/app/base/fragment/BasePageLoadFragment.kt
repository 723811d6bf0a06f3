/*
 * Base fragment for paged lists. On lazy init it finds the refresh layout and RecyclerView by ids
 * the subclass supplies, attaches the subclass adapter, and routes pull-to-refresh to
 * viewModel.refresh and the adapter's load-more module to viewModel.loadMore. It then starts the
 * first refresh. Results come back through the view model's LiveData, which observe() dispatches
 * to loadSuccess, loadMoreEnd, loadMoreFail, showNoDataView and showErrorView. Placeholders go
 * through loadService callbacks when a loadService is set; otherwise a default layout is inflated
 * and set as the adapter's empty view.
 */
package app.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.basecommons.base.interfaces.BaseLoadPageContract
import app.base.vm.BasePageLoadViewModel
import app.ui.callback.EmptyCallback
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 分页加载数据的Fragment基类
 */
abstract class BasePageLoadFragment<T, Y : ViewDataBinding> : LazyVmFragment<Y>(), BaseLoadPageContract.View {

    //数据刷新控件
    private var refreshLayout: SmartRefreshLayout? = null
    //视图控件
    private var recyclerView: RecyclerView? = null
    //适配器
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    //默认的加载loading
    protected var loadService: LoadService<*>? = null
    //刷新数据加载成功的回调
    var loadSuccess: ((Boolean) -> Unit)? = null
    //分页当前页
    protected var pageNum = 1
    /**
     * 获取当前viewmodel
     */
    abstract val viewModel: BasePageLoadViewModel<T>?
    /**
     * 获取当前适配器
     */
    protected abstract fun getSelfAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
    /**
     * 获取刷新控件的id
     */
    protected abstract val refreshLayoutId: Int
    /**
     * 获取recyclerview的id
     */
    protected abstract val recyclerViewId: Int

    /**
     * When true, lazyInit shows the loading placeholder before the first refresh; a subclass can
     * override it to load without one.
     */
    open var isShowLoadingView: Boolean = true

    /**
     * 获取recycleview的布局管理器
     */
    open val recycleViewLayoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(context)

    /**
     * viewModel.page is read when each list arrives, so page 1 is handled as a refresh that
     * replaces the rows and any other page as a page to append.
     */
    override fun observe() {
        viewModel?.loadLiveData?.observe(this) {
            loadSuccess(viewModel?.page == 1, it)
        }
        viewModel?.loadMoreEndLiveData?.observe(this) {
            loadMoreEnd()
        }
        viewModel?.loadMoreFailLiveData?.observe(this) {
            loadMoreFail()
        }
        viewModel?.emptyLiveData?.observe(this) {
            showNoDataView()
        }
        viewModel?.errorLiveData?.observe(this) {
            showErrorView(it)
        }
    }

    /**
     * The views must be found and the adapter attached before refresh() so the first result has an
     * adapter to fill; initView runs after this wiring, so subclass code there can use both views.
     */
    override fun lazyInit() {
        refreshLayout = rootView?.findViewById(refreshLayoutId)
        recyclerView = rootView?.findViewById(recyclerViewId)

        recyclerView?.layoutManager = recycleViewLayoutManager
        adapter = getSelfAdapter()
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            //加载更多数据
            loadMore()
        }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener {
            //刷新数据
            refresh()
        }
        // Bottom loading on SmartRefreshLayout is off because paging runs through the adapter's
        // load-more module instead.
        refreshLayout?.setEnableLoadMore(false)

        initView()

        if (isShowLoadingView) {
            showLoadingView()
        }
        refresh()
    }

    fun setEnableRefresh(boolean: Boolean) {
        refreshLayout?.setEnableRefresh(boolean)
    }

    protected open fun initView() {}

    //加载更多数据
    protected fun loadMore() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel?.loadMore()
    }

    //刷新数据
    open fun refresh() {
        // Adapter load-more stays off while page 1 is requested, so reaching the bottom cannot
        // start a page load at the same time; loadSuccess turns it back on for refresh results.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        viewModel?.refresh()
    }

    override fun loadMoreEnd() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun loadMoreFail() {
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun showLoadingView() {
        if (loadService != null) {
            loadService?.showCallback(LoadingCallback::class.java)
        } else if (recyclerView != null){
            // The layout is inflated against the RecyclerView's parent without being attached,
            // then handed to setEmptyView.
            val defaultPageDataLoading = layoutInflater.inflate(R.layout.view_default_page_loading, recyclerView?.parent as ViewGroup, false)
            setEmptyView(defaultPageDataLoading)
        }

    }

    override fun showErrorView(msg: String?) {
        // finishRefresh(false) ends the pull-to-refresh animation as failed; the early return
        // skips the placeholder when NetworkUtils reports the activity unusable.
        refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextInvalid(activity)) {
            return
        }
        if (loadService != null) {
            loadService?.showCallback(
                    if (!NetworkUtils.isNetworkConnected()) NoNetworkCallback::class.java else ErrorCallback::class.java)
        } else if (recyclerView != null){
            val view: View = if (!NetworkUtils.isNetworkConnected()) {
                //网络错误
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_net_work_error, recyclerView?.parent as ViewGroup, false)
            } else {
                //加载失败
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, recyclerView?.parent as ViewGroup, false)
            }
            setEmptyView(view)
            // The retry button is looked up by the same id in both error layouts; tapping it shows
            // loading again and repeats the refresh.
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                refresh()
            }
        }


    }

    override fun showNoDataView() {
        refreshLayout?.finishRefresh(true)
        if (NetworkUtils.isContextInvalid(activity)) {
            return
        }
        if (loadService != null) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else if (refreshLayout != null){
            val view = LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, recyclerView?.parent as ViewGroup, false)
            setEmptyView(view)
        }

    }

    /**
     * Existing rows are cleared first so the placeholder is not shown next to stale data.
     */
    private fun setEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    open fun loadSuccess(isRefresh: Boolean, data: List<T>?) {
        refreshLayout?.finishRefresh(true)
        //适配器为空时不处理数据
        if (adapter == null)
            return
        // A refresh also dismisses the loadService placeholder and notifies loadSuccess with true;
        // a non-refresh page that is null or empty adds nothing.
        if (isRefresh) {
            loadService?.showSuccess()
            adapter?.setNewInstance(data as MutableList<T>?)
            adapter?.loadMoreModule?.isEnableLoadMore = true
            loadSuccess?.invoke(true)
        } else if (data != null && data.isNotEmpty()) {
            //表示 加载到后续数据
            adapter?.addData(data)
        }
        val size = data?.size ?: 0
        // Example: a refresh returning 7 items gives 7 < PAGE_SIZE 10, so load-more ends at once;
        // 10 items gives loadMoreComplete, and the next scroll asks for another page. Appended
        // pages always complete here; their end comes from loadMoreEndLiveData.
        if (isRefresh && size < PAGE_SIZE) {
            adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Runs after each list handled above, refresh or appended page, but not when the adapter
        // is null.
        openServiceSuccess(data)

    }

    open fun openServiceSuccess(data: List<T>?) {}

    companion object {
        const val PAGE_SIZE = 10
    }

}
