/*
 * Binds rows of listings under review or on sale. Because rows are reused, each bind first
 * restores the button row, divider and official-introduction view to their default visibility.
 * auditStatus then adjusts them: 0 to 2 only recolour the status, 3 shows the rejection reason and
 * a re-edit button, and 4 or 5 relabel the row as closed and hide its buttons. Optional views are
 * fetched with getViewOrNull, so a layout without them is skipped instead of failing.
 */
package accounttransaction.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import app.util.ImageLoaderUtils
import app.util.MoneyFormatter

class InSaleAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_in_sale), LoadMoreModule{
    override fun convert(
        holder: BaseViewHolder,
        item: InAuditBean
    ) {
        // Any of these views may be missing from the layout, so later steps reach them through
        // null-safe calls.
        val tvOrderStatus = holder.getViewOrNull<TextView>(R.id.tv_order_status)
        val tvReEdit = holder.getViewOrNull<TextView>(R.id.tv_re_edit)
        val tvOfficialIntroduction = holder.getViewOrNull<TextView>(R.id.tv_official_introduction)

        // 尝试设置订单状态名称
        tvOrderStatus?.apply { text = item.auditStatusName }
        holder.setText(R.id.showtime, item.createTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        holder.setText(R.id.price_number, MoneyFormatter.formatCentsAsInteger(item.price))
        ImageLoaderUtils.instance.loadUrlDimens(
            context,
            item.thumbnail,
            holder.getViewOrNull(R.id.transaction_img)!!,
            5
        )
        // These defaults are set before the status switch, so a row previously bound to a rejected
        // or closed item does not keep that state.
        holder.getViewOrNull<View>(R.id.linear_btnState)?.setVisibility(View.VISIBLE)
        holder.getViewOrNull<View>(R.id.line)?.setVisibility(View.VISIBLE)
        tvOfficialIntroduction?.setVisibility(View.GONE)

        //隐藏停止购买
        holder.setGone(R.id.tv_close_bargaining,true)

        when (item.auditStatus) {
            // Each status from 0 to 2 maps to its own colour resource, and the re-edit button is
            // hidden.
            0, 1, 2 -> {
                if (tvOrderStatus != null) {
                    val color = when (item.auditStatus) {
                        0 -> R.color.color_AB47BC
                        1 -> R.color.color_FF9800
                        2 -> R.color.color_22A658
                        else -> R.color.color_909090
                    }
                    tvOrderStatus.setTextColor(ContextCompat.getColor(context, color))
                }
                tvReEdit?.setVisibility(View.GONE)
            }
            3 -> {
                // 已驳回
                tvOrderStatus?.apply {
                    setTextColor(ContextCompat.getColor(this@InSaleAdapter.context, R.color.color_E63946))
                }
                // A rejected item shows the re-edit label and the audit reason, both of which the
                // defaults above had hidden.
                tvReEdit?.apply {
                    text = this@InSaleAdapter.context.resources.getString(R.string.re_edit)
                    setVisibility(View.VISIBLE)
                }
                tvOfficialIntroduction?.apply {
                    text = item.auditReason
                    setVisibility(View.VISIBLE)
                }
            }
            // For statuses 4 and 5 the status name is replaced by the closed string.
            4, 5 -> { // 已下架
                tvOrderStatus?.apply {
                    text = this@InSaleAdapter.context.getString(R.string.closed)
                    setTextColor(ContextCompat.getColor(this@InSaleAdapter.context, R.color.color_909090))
                }
                holder.getViewOrNull<View>(R.id.linear_btnState)?.setVisibility(View.GONE)
                holder.getViewOrNull<View>(R.id.line)?.setVisibility(View.GONE)
            }
        }
        // Runs after the switch, so it sets the divider's final visibility: gone only for the last
        // item in data.
        holder.setGone(R.id.line, getItemPosition(item) == data.size -1)
    }
}
