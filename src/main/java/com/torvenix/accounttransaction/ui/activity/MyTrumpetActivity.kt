/*
 * Shows the user's games as an expandable two-level list, with TrumpetOneEntity parents and
 * TrumpetTwoEntity children, and supports paging, search, binding and batch deletion. Requests go
 * through MyTrumpetViewModel. Results come back through the LiveData observers registered in
 * observe(), which route them to onDataLoaded, onTrumpetResult, onFlagChanged and onDeleteSuccess.
 * The adapter's flat data list holds each parent followed by its expanded children, so positions
 * used here mix both levels. Edit mode is turned on from the action bar and left through the
 * toggle, the cancel button or a successful delete; while it is on, checkboxes collect ids in
 * childIds, and refresh() clears them before each reload.
 */
package com.torvenix.accounttransaction.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import accounttransaction.adapter.TrumpetExpandableItemAdapter
import accounttransaction.adapter.TrumpetFirstProvider
import com.torvenix.accounttransaction.viewModel.MyTrumpetViewModel
import accounttransaction.viewmodel.TrumpetSelectBean
import app.trade.config.BindingVariables
import com.torvenix.pellanix.accounttransaction.R
import accounttransaction.databinding.ActivityMytrumpetBinding
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.util.DensityUtils
import app.util.ToastHelper
import app.util.clickThrottle
import app.ui.widget2.CustomLoadMoreView
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.NetworkUtils
import app.ui.callback.EmptyCallback
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.accounttransaction.bean.GameEntity

class MyTrumpetActivity : BmBaseActivity<ActivityMytrumpetBinding>(),OnRefreshListener,TrumpetFirstProvider.TreeProviderClickListener{

    private var loadService: LoadService<*>? = null
    /**
     * Stays false until the first refresh(); after that the search watcher reloads on every text
     * change, including one that empties the box.
     */
    private var isHttp: Boolean = false  //是否是刷新的请求
    /**
     * Flat adapter position of the row whose bind was last requested; onFlagChanged reads it when
     * the result arrives, so a second bind sent before the first answers replaces it.
     */
    private var childLevTwoPostion = 0
    private var mAdapter: TrumpetExpandableItemAdapter? = null
    private val viewModelDelegate = viewModels<MyTrumpetViewModel>()
    /**
     * childUserId values ticked for deletion; refresh() empties it and DeleteConfirmListener sends
     * it joined with commas, e.g. [12, 40] becomes "12,40".
     */
    var childIds: MutableList<Int> = ArrayList()
    /**
     * Position of the parent whose children are being fetched, or -1; a repeated expand of that
     * parent sends no second request until onTrumpetResult resets it.
     */
    private var maxClickPostion = -1
    override fun getClassName(): String {
       return getString(R.string.my_trumpet)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(getLayoutId(), viewModel) //DataBinding
        config.addBindingParam(BindingVariables.viewModel, viewModel)           //ViewModel
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mytrumpet
    }


