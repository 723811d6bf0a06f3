/*
 * Shows a page-by-page list of InAuditBean rows. The base page-load fragment is given this tab's
 * view model, layout and the ids of its refresh layout and recycler view. Rows are drawn by
 * InSaleAdapter, the same adapter the on-sale tab uses. A tap opens the details screen for that
 * goods with status "3".
 */
package accounttransaction.ui.fragment

import android.content.Intent
import accounttransaction.adapter.InSaleAdapter
import accounttransaction.databinding.FragmentInAuditBinding
import app.base.fragment.BasePageLoadFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import accounttransaction.viewmodel.InAuditViewModel

/**
 * A tab of the transaction record: the seller's listings waiting for review (or rejected). A row opens its details.
 */
class InAuditFragment : BasePageLoadFragment<InAuditBean, FragmentInAuditBinding>() {

    /**
     * The lazy delegate looks the view model up once, on first read, so viewModel below returns
     * that same instance every time.
     */
    private val listViewModel: InAuditViewModel by lazy { getViewModel(InAuditViewModel::class.java) }

    override val viewModel: InAuditViewModel
        get() = listViewModel

    override val refreshLayoutId: Int = R.id.refreshLayout
    override val recyclerViewId: Int = R.id.recyclerView

    override fun getLayoutId(): Int = R.layout.fragment_in_audit

    override fun getSelfAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        val adapter = InSaleAdapter()
        // position is the tapped row's adapter position, and getItem reads that row from the
        // adapter's current data.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The screen is named by a string, so renaming TransactionDetailsActivity is not
            // caught at compile time. The id is sent as a string, and status "3" is what separates
            // this tab from the on-sale one.
            startActivity(
                Intent().setClassName(requireActivity(), "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity")
                    .putExtra("id", item.goodsId.toString())
                    .putExtra("status", "3")
                    .putExtra("transactionIn", true)
            )
        }
        return adapter
    }
}
