/*
 * Binds rows of delisted items: every row gets the closed label in grey, plus its shelving time,
 * title, game name, price and thumbnail. The status view is optional in the layout, while the
 * image view is asserted non-null.
 */
package accounttransaction.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import app.util.ImageLoaderUtils
import app.util.MoneyFormatter

class ClosedAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_ordinary_trumpet), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        // 尝试设置下架状态
        holder.getViewOrNull<TextView>(R.id.tv_transaction_status)?.apply {
            text = this@ClosedAdapter.context.resources.getString(R.string.closed)
            setTextColor(ContextCompat.getColor(this@ClosedAdapter.context, R.color.color_909090))
        }
        holder.setText(R.id.showtime, item.shelvesTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        // price is in cents and is shown as an integer amount.
        holder.setText(
            R.id.price_number,
            MoneyFormatter.formatCentsAsInteger(item.price)
        )
        ImageLoaderUtils.instance.loadUrlDimens(
            context,
            item.thumbnail,
            holder.getViewOrNull(R.id.transaction_img)!!,
            5
        )
        // Hides the divider only under the last item in data.
        holder.setGone(R.id.line, getItemPosition(item) == data.size -1)
    }
}