    /**
     * Sets up the action bar, state pages, list and search box; loadData() starts the first
     * request afterwards.
     */
    override fun initView() {
        binding?.let {
            it.actionBar?.let { actionBar ->

                actionBar.setBackBtnResource(R.drawable.back_black)
                actionBar.setMiddleTitle(getString(R.string.my_trumpet))
                actionBar.setRightTitle(getString(R.string.trumpet_edit))
                actionBar.backBtn?.setOnClickListener(this::onBackClick)
                // Toggles edit mode. Entering shows the footer and gives the list a dp_60 bottom
                // margin so the footer does not cover the last rows; leaving hides the footer and
                // zeroes the margin. The cast requires the RecyclerView's layout params to be
                // SmartRefreshLayout.LayoutParams.
                actionBar.rightTitle?.clickThrottle {
                     if (mAdapter !=null && mAdapter!!.isEdit){
                         mAdapter?.isEdit = false
                         actionBar.setRightTitle(getString(R.string.trumpet_edit))
                          binding?.footerLayout?.visibility= View.GONE
                         var params =  binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                         params.setMargins(0, 0, 0, 0)
                         binding?.recyclerView?.layoutParams = params

                     }else{
                         mAdapter?.isEdit = true
                         actionBar.setRightTitle(getString(R.string.cancel))
                         binding?.footerLayout?.visibility= View.VISIBLE
                         var params =  binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                         params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_60))
                         binding?.recyclerView?.layoutParams = params

                     }
                    // Rebinds every row so each one is drawn with the new isEdit value.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
        //多状态布局
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { view -> onRetry(view) }
        mAdapter = TrumpetExpandableItemAdapter(this)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding?.let {
            it.recyclerView.layoutManager = manager
            it.recyclerView.setHasFixedSize(true)
            // Paging goes through the adapter's load-more module; the refresh layout's own
            // load-more is switched off below so only one mechanism asks for the next page.
            mAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }
            mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            it.recyclerView.adapter = mAdapter
            it.refreshLayout.setEnableLoadMore(false)
            it.refreshLayout.setOnRefreshListener(this)

        }
        binding?.let {
            it.inputEdit?.let {
                it.setOnEditorActionListener(this::onSearchAction)
                it.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Before any request has run, an empty box is ignored; otherwise each edit
                        // reloads the first page.
                        if (!isHttp && TextUtils.isEmpty(binding?.inputEdit?.text.toString())){
                            return
                        }
                        refresh()
                    }
                })
            }
        }
        //设置显示某些控件及其事件
        mAdapter?.let {
            // Only the bind button and the checkbox report child clicks, and both reach
            // onItemChildClick with the adapter's flat position.
            it.addChildClickViewIds(R.id.bind_number,R.id.cb_trumpet)
            it.setOnItemChildClickListener(OnItemChildClickListener { _, view, position -> onItemChildClick(it, view, position) })

        }
    }

    override fun loadData() {
        // The loading page stays until onDataLoaded calls showSuccess on the first page, or the
        // empty and error observers replace it.
        loadService?.showCallback(LoadingCallback::class.java)
        refresh()
        // The footer button listeners are attached after the first request has been started.
        onClick()
    }

    override fun observe() {
        with(viewModel) {
            //观察列表数据
            loadLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onDataLoaded)
            //观察加载更多结束
            loadMoreEndLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onLoadMoreEnd)
            //观察加载更多失败
            loadMoreFailLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onLoadMoreFail)
            //观察请求空
            emptyLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::showEmptyState)
            //观察状态
            errorLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onLoadStateChanged)
            //观察小号数据
           trumpetLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onTrumpetResult)
            //观察绑定结果
           gameBindChildLiveData.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onFlagChanged)
            //观察删除小号
          removeTrumpetLD.observe(this@MyTrumpetActivity, this@MyTrumpetActivity::onDeleteSuccess)
        }
    }

    /**
     * viewModels() creates the instance lazily, on first read from getDataBindingConfig or
     * observe.
     */
    val viewModel by viewModelDelegate

    /**
     * 初始化点击监听器
     */
    fun onClick() {

        binding?.let {
            it.cancelButton?.let {
                // Leaves edit mode the same way as the action bar toggle: reset the title, hide
                // the footer, zero the margin and redraw. childIds keeps its ids until the next
                // refresh().
                it.clickThrottle {
                    mAdapter?.isEdit = false
                    binding?.actionBar?.setRightTitle(getString(R.string.trumpet_edit))
                    binding?.footerLayout?.visibility= View.GONE
                    var params =  binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    binding?.recyclerView?.layoutParams = params
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
        binding?.let {
            it.confirmButton?.let {
                it.clickThrottle {
                    // With nothing selected only a toast is shown. Otherwise a confirmation dialog
                    // quotes how many ids are selected, and DeleteConfirmListener sends the
                    // delete.
                    if(childIds.size>0){
                        DialogHelper.instance.showSequenceFlag(this@MyTrumpetActivity,
                            getString(R.string.trumpet_delete_tip),
                            getString(R.string.trumpet_delete_number,childIds.size),
                            getString(R.string.trumpet_delete_early_warning),
                            ContextCompat.getColor(this@MyTrumpetActivity, R.color.color_505050),
                            getString(R.string.cancel),
                            getString(R.string.confirm),
                            DeleteConfirmListener(this@MyTrumpetActivity),
                            true
                        ).show()
                    }else{
                        ToastHelper.showToast("您还未选择小号~")
                    }

                }
            }
        }

    }
    /**
     * 返回点击事件处理
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 重试点击事件处理
     */
    private fun onRetry(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        refresh()
    }
    /**
     * 显示空数据状态
     */
    private fun showEmptyState(f: Unit?) {
        loadService?.showCallback(EmptyCallback::class.java)
    }
    /**
     * Runs after the view model reports a removal. It leaves edit mode like the cancel button,
     * then refresh() reloads the list and clears childIds.
     */
    private fun onDeleteSuccess(f: Unit?) {
        ToastHelper.showToast("删除成功~")
        mAdapter?.isEdit = false
        binding?.actionBar?.setRightTitle(getString(R.string.trumpet_edit))
        binding?.footerLayout?.visibility= View.GONE
        var params =  binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        binding?.recyclerView?.layoutParams = params
        refresh()
    }
    /**
     * 搜索框键盘事件处理
     */
    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A key press with no specific action (IME_ACTION_UNSPECIFIED) is treated like the search
        // key; returning true consumes the event.
        return if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            refresh()
            true
        } else {
            false
        }
    }

    /**
     * 列表项子控件点击事件处理
     */
    private fun onItemChildClick(
        adapter: TrumpetExpandableItemAdapter,
        view: View,
        position: Int,
    ) {
        // Clicks are ignored while a pull-to-refresh is opening, because the list is about to be
        // replaced.
        if (binding?.refreshLayout?.state?.isOpening == true) return
        // position is a flat index over parents and expanded children, so the cases below act only
        // on TrumpetTwoEntity rows.
        val item = adapter.data[position] as BaseNode
        when (view.id) {
            R.id.bind_number -> (item as? TrumpetTwoEntity)?.let {
                val bindId = it.childUserId
                // Saved so onFlagChanged can find this row when the bind result arrives.
                childLevTwoPostion = position
                showProgressDialog("正在绑定中")
                viewModel.gameBindChild(bindId.toString())
            }
            R.id.cb_trumpet ->
                (item as? TrumpetTwoEntity)?.let {
                val cb = view as CheckBox
                val isCheck = cb.isChecked
                // The checkbox has already toggled itself, so isCheck is the new state the user
                // asked for.
                updateCheckState(it, isCheck, cb)
            }
        }
    }

    /**
     * 刷新列表
     */
    private fun refresh() {
        // Selections point at rows that are about to be replaced, so they are dropped first.
        childIds.clear()
        isHttp = true
        // Load-more is switched off during a refresh so a scroll cannot ask for the next page of
        // the old list; loadMore() switches it on again.
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        viewModel.let {
            with(it) {
                // Inside with(it), the refresh() call below resolves to the view model's method,
                // not to this activity's.
                isRefresh = true
                sysFlag = 2
                status = 2
                refresh()
            }
        }
    }

    /**
     * 加载成功
     */
    private fun loadSuccess(isRefresh: Boolean, data: List<BaseNode>?) {
        // Both the pull-refresh spinner and the load-more spinner are stopped before the data is
        // applied.
        binding?.refreshLayout?.finishRefresh(true)
        mAdapter?.loadMoreModule?.loadMoreComplete()
        if (binding != null && mAdapter != null) {
            // A refresh replaces the whole list, while a later page is appended only when it has
            // rows.
            if (isRefresh) {
                loadService?.showSuccess()
                mAdapter?.setList(data)
            } else if (!data.isNullOrEmpty()) {
                mAdapter?.addData(data)
            }
            // Page size is taken as 10, so a shorter page ends paging. The end footer is hidden
            // when the list has fewer than 6 rows: a first page of 4 calls loadMoreEnd(true), and
            // 10 rows plus a page of 2 calls loadMoreEnd(false). A full page of 10 makes the next
            // load start 6 rows before the end.
            data?.let {
                if (it.size < 10) {
                    val size = (mAdapter?.data ?: emptyList<BaseNode>()).size
                    if (size < 6) {
                        mAdapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        mAdapter?.loadMoreModule?.loadMoreEnd(false)
                    }
                } else if (it.size == 10) {
                    mAdapter?.loadMoreModule?.preLoadNumber = 6
                }
            }
        }
    }

    /**
     * Scans from the top for the TrumpetOneEntity whose gameId equals parentId and returns its
     * flat index. When none matches it returns 0, and the caller then checks the type of the row
     * at 0.
     */
    private fun findLevelOneId(parentId:Int):Int{
        val items = mAdapter?.data
        items?.let {
            for(i in 0 until it.size){
                 val entity = it[i]
                 if(entity is TrumpetOneEntity && entity.gameId ==parentId){
                     return i
                 }
            }
        }
       return 0
    }
    /**
     * 处理小号点击选中状态
     */
    private fun updateCheckState(
        item: TrumpetTwoEntity,
        isCheck: Boolean,
        cb: CheckBox
    ) {
        // A tick is kept only when availableness is not 0 and totalRecharge is 0 or less;
        // otherwise the checkbox is unticked again and a toast gives the reason.
        if(isCheck){
            if(item.availableness==0){
                cb.isChecked=false
                ToastHelper.showToast("小号冻结中，无法删除")
            }else if(item.totalRecharge>0){
                cb.isChecked=false
                ToastHelper.showToast("该小号您有充值金额，无法删除")
            }else {
                item.isCheck = true
                childIds.add(item.childUserId)
            }
        }else{
              // Unticking removes one occurrence of the id from childIds.
              item.isCheck=false
              childIds.remove(item.childUserId)
        }
    }

    /**
     * 加载更多数据
     */
    private fun loadMore() {
        // Switches load-more back on, after refresh() turned it off, before asking the view model
        // for the next page.
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }
    /**
     * Called when a parent row is toggled. Children are requested only while the parent has none,
     * so a parent that already holds loaded entries is not fetched again.
     */
    override fun onExpandChanged(isExpanded: Boolean, parentPosition: Int) {
        val item = mAdapter?.let { it.data[parentPosition] } as? TrumpetOneEntity
        val value = item?.childNode
        if(value.isNullOrEmpty()){
            item?.let {
                showProgressDialog("正在获取小号")
                // A repeat of the request that is still running returns here; the dialog shown
                // above is dismissed when onTrumpetResult arrives.
                if(parentPosition ==maxClickPostion){
                    return
                }
                maxClickPostion =parentPosition
                // addTrumpet later uses the returned data.position to find the parent row to
                // extend.
                viewModel.selectTrumpet(item.gameId,parentPosition)
            }
        }
    }

    /**
     * 接口数据处理
     */
    private fun onDataLoaded(data: List<GameEntity>) {
        // The view model's page counter decides between replacing and appending: page 1 counts as
        // a refresh.
        val isRefresh = viewModel.page == 1
        // GameEntity items are turned into tree nodes before they reach the adapter.
        val parseData = viewModel.convert(data)
        loadSuccess(isRefresh, parseData)
    }
    /**
     * 加载更多结束
     */
    private fun onLoadMoreEnd(f: Unit?) {
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }
    /**
     * 加载更多失败
     */
    private fun onLoadMoreFail(f: Unit?) {
        mAdapter?.loadMoreModule?.loadMoreFail()
    }
    /**
     * 处理加载状态变化
     */
    private fun onLoadStateChanged(errorMsg: String?) {
        // The message itself is not shown; the page shown depends only on whether the network is
        // reachable.
        if (NetworkUtils.isNetworkAvailable()) {
            loadService?.showCallback(ErrorCallback::class.java)
        } else {
            loadService?.showCallback(NoNetworkCallback::class.java)
        }
    }
    /**
     * 小号查询结果处理
     */
    private fun onTrumpetResult(data: TrumpetSelectBean?) {
        dismissProgressDialog()
        // Clears the guard so the same parent can be requested again.
        maxClickPostion = -1
        // A null or empty result leaves the parent unchanged.
        if (data != null && !data.data.isEmpty()) {
            addTrumpet(data.data, data.position)
        }
    }

    /**
     * Handles the bind result. On true, the row at childLevTwoPostion becomes the only flagged
     * child of its parent.
     */
    private fun onFlagChanged(b: Boolean?) {
        dismissProgressDialog()
        b?.let {
            if (it) {
                val items = (mAdapter?.data ?: listOf())
                // The list may have changed since the bind was requested, so the saved position is
                // checked against the current size.
                if (items.size > childLevTwoPostion) {
                    val items = (mAdapter?.data ?: listOf())
                    val levelTwoEntity = items[childLevTwoPostion]
                    if (levelTwoEntity is TrumpetTwoEntity) {
                        val levelOneId = levelTwoEntity.parentId
                        // The parent is found by gameId because its flat index is not stored;
                        // every sibling's flag is cleared before this row's flag is set.
                        val levelOneEntity = items[findLevelOneId(levelOneId)]
                        if (levelOneEntity is TrumpetOneEntity) {
                            val count = levelOneEntity.childNode?.size ?: 0
                            for (i in 0 until count) {
                                val levelTwoTems = levelOneEntity.childNode
                                val childLevTwoEntity = levelTwoTems?.get(i)
                               if (childLevTwoEntity is TrumpetTwoEntity){
                                   childLevTwoEntity.flag=false
                               }
                            }
                        }
                        levelTwoEntity.flag=true
                        mAdapter?.notifyDataSetChanged()

                    }
                }
            }
        }
    }

    /**
     * 将网络新数据添加进RecyclerView的item里面
     */
    private fun addTrumpet(items: List<TrumpetEntity?>,levelOnePostion:Int) {
        // Appends fetched children under the parent at levelOnePostion. If the parent already has
        // children, its last child is first dropped from both the flat list and childNode, and the
        // new entries go after the rest. Example: a parent at 3 with 5 children loses flat index 8
        // (5 + 3), keeps 4 children and takes the new ones from child index 4.
        val adapter = mAdapter ?: return
        val item = adapter.data[levelOnePostion] as BaseNode
        val trumpetEntities = mutableListOf<BaseNode>()
        if (item is TrumpetOneEntity) {
            item.childNode?.let { chilItems ->
                val start: Int
                val count = items.size
                if (chilItems.size == 0) {
                    start = 0
                } else {
                    //1.移除加载更多条
                    val lastIndex = chilItems.size - 1
                    // The last child's flat index is the parent position plus the child count,
                    // which holds while the parent is expanded.
                    adapter.removeAt(chilItems.size + levelOnePostion)
                    chilItems.removeAt(lastIndex)
                    // Expands the parent again, without animation, after the removal.
                    adapter.expand(levelOnePostion, false, true)
                    // 起始下标按移除后的子项数量计算
                    start = chilItems.size
                }
                // i counts child indexes under the parent, so i == 0 only for the first entry of a
                // parent that had no children; that entry is flagged even when its isFlag is
                // false. Null entries are skipped but still use up an index.
                for (i in start until start + count) {
                    val childLevTwoEntity = items[i - start]
                    if (childLevTwoEntity != null) {
                        val levelTwoEntity = TrumpetTwoEntity()
                        //定义网络接口没有默认选中，则这里默认加上其逻辑
                        levelTwoEntity.flag = if (i==0) true else childLevTwoEntity.isFlag
                        levelTwoEntity.buyDate = childLevTwoEntity.buyDate
                        levelTwoEntity.childUserId = childLevTwoEntity.childUserId
                        levelTwoEntity.createDate = childLevTwoEntity.createDate
                        levelTwoEntity.currentTotalRecharge =
                            childLevTwoEntity.currentTotalRecharge
                        levelTwoEntity.roleName = childLevTwoEntity.roleName
                        levelTwoEntity.sourceType = childLevTwoEntity.sourceType
                        levelTwoEntity.tips = childLevTwoEntity.tips
                        levelTwoEntity.activationStatus = childLevTwoEntity.activationStatus
                        levelTwoEntity.availableness = childLevTwoEntity.availableness
                        levelTwoEntity.parentId = item.gameId
                        // isNoBind is false only when the parent's sysFlag and status are both 1.
                        levelTwoEntity.isNoBind =
                            !(item.sysFlag == 1 && item.status == 1)
                        levelTwoEntity.name = childLevTwoEntity.name
                        levelTwoEntity.totalRecharge = childLevTwoEntity.totalRecharge
                        trumpetEntities.add(levelTwoEntity)
                    }
                }
                //2.添加更多数据
                adapter.nodeAddData(adapter.data[levelOnePostion] as BaseNode, chilItems.size, trumpetEntities)

            }
        }
    }


    /**
     * Keeps the activity so it can reach the view model and the selected ids.
     */
    class DeleteConfirmListener (
        private val activity: MyTrumpetActivity
    ) : CommonDialog.DialogClickListener {
        override fun onDialogClick(dialog: CommonDialog?, position: Int) {
            when (position) {
                // Only button position 3 sends the delete, and all other positions do nothing
                // here. The ids go as one comma-separated string.
                3 -> {
                    activity.viewModel.removeTrumpet(activity.childIds.joinToString(","))
                }
            }
        }

    }

}
