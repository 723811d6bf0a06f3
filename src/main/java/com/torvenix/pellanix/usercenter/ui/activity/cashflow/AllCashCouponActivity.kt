/*
 * Lists cash coupons in a paged, pull-to-refresh list whose loading is handled by
 * BasePageLoadActivity. The base class works from the recyclerView and refreshLayout ids, the
 * AllCashCouponVM view model and the adapter from getSelfAdapter. The "flag" intent extra is given
 * to the view model and is also passed on to VoucherDetailsActivity when an item is tapped. The
 * action bar's right title opens a web page with the card introduction through the router.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import app.usercenter.adapter.CashCouponListAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import app.usercenter.binding.AllCashCouponActivityBinding
import com.torvenix.pellanix.usercenter.vm.cashflow.AllCashCouponVM
import app.core.base.config.AppConfig
import app.util.ArouterUtils

class AllCashCouponActivity : BasePageLoadActivity<CashCouponBean,AllCashCouponActivityBinding>(),  OnItemClickListener {

    override fun getClassName(): String {
        return getString(R.string.voucher)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_cash_coupon
    }

    override val recyclerViewId: Int = R.id.recyclerView

    override val refreshLayoutId: Int = R.id.refreshLayout

    override val viewModel: AllCashCouponVM by viewModels()

    override fun initView() {
        initActionBar()
        // This runs before super.initView(), so the base class's setup already sees the flag. The
        // value is null if the screen was started without a "flag" extra.
        viewModel.setFlag(intent.getStringExtra("flag"))
        super.initView()
    }

    private fun initActionBar(){
        binding?.actionBar?.setTitle(R.string.voucher, "#000000")
        binding?.actionBar?.setRightTitle(R.string.explain, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { view -> onBackClicked(view) }
        // The right-hand "explain" title opens the voucher description page.
        binding?.actionBar?.rightTitle?.setOnClickListener { view -> onExplainClicked(view) }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onExplainClicked(view: View) {
        val bundle = Bundle()
        bundle.putString("url", AppConfig.cardIntroUrl)
        bundle.putString("title", getString(R.string.description_card_voucher))
        // The web screen gets the URL and title through the "url" and "title" bundle keys, and the
        // route path must match the web module's registered path.
        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
    }

    private var mAdapter: CashCouponListAdapter? = null

    override fun getSelfAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? {
        // The adapter starts with no data, and the base class fills it. Always built uncapped
        // (limit mode 1), whatever "flag" this screen received.
        mAdapter = CashCouponListAdapter(null, AppConfig.ONE)
        // The activity itself takes item taps through onItemClick.
        mAdapter?.setOnItemClickListener(this)
        return mAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pos: Int = position
        // The tapped position indexes straight into the adapter's current data, so it must match
        // the list the user sees.
        val bean = adapter.data[pos] as CashCouponBean
        val it = Intent(this, VoucherDetailsActivity::class.java)
        // Both ids are sent as strings made by toString(), under the "id" and "relationId" keys.
        it.putExtra("id", bean.id.toString())
        // The flag this screen received is forwarded unchanged, and it is null if none was given.
        it.putExtra("flag", intent.getStringExtra("flag"))
        it.putExtra("relationId",bean.relationId.toString())
        startActivity(it)
    }
}
