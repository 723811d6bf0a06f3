/*
 * Shows a page-by-page list of the seller's on-sale InAuditBean rows through the base page-load
 * fragment, drawn by the same InSaleAdapter as the in-audit tab. A tap opens the details screen
 * for that goods with status "2".
 */
package accounttransaction.ui.fragment

import android.content.Intent
import accounttransaction.adapter.InSaleAdapter
import accounttransaction.databinding.InSaleFragmentBinding
import app.base.fragment.BasePageLoadFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.accounttransaction.viewModel.InSaleViewModel

/**
 * A tab of the transaction record: the seller's listings on sale. A row opens its details.
 */
class InSaleFragment : BasePageLoadFragment<InAuditBean, InSaleFragmentBinding>() {

    /**
     * Looked up once on first read by the lazy delegate, and the viewModel override hands the base
     * class that same instance.
     */
    private val listViewModel: InSaleViewModel by lazy { getViewModel(InSaleViewModel::class.java) }

    override val viewModel: InSaleViewModel
        get() = listViewModel

    override val refreshLayoutId: Int = R.id.refreshLayout
    override val recyclerViewId: Int = R.id.recyclerView

    override fun getLayoutId(): Int = R.layout.fragment_in_sale

    override fun getSelfAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        val adapter = InSaleAdapter()
        // getItem(position) reads the tapped row from the adapter's current data.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // This differs from InAuditFragment only in status "2". The details screen is named by
            // a string, so a class rename is not checked by the compiler.
            startActivity(
                Intent().setClassName(requireActivity(), "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity")
                    .putExtra("id", item.goodsId.toString())
                    .putExtra("status", "2")
                    .putExtra("transactionIn", true)
            )
        }
        return adapter
    }
}
