/*
 * Shows a paged list of cash coupons and opens the details screen for the coupon the user taps.
 * The receive status travels from newInstance through the arguments bundle into mReceiveStatus in
 * lazyInit, and is then passed along with each tapped coupon's id and relationId. lazyInit sets up
 * the adapter and status before handing over to the base class, which gets the adapter back
 * through getSelfAdapter. When the remote copy switch is on, a header opens a dialog that explains
 * how coupons can be combined during the event period.
 */
package app.usercenter.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity

import app.dialog.DialogHelper
import app.base.fragment.BasePageLoadFragment
import app.util.CopywritingPrefs
import app.core.base.config.AppConfig
import app.usercenter.adapter.CashCouponAdapter
import app.usercenter.binding.FragmentPlatformCouponBinding
import app.usercenter.vm.cashflow.PlatformCouponVM

/**
 *
 *平台券列表
 *
 */
class PlatformCouponFragment : BasePageLoadFragment<CashCouponBean,
        FragmentPlatformCouponBinding>(), OnItemClickListener {

    override val viewModel: PlatformCouponVM by lazy {
        ViewModelProvider(this).get(PlatformCouponVM::class.java)
    }

    var mAdapter: CashCouponAdapter? = null

    private var mReceiveStatus: String? = null

    companion object {
        public fun newInstance(receiveStatus: String?) =
            PlatformCouponFragment().apply {
                // The key must match the one read in lazyInit, or mReceiveStatus stays null and
                // the details screen gets a null flag.
                var bundle = Bundle()
                bundle.putString("voucher_receive_status", receiveStatus)
                arguments = bundle
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_platform_coupon
    }

    override fun lazyInit() {

        mReceiveStatus = arguments?.getString("voucher_receive_status")

        // The adapter starts with no data, and this fragment is its item click listener. Both it
        // and mReceiveStatus are set before super.lazyInit() runs, so getSelfAdapter no longer
        // returns null at that point.
        mAdapter = CashCouponAdapter(null)
        mAdapter?.setOnItemClickListener(this)


        super.lazyInit()
    }

    override val refreshLayoutId: Int = R.id.refreshLayout

    override val recyclerViewId: Int = R.id.recycler_view

    override fun getSelfAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? {
        return mAdapter
    }

    override fun initView() {
        super.initView()
        // TextUtils.equals accepts null, so a missing setting just leaves the header in its layout
        // state. Only the exact value "on" shows it and attaches the click.
        if (TextUtils.equals("on", CopywritingPrefs.get("superposition_voucher_switch"))) {
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.rootLayout?.setOnClickListener { v ->
                showPromptDialog(v)
            }
        }
    }

    /**
     *  列表的点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This cast relies on the adapter holding only CashCouponBean items, which holds because
        // getSelfAdapter returns a CashCouponAdapter.
        val data = adapter.data[position] as CashCouponBean
        startActivity(
            Intent(activity, VoucherDetailsActivity::class.java)
                .putExtra("id", data.id.toString())
                .putExtra("flag", mReceiveStatus)
                .putExtra("relationId", data.relationId.toString())
        )
    }


    private fun showPromptDialog(v: View?) {
        // The dialog is built only while the fragment has a context, so a click after detaching
        // does nothing.
        context?.let {
            // The start and end times from AppConfig are joined with a hyphen at the end of the
            // fixed text.
            val content: String =
                "在活动期内，游戏详情页领取的专属券支持与平台券叠加。专属券与卡叠加，或专属券与平台券叠加只能二选一。活动时间：" + AppConfig.voucherActivityStartTime + "-" + AppConfig.voucherActivityEndTime
            DialogHelper.showAccountCreated(
                it,
                getString(R.string.warm_prompt), content, null
            ).show()
        }
    }
}
