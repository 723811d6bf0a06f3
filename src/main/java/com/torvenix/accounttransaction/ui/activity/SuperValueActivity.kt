/*
 * Shows the super-value accounts in a paged, refreshable list under a horizontal strip of price
 * ranges. loadData fetches the page config for the banner, rules and ranges. A range tap or an
 * order change writes startAmount, endAmount or order on the view model and reloads. A row tap
 * stores the account in buying and starts the view model's real-name check. The buyAccount
 * observer then opens the buy screen for that account, so buying must be set before the check
 * starts.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.SuperValueAccountAdapter
import accounttransaction.adapter.SuperValueConfigAdapter
import accounttransaction.databinding.SuperValueBinding
import accounttransaction.viewmodel.SuperValueViewModel
import app.util.ImageLoaderUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity

/**
 * 超值捡漏: the official recycled accounts on sale cheaply, filtered by price range and sorted by
 * price; the banner and the price ranges come from the page's config.
 */
class SuperValueActivity : BasePageLoadActivity<SuperValueAccountBean, SuperValueBinding>() {

    override val refreshLayoutId: Int = R.id.refreshLayout
    override val recyclerViewId: Int = R.id.recyclerview

    /**
     * accountAdapter holds the accounts, configAdapter the price ranges in the horizontal strip.
     */
    private val accountAdapter = SuperValueAccountAdapter()
    private val configAdapter = SuperValueConfigAdapter()

    private var superValueViewModel: SuperValueViewModel? = null

    /** The account whose row was tapped, bought once the real-name check passes. */
    private var buying: SuperValueAccountBean? = null

    override val viewModel: SuperValueViewModel?
        get() = superValueViewModel

    override fun getSelfAdapter(): BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder> = accountAdapter

    override fun getLayoutId(): Int = R.layout.activity_super_value

    override fun getClassName(): String = getString(R.string.transaction_menu_super_value)

    override fun initViewModel() {
        superValueViewModel = getActivityViewModel(SuperValueViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding?.actionBar?.let {
            it.setBackBtnResource(R.drawable.back_black)
            it.setMiddleTitle(getString(R.string.transaction_menu_super_value))
            it.backBtn?.setOnClickListener { finish() }
        }
        binding?.recordList?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = configAdapter
        }
        // a price range narrows the list to its bounds; the list starts again from page 1
        configAdapter.setOnItemClickListener { _, _, position ->
            val space = configAdapter.getItem(position)
            // A range without text is marked with an empty string.
            configAdapter.setSelectedFilter(space.text ?: "")
            // Both bounds come in cents from the config and are set before refresh, which starts
            // the reload.
            viewModel?.startAmount = space.startAmount
            viewModel?.endAmount = space.endAmount
            showLoadingView()
            refresh()
        }
        // order 0: newest first; 1: price low to high; 2: price high to low
        binding?.hintText?.setOnClickListener { changeOrder() }
        binding?.titleText?.setOnClickListener {
            startActivity(Intent(this, PurchaseRecordActivity::class.java))
        }
        // a row buys its account, after the real-name check of buying
        accountAdapter.setOnItemClickListener { _, _, position ->
            buying = accountAdapter.getItem(position)
            // Only starts the check; the buy screen opens from the buyAccount observer in observe.
            viewModel?.moduleUserAuthentication(this)
        }
        // Sets the sort label at start so it matches the view model's current order.
        showOrder()
    }

    override fun loadData() {
        super.loadData()
        viewModel?.getSuperValueConfig()?.observe(this) { config ->
            config ?: return@observe
            // TextUtils.isEmpty is also true for null; without a banner URL, the image view keeps
            // its layout visibility.
            if (!TextUtils.isEmpty(config.bannerUrl)) {
                binding?.backButton?.visibility = View.VISIBLE
                ImageLoaderUtils.loadUrl(this, config.bannerUrl, binding?.backButton)
            }
            binding?.footerText?.text = config.ruleDesc
            // Replaces the strip's ranges with the config's list.
            configAdapter.setList(config.priceSpace)
        }
    }

    override fun observe() {
        super.observe()
        viewModel?.buyAccount?.observe(this) {
            // With no tapped account, the observer returns and opens nothing.
            val item = buying ?: return@observe
            val app = item.appInfo?.app
            // Each missing text goes as an empty string, the id goes as text, and server and role
            // are joined by 、 into one line.
            BuyNowActivity.Companion().startActivity(this, item.id.toString(), app?.icon ?: "", app?.masterName ?: "",
                item.totalRecharge ?: "", item.priceStr ?: "", app?.nameSuffix ?: "",
                "${item.gameServiceInfo}、${item.roleName}", true)
        }
    }

    private fun changeOrder() {
        val vm = viewModel ?: return
        // Steps 0, 1, 2 and back to 0: from order 2, (2 + 1) % 3 gives 0, the default sort.
        vm.order = (vm.order + 1) % 3
        showOrder()
        showLoadingView()
        refresh()
    }

    /**
     * A null view model or order 0 shows the default label.
     */
    private fun showOrder() {
        binding?.hintText?.setText(
            when (viewModel?.order) {
                1 -> R.string.sort_price_asc
                2 -> R.string.sort_price_desc
                else -> R.string.sort_default
            }
        )
    }
}
