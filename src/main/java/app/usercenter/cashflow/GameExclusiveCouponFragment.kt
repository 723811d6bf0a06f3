/*
 * Shows a refreshable, paged list of a game's exclusive coupons, handing the view model, refresh
 * layout id, recycler view id and adapter declared here to BasePageLoadFragment. newInstance
 * stores a receive status in the arguments, and lazyInit reads it back and builds the adapter
 * before the base setup asks for it. Tapping a coupon opens VoucherDetailsActivity with that
 * status. A remote switch decides whether a banner appears whose tap shows the stacking rules and
 * activity period.
 */
package app.usercenter.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.base.fragment.BasePageLoadFragment
import app.core.base.config.AppConfig
import app.dialog.DialogHelper
import app.usercenter.adapter.ExclusiveCouponAdapter
import app.usercenter.binding.FragmentGameExclusiveCouponBinding
import app.usercenter.cashflow2.GameExclusiveCouponVM
import app.util.ConfigUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity

/**
 * 游戏下全部优惠券
 */
class GameExclusiveCouponFragment : BasePageLoadFragment<CashCouponBean, FragmentGameExclusiveCouponBinding>(), OnItemClickListener {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    override val viewModel: GameExclusiveCouponVM by viewModels()
    /**
     * Null until lazyInit reads it from the arguments, and passed on unchanged as the "flag"
     * extra, so it may be null.
     */
    private var mReceiveStatus: String? = null

    companion object {
        fun newInstance(receiveStatus: String?): GameExclusiveCouponFragment {
            val fragment = GameExclusiveCouponFragment()
            val args = Bundle()
            // This key must match the one lazyInit reads back.
            args.putString("voucher_receive_status", receiveStatus)
            fragment.arguments = args
            return fragment
        }

        /**
         * 展示专属券叠加规则及活动时间
         */
        private fun showActivityDialog(fragment: GameExclusiveCouponFragment, view: View) {
            // Shows nothing when the fragment has no context.
            val context = fragment.context ?: return
            val content="在活动期内，游戏详情页领取的专属券支持与平台券叠加。专属券与卡叠加，或专属券与平台券叠加只能二选一。活动时间：" + AppConfig.voucherActivityStartTime + "-" + AppConfig.voucherActivityEndTime
            DialogHelper.showAccountCreated(
                context, fragment.getString(R.string.warm_prompt), content,
                null
            ).show()
        }
    }

    /**
     * Null until lazyInit runs, so getSelfAdapter returns null before then.
     */
    var mAdapter: ExclusiveCouponAdapter? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_game_exclusive_coupon
    }

    override fun lazyInit() {
        // Done before super.lazyInit(), which takes the adapter from getSelfAdapter() before it
        // calls initView().
        mReceiveStatus = arguments?.getString("voucher_receive_status")
        mAdapter =  ExclusiveCouponAdapter(null)
        mAdapter?.setOnItemClickListener(this)
        super.lazyInit()
        // TextUtils.equals also accepts null, so only the exact value "on" reveals the banner, and
        // any other value leaves rootLayout as its layout sets it.
        if (TextUtils.equals("on",ConfigUtils.getString("superposition_voucher_switch"))) {
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.rootLayout?.setOnClickListener { view ->
                GameExclusiveCouponFragment.showActivityDialog(
                    this@GameExclusiveCouponFragment,
                    view
                )
            }
        }
    }

    override val refreshLayoutId: Int = R.id.refreshLayout

    override val recyclerViewId: Int = R.id.recycler_view

    override fun getSelfAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? {
        return mAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 跳转
        val coupon = adapter.data[position] as CashCouponBean
        // Both ids go out as strings through toString.
        startActivity(
            Intent(activity, VoucherDetailsActivity::class.java)
                .putExtra("id", coupon.id.toString())
                .putExtra("flag", mReceiveStatus)
                .putExtra("relationId", coupon.relationId.toString())
        )
    }

}
