/*
 * Shows a paged list of rebate gift codes and lets the user copy a code's card number to the
 * clipboard. initView wraps the refresh layout in a LoadSir service and sets up the adapter's
 * load-more, copy click and pull-to-refresh; loadData shows the loading page and asks the view
 * model to refresh. observe sends each view model LiveData to a handler: data fills or extends the
 * list, end and fail signals drive the load-more footer, and errors and empty results swap in a
 * status page. Whether a data delivery replaces or appends depends on the view model's page value
 * at that moment.
 */
package com.torvenix.pellanix.valrito.ui.activity.rebate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.RebateGiftCodeBinding
import com.torvenix.pellanix.valrito.bean.RebateGiftCodeBean
import welfare.rebate.ui.adapter.RebateGiftCodeAdapter
import app.rebate.viewmodel.PagedSearchTask
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import com.scwang.smartrefresh.layout.api.RefreshLayout

import app.util.ToastHelper
import app.ui.widget2.CustomLoadMoreView
import app.download.okhttp.NetworkUtils
import app.ui.callback.EmptyCallback
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback

@Route(path = "/userCenter/RebateGiftCodeActivity")

class RebateGiftCodeActivity : BmBaseActivity<RebateGiftCodeBinding>(), OnItemChildClickListener {
    
    /**
     * Scoped to this activity through viewModels(); its page counter is read in onGiftCodesLoaded
     * to tell a first page from a later one.
     */
    private val viewModel: PagedSearchTask by viewModels()

    private var mAdapter = RebateGiftCodeAdapter()

    private var loadService: LoadService<*>? = null

    override fun initView() {
        initActionBar()
        // Retrying from a LoadSir status page calls loadData again, which shows the loading page
        // and asks for a fresh refresh.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { loadData() }
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@RebateGiftCodeActivity)
            //设置复制点击
            mAdapter.addChildClickViewIds(R.id.tv_copy)
            // Reaching the list end requests the next page; the outcome comes back through
            // dataLiveData, loadMoreEndLiveData or loadMoreFailLiveData.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
            recyclerView.adapter = mAdapter
            refreshLayout.setOnRefreshListener { onRefresh(it) }
        }
        mAdapter.setOnItemChildClickListener(this)
    }

    private fun initActionBar() {
        binding?.run {
            actionBar.run {
                setBackBtnResource(R.drawable.back_black)
                setMiddleTitle(getString(R.string.rebate_gift_code))
                backBtn?.setOnClickListener(::onBackClick)
            }
        }
    }

    override fun loadData() {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.run {
            dataLiveData.observe(this@RebateGiftCodeActivity, ::onGiftCodesLoaded)
            loadMoreEndLiveData.observe(this@RebateGiftCodeActivity, ::onLoadMoreEnd)
            loadMoreFailLiveData.observe(this@RebateGiftCodeActivity, ::onLoadMoreError)
            errorLiveData.observe(this@RebateGiftCodeActivity, ::showNetworkState)
            emptyLiveData.observe(this@RebateGiftCodeActivity, ::showEmptyState)

        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is switched off while a pull-to-refresh runs, so scrolling cannot start a page
        // request at the same time; onGiftCodesLoaded re-enables it when page 1 arrives.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        viewModel.refresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Null for an out-of-range position, in which case the copy click does nothing.
        val data = mAdapter.getItemOrNull(position)
        when (view.id) {
            R.id.tv_copy -> {
                data?.let {
                    val mClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 将文本内容放到系统剪贴板里。
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("text", it.cardNo))
                    ToastHelper.showToast(this, "复制成功~")
                }
            }
        }
    }

    /**
     * Returns the same string used as the screen title.
     */
    override fun getClassName(): String {
        return getString(R.string.rebate_gift_code)
    }

    /**
     * Bound to the action bar's back button by method reference in initActionBar.
     */
    fun onBackClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_rebate_gift_code
    }

    private fun onGiftCodesLoaded(data: List<RebateGiftCodeBean>?) {
        binding?.run {
            // Runs on every data delivery, so the refresh spinner stops whether the load came from
            // a pull or from loadData.
            refreshLayout.finishRefresh()
        }
        loadService?.showSuccess()
        // The first page replaces the list (and turns load-more back on after a pull-to-refresh);
        // later pages are appended.
        if (viewModel.page == 1) {
            mAdapter.setList(data?.toMutableList())
            mAdapter.loadMoreModule.isEnableLoadMore = true
        } else {
            data?.let { mAdapter.addData(it) }
            // Resets the footer so a later scroll can trigger the next page.
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun showNetworkState(errorMessage: String) {
        // The error message is ignored; the status page depends only on current connectivity.
        if (!NetworkUtils.isConnected()) {
            loadService?.showCallback(NoNetworkCallback::class.java)
        } else {
            loadService?.showCallback(ErrorCallback::class.java)
        }
    }

    private fun showEmptyState(unit: Unit) {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    private fun onLoadMoreEnd(unit: Unit) {
        // Shows the no-more-data footer and stops further load-more requests.
        mAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun onLoadMoreError(unit: Unit) {
        // Marks the load-more footer as failed.
        mAdapter.loadMoreModule.loadMoreFail()
    }
}
