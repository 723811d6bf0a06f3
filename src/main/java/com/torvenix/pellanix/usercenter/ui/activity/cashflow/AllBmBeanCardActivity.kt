/*
 * Shows a paged list of card entries from the view model, with pull-to-refresh and load-more, and
 * lets the user select cards and merge them. The "status" intent extra decides the mode: when it
 * is true or missing, the right title toggles an edit mode that shows a bottom container; when it
 * is false, the right title opens an explanation page. Checking a box records the card's
 * relationId in ids and adds its balance to a running BigDecimal total, which is shown in
 * titleText and pushed to the view model. The view model's LiveData drive the rest: a check result
 * opens a confirm dialog that sends the joined ids to mergeCard, and a merge success leaves edit
 * mode, remembers the returned id, posts HeKaSuccessEvent and refreshes. Each refresh clears the
 * selection and the total, and each loaded page marks the remembered card as new.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.util.ArouterUtils
import app.util.DensityUtils
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.ui.widget2.CustomLoadMoreView
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.usercenter.config.BindingVariables
import com.torvenix.pellanix.usercenter.R
import app.usercenter.adapter.BmCardAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import app.usercenter.binding.ActivityAllCardBinding
import com.torvenix.pellanix.usercenter.event.HeKaSuccessEvent
import com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * Registered as the adapter's child-click listener, so taps on a card body or its check box come
 * to onItemChildClick.
 */
class AllBmBeanCardActivity : BmBaseActivity<ActivityAllCardBinding>(), OnItemChildClickListener {

    val viewModel: AllBmBeanCardVM by viewModels()

    private var cardAdapter: BmCardAdapter? = null

    /**
     * Holds the relationId returned by the last successful merge. It stays set across later
     * refreshes and load-more pages, so each load marks that card again.
     */
    private var cardId: String? = null

    /**
     * Holds the relationIds of the checked cards in check order. It is cleared on every refresh
     * and joined with commas for the merge request.
     */
    var ids: MutableList<String> = ArrayList()

    /**
     * Running sum of the checked cards' balanceStr values. For example, checking cards with
     * "10.50" and "5.25" gives 15.75, shown as "15.75元"; unchecking the first card leaves 5.25.
     */
    var bigDecimal = BigDecimal("0")

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitle(R.string.bm_beancard, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // The extra defaults to true, so only an explicit false hides the subtitle and swaps the
        // merge toggle for the explanation link. The adapter receives the same flag.
        if (intent.getBooleanExtra("status", true)) {
            binding?.subtitleText?.visibility = View.VISIBLE
            binding?.actionBar?.setRightTitle(R.string.combination_card, "#000000")
            binding?.actionBar?.rightTitle?.setOnClickListener {
                onCombinationClick(it)
            }
        } else {
            binding?.subtitleText?.visibility = View.GONE
            binding?.actionBar?.setRightTitle(R.string.explain, "#000000")
            binding?.actionBar?.rightTitle?.setOnClickListener {
                onDescriptionClick(it)
            }
        }
    }

