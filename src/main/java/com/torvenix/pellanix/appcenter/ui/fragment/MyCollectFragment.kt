/*
 * Shows a paged list of apps, either the user's collected items or played items depending on the
 * status argument, with sorting, pull-to-refresh, load-more and an edit mode for removing entries.
 * request() observes LiveData from MyCollectVM and hands each page to myCollectList, which
 * switches the LoadSir page state and the adapter's load-more state. App ids checked in edit mode
 * collect in ids. A true batchCancel value, seen in observe, clears them and reloads from page 1.
 * Download events from the base class go to the adapter so rows can show progress and errors.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.FragmentMyCollectBinding
import app.center.adapter.MyCollectAdapter
import app.center.dialog.AppRemoveDialog
import appcenter.vm.MyCollectVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.ui.widget2.CustomLoadMoreView
import app.core.base.config.AppConfig
import app.download.okhttp.NetworkUtils
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import app.ui.util.LoadViewHelper
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.cache.AppInfoCache
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyCollectFragment : BaseObserverLazyFragment<FragmentMyCollectBinding>(),OnRefreshListener, OnItemChildClickListener {

    companion object {
        /**
         * Passes status through the fragment arguments, and lazyInit reads it back. True selects
         * the collection list and its cancel call; false selects the played list and its cancel
         * call.
         */
        fun newInstance(status: Boolean): MyCollectFragment {
            val args = Bundle()
            args.putBoolean("status", status)
            val fragment = MyCollectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var status = false
    private var cuPosition = 0
    private var myCollectVM: MyCollectVM? = null
    private var loadService: LoadService<*>? = null
    /**
     * Set when the last response was null, so that loadMore repeats the same pageNum instead of
     * advancing.
     */
    private var fail = false
    /**
     * Sort code sent with each request: 0, 1 or 2 from the radio group, starting at 0.
     */
    private var sort = 0
    /**
     * 1-based page index, reset to 1 by refresh, by a sort change and by a batch cancel.
     */
    private  var pageNum = 1
    private var mAdapter: MyCollectAdapter? = null
    /**
     * App ids checked in edit mode, sent comma-joined as appIds. A null app id is stored as 0.
     */
    private  var ids = mutableListOf<Int>()

    /**
     * 添加事件观察
     */
    override fun observe() {
        // Observed with the fragment as owner. On a true value the current selection is dropped
        // and the first page is fetched again.
        myCollectVM?.batchCancel?.observe(this) {
            if (it) {
                ids.clear()
                pageNum = 1
                request()
            }
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_my_collect
    }

    override fun lazyInit() {
        // Missing arguments give false, which selects the played list.
        status = arguments?.getBoolean("status") == true
        initView()
    }


    private fun initView(){
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        mAdapter = MyCollectAdapter(null)
        binding?.recyclerView?.adapter = mAdapter
        // Creates loadService, so it must run before any showCallback call.
        onLoadOnClick()
        request()
        loadService?.showCallback(LoadingCallback::class.java)
        // The refresh layout's own load-more is turned off, and paging is driven by the adapter's
        // load-more module below.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        // Only these two child views report to onItemChildClick.
        mAdapter?.addChildClickViewIds(R.id.check_box,R.id.ib_more_edit)
        mAdapter?.setOnItemChildClickListener(this)
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mAdapter?.loadMoreModule?.apply {
            loadMoreView = CustomLoadMoreView()
        }

        // Leaves edit mode the same way as editClick's off branch, removing the bottom margin kept
        // for the action bar.
        binding?.textView2?.clickNoRepeat {
            mAdapter?.setIsEdit(false)
            binding?.linearLayoutCompat?.visibility = View.GONE
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = layoutParams
        }
        binding?.textView1?.clickNoRepeat {
            // With no selection only a toast shows. Otherwise all ids go in one request, so ids
            // [3, 7] become appIds "3,7".
            if (ids.size == AppConfig.ZERO) {
                ToastHelper.showToast("您还未选中要删除的游戏~")
            } else {
                val requestParams = RequestParams.getObjectParams(context)
                requestParams["appIds"] = ids.joinToString(",")
                if (status) {
                    myCollectVM?.batchCancelCollection(requestParams)
                } else {
                    myCollectVM?.batchCancelPlay(requestParams)
                }
            }
        }
        // Maps the checked button to a sort code: radioButton3 gives 1 and radioButton2 gives 2,
        // while an unknown id keeps the current code. Any change restarts from page 1.
        binding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            sort = when (checkedId) {
                binding?.radioButton1?.id -> {
                    0
                }
                binding?.radioButton3?.id -> {
                    1
                }
                binding?.radioButton2?.id -> {
                    2
                }
                else -> {
                    sort
                }
            }
            pageNum = 1
            request()
        }
    }
    private fun onLoadOnClick() {
        // Wraps the refresh layout so that the error, empty and no-network pages cover it. Tapping
        // such a page shows loading and runs the request again.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { v: View? ->
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
    }

    private fun myCollectList(infoList: List<AppInfoEntity>?) {
        // Both the refresh and the load-more indicators are stopped first, whatever the outcome.
        binding?.refreshLayout?.finishRefresh()
        mAdapter?.loadMoreModule?.loadMoreComplete()
        // A null list means the request failed.
        if (infoList == null) {
            fail = true
            // On the first page a failure replaces the whole list with a no-network or error page.
            // On later pages only the load-more footer shows the failure, and loaded rows stay.
            if (pageNum == 1) {
                if (!NetworkUtils.NetworkStatus.isConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                mAdapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            fail = false
            if (pageNum == 1) {
                if (infoList.isEmpty()) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(loadService, "暂无数据", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    // setList replaces all rows, so a refresh drops earlier pages.
                    mAdapter?.setList(infoList)
                }
            } else {
                if (infoList.isNotEmpty()) {
                    mAdapter?.addData(infoList)
                }
            }
        }
        // Fewer than 10 rows means there is no further page. loadMoreEnd(true) is used when the
        // adapter holds under 6 rows, such as a first page of 4, and false otherwise, such as 12
        // rows after a second page of 2. A full page of 10 sets preLoadNumber to 6.
        infoList?.let {
            if (it.size < 10) {
                val data = mAdapter?.data ?: arrayListOf()
                if (data.size < 6) {
                    mAdapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    mAdapter?.loadMoreModule?.loadMoreEnd(false)
                }
            } else if (it.size == 10) {
                mAdapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    /**
     * 获取我的收藏列表
     */
    fun request() {
        // Each call registers a new observer, tied to the view lifecycle, on the LiveData the view
        // model returns. The page size of 10 is what myCollectList compares against to detect the
        // last page.
        val requestParams = RequestParams.getObjectParams(context)
        requestParams["pageNum"] = pageNum
        requestParams["pageSize"] = 10
        requestParams["sort"] = sort
        if (status) {
            myCollectVM?.collectList(requestParams)?.observe(viewLifecycleOwner) {
                myCollectList(it)
            }
        } else {
            myCollectVM?.myPlayList(requestParams)?.observe(viewLifecycleOwner) {
                myCollectList(it)
            }
        }
    }

    private fun loadMore() {
        // After a failure pageNum stays the same, so the failed page is fetched again rather than
        // skipped.
        if (!fail) pageNum++
        request()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data, and the row is cast to AppInfoEntity.
        val entity = adapter.data[position] as AppInfoEntity
        if (view.id == R.id.check_box) {
            val checkBox = view as CheckBox
            // flag mirrors the checkbox on the entity, and the id is added or removed by value.
            if (checkBox.isChecked) {
                entity.flag = true
                ids.add(entity.app?.id ?: 0)
            } else {
                entity.flag = false
                ids.remove(entity.app?.id ?: 0)
            }
        } else if (view.id == R.id.ib_more_edit) {
            // On confirm, this row's app alone is sent as appIds, through the same cancel call
            // that the batch button uses.
            AppRemoveDialog(context) {
                val requestParams = RequestParams.getObjectParams(context)
                requestParams["appIds"] = entity.app?.id ?: 0
                if (status) {
                    myCollectVM?.batchCancelCollection(requestParams)
                } else {
                    myCollectVM?.batchCancelPlay(requestParams)
                }
            }.show()
        }
    }

    /**
     * 编辑点击
     */
    fun editClick() {
        // Toggles edit mode. When it is on, the list gets a bottom margin of dp_44 so the bar in
        // linearLayoutCompat does not cover the last rows.
        if (mAdapter?.getIsEdit() == true) {
            mAdapter?.setIsEdit(false)
            binding?.linearLayoutCompat?.visibility = View.GONE
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = layoutParams
        } else {
            mAdapter?.setIsEdit(true)
            binding?.linearLayoutCompat?.visibility = View.VISIBLE
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_44))
            binding?.recyclerView?.layoutParams = layoutParams
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the selection, because the reloaded first page replaces the rows.
        ids.clear()
        pageNum = 1
        request()
    }




    override fun initViewModel() {
        super.initViewModel()
        myCollectVM = getActivityViewModel(MyCollectVM::class.java)
    }

    override fun handleExcption(obj: Any?) {
        // Exception events and delete events both pass the AppInfo to the adapter's showException.
        mAdapter?.showException(obj as AppInfo?)
    }

    override fun handleAppDelete(obj: Any?) {
        mAdapter?.showException(obj as AppInfo?)
    }

    override fun updateProgress(obj: Any?): Int {
        if (mAdapter != null) {
            val appInfo = obj as AppInfo?
            if (appInfo != null && appInfo.appstatus == 2 && appInfo.state == 5) {
                appInfo.modListId = 0
                AppInfoCache.updateAppInfo(appInfo)
                AppInfoCache.refreshAppInfo(appInfo)
            }
            mAdapter?.updateProgress(appInfo)
        }
        // The return value is always 0.
        return 0
    }
}
