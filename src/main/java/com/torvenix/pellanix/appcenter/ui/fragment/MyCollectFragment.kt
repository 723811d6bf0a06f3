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
import app.util.DensityUtils
import com.torvenix.pellanix.common.utils.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.common.utils.clicks
import app.ui.widget2.CustomLoadMoreView
import app.config.AppConfig
import app.download.okhttp.NetworkUtils
import com.torvenix.pellanix.core.callback.ErrorCallback
import com.torvenix.pellanix.core.callback.LoadingCallback
import com.torvenix.pellanix.core.callback.NoNetworkCallback
import app.ui.util.LoadViewHelper
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.manager.AppIdValidator
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyCollectFragment : BaseObserverLazyFragment<FragmentMyCollectBinding>(),OnRefreshListener, OnItemChildClickListener {

    companion object {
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
    private var fail = false
    private var sort = 0
    private  var pageNum = 1
    private var mAdapter: MyCollectAdapter? = null
    private  var ids = mutableListOf<Int>()

    /**
     * 添加事件观察
     */
    override fun observe() {
        // A batch cancel removes rows, so the selection is dropped and the list reloads from page
        // 1.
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
        // A missing argument gives false, which selects the appointment calls instead of the
        // collect calls.
        status = arguments?.getBoolean("status") == true
        initView()
    }


    private fun initView(){
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        mAdapter = MyCollectAdapter(null)
        binding?.recyclerView?.adapter = mAdapter
        // loadService is assigned here, so this must run before the showCallback call below, which
        // does nothing while loadService is null.
        onLoadOnClick()
        request()
        loadService?.showCallback(LoadingCallback::class.java)
        binding?.refreshLayout?.s(false)
        binding?.refreshLayout?.a(this)
        mAdapter?.a(R.id.check_box,R.id.ib_more_edit)
        mAdapter?.a(this)
        mAdapter?.w()?.a {
            loadMore()
        }
        mAdapter?.w()?.apply {
            a(CustomLoadMoreView())
        }

        binding?.textView2?.clicks {
            mAdapter?.isEdit = false
            binding?.linearLayoutCompat?.visibility = View.GONE
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = layoutParams
        }
        binding?.textView1?.clicks {
            if (ids.size == AppConfig.codeLowerI) {
                ToastHelper.showToast("您还未选中要删除的游戏~")
            } else {
                val requestParams = RequestParams.getPublicParams(context)
                // Selected ids are sent as one comma-separated string, e.g. [3, 8] becomes "3,8".
                requestParams["appIds"] = ids.joinToString(",")
                if (status) {
                    myCollectVM?.cancelCollect(requestParams)
                } else {
                    myCollectVM?.cancelAppointment(requestParams)
                }
            }
        }
        // radioButton3 maps to 1 and radioButton2 to 2; any other id keeps the previous sort.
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
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { v: View? ->
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
    }

    private fun myCollectList(infoList: List<AppInfoEntity>?) {
        binding?.refreshLayout?.h()
        mAdapter?.w()?.m()
        // A null list marks a failed request. On page 1 it replaces the whole view with the
        // no-network or error page; on later pages the rows already shown stay.
        if (infoList == null) {
            fail = true
            if (pageNum == 1) {
                if (!NetworkUtils.NetworkStatus.isConnected()) {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                mAdapter?.w()?.o()
            }
        } else {
            fail = false
            if (pageNum == 1) {
                // An empty first page shows the empty message instead of clearing the adapter.
                if (infoList.isEmpty()) {
                    LoadViewHelper.showEmptyMessage(loadService, "暂无数据", R.drawable.no_data_page)
                } else {
                    loadService?.showSuccess()
                    mAdapter?.c(infoList)
                }
            } else {
                if (infoList.isNotEmpty()) {
                    mAdapter?.a(infoList)
                }
            }
        }
        infoList?.let {
            // 10 matches the pageSize sent in request(). A shorter page branches on the total held
            // rows: 4 rows on page 1 leaves fewer than 6, but 4 rows after a full page of 10 gives
            // 14.
            if (it.size < 10) {
                val data = mAdapter?.g() ?: arrayListOf()
                if (data.size < 6) {
                    mAdapter?.w()?.a(true)
                } else {
                    mAdapter?.w()?.a(false)
                }
            } else if (it.size == 10) {
                mAdapter?.w()?.b(6)
            }
        }
    }

    /**
     * 获取我的收藏列表
     */
    fun request() {
        val requestParams = RequestParams.getPublicParams(context)
        requestParams["pageNum"] = pageNum
        requestParams["pageSize"] = 10
        if (status) {
            myCollectVM?.collectList(requestParams)?.observe(viewLifecycleOwner) {
                myCollectList(it)
            }
        } else {
            myCollectVM?.appointmentList(requestParams)?.observe(viewLifecycleOwner) {
                myCollectList(it)
            }
        }
    }

    /**
     * pageNum only advances after a successful load, so after a failed page the next load-more
     * asks for the same page again.
     */
    private fun loadMore() {
        if (!fail) pageNum++
        request()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws if the adapter holds anything other than AppInfoEntity.
        val entity = adapter.g()[position] as AppInfoEntity
        if (view.id == R.id.check_box) {
            val checkBox = view as CheckBox
            if (checkBox.isChecked) {
                entity.flag = true
                // An entry without app is stored as id 0. Unchecking removes one matching id by
                // value, not by index.
                ids.add(entity.app?.id ?: 0)
            } else {
                entity.flag = false
                ids.remove(entity.app?.id ?: 0)
            }
        } else if (view.id == R.id.ib_more_edit) {
            AppRemoveDialog(context) {
                val requestParams = RequestParams.getPublicParams(context)
                // The single-item remove sends just this entry's id and leaves the ids selection
                // untouched.
                requestParams["appIds"] = entity.app?.id ?: 0
                if (status) {
                    myCollectVM?.cancelCollect(requestParams)
                } else {
                    myCollectVM?.cancelAppointment(requestParams)
                }
            }.show()
        }
    }

    /**
     * 编辑点击
     */
    fun editClick() {
        if (mAdapter?.isEdit == true) {
            mAdapter?.isEdit = false
            binding?.linearLayoutCompat?.visibility = View.GONE
            // The cast throws if binding is null or recyclerView's params are not
            // SmartRefreshLayout.LayoutParams.
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = layoutParams
        } else {
            mAdapter?.isEdit = true
            binding?.linearLayoutCompat?.visibility = View.VISIBLE
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            // While linearLayoutCompat is visible, a dp_44 bottom margin is reserved under the
            // list; leaving edit mode resets it to 0.
            layoutParams.setMargins(0, 0, 0, DensityUtils.getDimen(R.dimen.dp_44))
            binding?.recyclerView?.layoutParams = layoutParams
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads from page 1 and drops selected ids, since those rows may no
        // longer be present.
        ids.clear()
        pageNum = 1
        request()
    }




    override fun initViewModel() {
        super.initViewModel()
        myCollectVM = viewModelOfActivity(MyCollectVM::class.java)
    }

    override fun handleExcption(obj: Any?) {
        // The cast throws if obj is neither null nor AppInfo.
        mAdapter?.refreshItemStatus(obj as AppInfo?)
    }

    override fun handleAppDelete(obj: Any?) {
        mAdapter?.refreshItemStatus(obj as AppInfo?)
    }

    override fun updateProgress(obj: Any?): Int {
        if (mAdapter != null) {
            val appInfo = obj as AppInfo?
            if (appInfo != null && appInfo.appstatus == 2 && appInfo.state == 5) {
                appInfo.modListId = 0
                AppIdValidator.updateAppInfo(appInfo)
                AppIdValidator.refreshAppInfo(appInfo)
            }
            mAdapter?.updateProgress(appInfo)
        }
        // The result is always 0.
        return 0
    }
}