    private fun onCombinationClick(view: View) {
        // The right title acts as a toggle. Leaving edit mode hides the container and removes the
        // list's bottom margin.
        if (cardAdapter?.isEditMode == true) {
            cardAdapter?.isEditMode = false
            binding?.actionBar?.setRightTitle(R.string.combination_card, "#000000")
            binding?.cardContainer?.visibility = View.GONE
            //修改列表布局边距为0
            val layoutParams = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = layoutParams

        } else {
            cardAdapter?.isEditMode = true
            binding?.actionBar?.setRightTitle(R.string.collect_cancel, "#000000")
            binding?.cardContainer?.visibility = View.VISIBLE
            //修改列表布局边距为100
            val layoutParams = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.dp_100)
            )
            binding?.recyclerView?.layoutParams = layoutParams
        }
    }

    private fun onDescriptionClick(view: View) {
        // 说明
        val bundle = Bundle().apply {
            putString("url", AppConfig.cardIntroUrl)
            putString("title", getString(R.string.description_card_voucher))
        }
        // Opens the web page through the router, passing the url and title in the bundle.
        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
    }

    override fun loadData() {
        // The loading layout is set as the adapter's empty view before the first request goes out.
        showLoadingView()
        refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_card
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBinding(BindingVariables.viewModel, viewModel)
        return config
    }

    override fun initView() {
        initActionBar()

        // The adapter starts with no data and passes through the value 1 and the status flag.
        // Clicks on linear_card and check_box are routed to this activity.
        cardAdapter = BmCardAdapter(
            null, 1, intent.getBooleanExtra("status", true)
        ).apply {
            setOnItemChildClickListener(this@AllBmBeanCardActivity)
            addChildClickViewIds(R.id.linear_card, R.id.check_box)
            loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            loadMoreModule?.loadMoreView = CustomLoadMoreView()
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@AllBmBeanCardActivity)
            adapter = cardAdapter
        }
        binding?.refreshLayout?.setOnRefreshListener {
            refresh()
        }
        // The refresh layout's own load-more is turned off; paging runs through the adapter's
        // load-more module instead.
        binding?.refreshLayout?.setEnableLoadMore(false)

        // The flag extra is handed to the view model as is and may be null.
        viewModel.flag = intent.getStringExtra("flag")
    }

    override fun observe() {
        viewModel.let {
            //合卡
            it.mergeSuccess.observe(this) { id ->
                onCombinationSuccess(id)
            }
            //卡包列表
            it.loadLiveData.observe(this) { datas ->
                onCardsChanged(datas)
            }
            //加载更多
            it.loadMoreEndLiveData.observe(this) {
                // The view model reports separately that there are no more pages or that a page
                // failed to load.
                loadMoreEnd()
            }
            it.loadMoreFailLiveData.observe(this) {
                loadMoreFail()
            }
            it.emptyLiveData.observe(this) {
                showNoDataView()
            }
            it.errorLiveData.observe(this) { msg ->
                showErrorView(msg)
            }
            it.noMergeCardLiveData.observe(this) { msg ->
                showWarningDialog(msg)
            }
            // A null bean is ignored inside showMergeDialog.
            it.checkMergeCardLiveData.observe(this){ bean ->
                showMergeDialog(bean)
            }
        }
    }

    override fun getClassName(): String {
        return getString(R.string.bm_beancard)
    }

    /**加载更多失败*/
    private fun loadMoreFail() {
        cardAdapter?.loadMoreModule?.loadMoreFail()
    }

    /**列表已全部加载*/
    private fun loadMoreEnd() {
        cardAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 加载更多
     */
    private fun loadMore(){
        // Load-more is re-enabled here because refresh turns it off.
        cardAdapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel.loadMore()
    }

    private fun refresh() {
        ids.clear()
        bigDecimal = BigDecimal("0")
        binding?.titleText?.text =
            CommonUtils.INSTANCE.toSpanned(
                String.format(
                    getString(R.string.card_money),
                    bigDecimal.toDouble().toString() + "元"
                )
            )
        cardAdapter?.loadMoreModule?.isEnableLoadMore = false

        viewModel.refresh()
    }

    /** 设置loading页面*/
    private fun showLoadingView() {
        binding?.refreshLayout?.run {
            // The layout is inflated against the refresh layout's parent for its layout params but
            // is not attached. setEmptyView hands it to the adapter.
            val inflate = LayoutInflater.from(this@AllBmBeanCardActivity).inflate(
                R.layout.view_default_page_loading,
                this.parent as ViewGroup,
                false
            )
            setEmptyView(inflate)
        }
    }

    private fun loadSuccess(isRefresh: Boolean, list: List<BmCardBean>?) {
        binding?.refreshLayout?.finishRefresh(true)
        cardAdapter?.apply {
            // A refresh replaces the list. A later page is appended only when it is non-empty.
            if (isRefresh) {
                setList(list)
            } else {
                if (list?.isNotEmpty() == true) {
                    addData(list)
                }
            }
            data?.apply {
                // Only the first bean whose relationId equals cardId gets newCard set, and the
                // list is then redrawn.
                if (!TextUtils.isEmpty(cardId)) {
                    for (bean in this) {
                        if (TextUtils.equals(cardId, bean.relationId)) {
                            bean.newCard = true
                            notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
            val size = list?.size ?: 0
            // A first page with fewer than 10 items, or a null list counted as 0, ends paging. For
            // example, 7 items on page 1 calls loadMoreEnd(true). Later pages always call
            // loadMoreComplete, so their end comes from loadMoreEndLiveData.
            if (isRefresh && size < 10) {
                loadMoreModule?.loadMoreEnd(isRefresh)
            } else {
                loadMoreModule?.loadMoreComplete()
            }
        }
    }

    /**
     * 合卡成功
     */
    private fun onCombinationSuccess(id: String) {
        ToastHelper.showToast(this,"合卡成功，已自动为您选择合并卡，可查看红点指引~")
        // Repeats the exit-edit-mode reset from onCombinationClick, then stores the id and
        // refreshes so the merged card is marked newCard once the list reloads.
        cardAdapter?.isEditMode = false
        binding?.actionBar?.setRightTitle(R.string.combination_card, "#000000")
        binding?.cardContainer?.visibility = View.GONE
        val layoutParams = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        binding?.recyclerView?.layoutParams = layoutParams
        cardId = id
        EventBus.getDefault().post(HeKaSuccessEvent())
        refresh()
    }

    private fun onCardsChanged(list: List<BmCardBean>?){
        // Page 1 is treated as a refresh; any other page number is treated as an append.
        loadSuccess(viewModel.page == 1,list)
    }

    private fun showMergeDialog(bean: CheckMergeCardBean?){
        if (null == bean) return
        // tipsContent goes through toSpanned and then toString, so markup is dropped from the
        // title; a fixed prompt is used when it is empty.
        val title = if (TextUtils.isEmpty(bean.tipsContent)) "确定要合卡吗?" else CommonUtils.INSTANCE.toSpanned(bean.tipsContent).toString()
        DialogHelper.showWarm(this, title, object : CommonDialog.DialogClickListener {
            override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                // which == 3 is the confirming choice. The common params get the ids joined by
                // commas, so ["a","b"] becomes "a,b".
                if (which == 3) {
                    val commonParams = RequestParams.getCommonParams(this@AllBmBeanCardActivity)
                    commonParams["ids"] = ids.joinToString(",")
                    viewModel.mergeCard(commonParams)
                }
            }
        }).show()
    }

    /**
     * 显示错误dialog
     */
    private fun showWarningDialog(msg: String) {
        val dialog = DialogHelper.instance.showTitled(
            this,
            getString(R.string.warm_prompt), msg, getString(R.string.str_i_konw), null
        )
        dialog.show()
    }

    /**
     * 展示错误状态界面
     */
    private fun showErrorView(msg: String) {
        // The refresh is finished as failed before the context check, so the spinner stops even
        // when the screen is no longer valid.
        binding?.refreshLayout?.finishRefresh(false)

        if (NetworkUtils.isContextInvalid(this)) {
            return
        }
        binding?.refreshLayout?.run {
            // A connected network selects the load-failure layout, otherwise the network-error
            // layout is used. Both must contain the retry TextView looked up below.
            val resource = when (NetworkStatus.isNetworkConnected()) {
                true -> R.layout.view_default_page_load_failure
                else -> R.layout.view_default_page_net_work_error
            }
            val inflate = LayoutInflater.from(this@AllBmBeanCardActivity).inflate(
                resource, this.parent as ViewGroup, false
            )
            setEmptyView(inflate)

            //重试按钮
            val btnReTry =
                inflate.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            btnReTry.setOnClickListener { view -> onRetryClick(view) }
        }
    }

    /**
     * 显示空数据界面
     */
    private fun showNoDataView() {
        // The refresh is finished as successful even when the list is empty.
        binding?.refreshLayout?.finishRefresh(true)
        if (NetworkUtils.isContextInvalid(this)) {
            return
        }

        binding?.refreshLayout?.run {
            val inflate = LayoutInflater.from(this@AllBmBeanCardActivity).inflate(
                R.layout.view_default_page_no_data,
                this.parent as ViewGroup,
                false
            )
            setEmptyView(inflate)
        }
    }

    /**
     * Retrying also clears the current selection, because refresh resets ids and the total.
     */
    private fun onRetryClick(view: View) {
        showLoadingView()
        refresh()
    }

    private fun setEmptyView(view: View) {
        // Clears the adapter's data in place, so any listed cards disappear behind the status
        // view. Load-more is then re-enabled.
        cardAdapter?.data?.clear()
        cardAdapter?.notifyDataSetChanged()
        cardAdapter?.setEmptyView(view)
        cardAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * card 点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        // The position indexes the adapter's data, and each item is expected to be a BmCardBean.
        val bean = adapter.data[position] as BmCardBean
        if (id == R.id.linear_card) {
            startActivity(
                Intent(this, BmCardDetailsActivity::class.java).putExtra(
                    "relationId",
                    bean.relationId
                )
            )
        } else if (id == R.id.check_box) {
            val checkBox = view as CheckBox
            // The check box has already toggled when this runs, so isChecked is the new state.
            getCardType(bean, checkBox.isChecked)
        }
    }

    private fun getCardType(bean: BmCardBean, isChecked: Boolean) {
        if (isChecked) {
            // The string template stores a null relationId as "null".
            ids.add("${bean.relationId}")
            bean.check = true
            bigDecimal = bigDecimal.add(BigDecimal(bean.balanceStr))
        } else {
            // Removes the first entry equal to relationId.
            ids.remove(bean.relationId)
            bean.check = false
            bigDecimal = bigDecimal.subtract(BigDecimal(bean.balanceStr))
        }
        binding?.titleText?.text =
            CommonUtils.INSTANCE.toSpanned(
                String.format(
                    getString(R.string.card_money),
                    bigDecimal.toDouble().toString() + "元"
                )
            )
        // The view model receives the same mutable list instance on every change.
        viewModel.ids.value = ids
    }

}
