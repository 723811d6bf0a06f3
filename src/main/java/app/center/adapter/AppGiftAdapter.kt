/*
 * Picks each row's layout from the entry's isShow flag: a marked entry becomes the sub-account
 * row, and every other entry becomes a gift row. setTrumpetAdapter stores the sub-account list and
 * the chosen name that convert reads for that row. It does not notify the list, so the new values
 * show only when a row is bound again.
 */
package app.center.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean

/**
 * The gifts of a game's detail page (AppGiftFragment): a gift row with its claim button
 * (linear_gift_receive) and, for a game with sub-accounts (the entry marked show), the row of the
 * chosen sub-account (tv_trumpet_status) with its claim (tv_gift_welfare_receive).
 */
class AppGiftAdapter(data: MutableList<GiftBagVoListEntity>?) :
    BaseQuickAdapter<GiftBagVoListEntity, BaseViewHolder>(R.layout.item_app_gift, data), LoadMoreModule {

    private var childUsers: List<ChildUsersBean>? = null
    private var childUserName: String? = null
    private var taurusGameId = 0L

    /** The user's sub-accounts in the game and the chosen one's name, shown on the sub-account row. */
    fun setTrumpetAdapter(childUsers: List<ChildUsersBean>?, childUserName: String?, taurusGameId: Long) {
        this.childUsers = childUsers
        this.childUserName = childUserName
        this.taurusGameId = taurusGameId
    }

    /**
     * The view type chosen here decides which layout onCreateDefViewHolder inflates for the row.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if (data[position].isShow) TYPE_TRUMPET else TYPE_GIFT
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, if (viewType == TYPE_TRUMPET) R.layout.item_app_gift_trumpet else R.layout.item_app_gift)
    }

    override fun convert(holder: BaseViewHolder, item: GiftBagVoListEntity) {
        // With no sub-accounts, the row shows no_trumpet_tips_gift. Otherwise multiple_trumpets is
        // formatted with the chosen name (empty when null) and parsed as HTML, so the resource may
        // carry markup.
        if (item.isShow) {
            holder.setText(
                R.id.tv_trumpet_status,
                if (childUsers.isNullOrEmpty()) context.getString(R.string.no_trumpet_tips_gift)
                else HtmlCompat.fromHtml(context.getString(R.string.multiple_trumpets).format(childUserName ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
            return
        }
        // An entry without a giftBag returns before any view is set.
        val giftBag = item.giftBag ?: return
        holder.setText(R.id.tv_gift_name, giftBag.name)
        holder.setText(R.id.tv_gift_content, giftBag.introduction)
        // When a cdk is present, the code is shown and the button reads 复制. Otherwise the code is
        // hidden and the button reads 领取 while gifts remain or for bagForm 7, and 淘号 in any other
        // case; for example, remainNum 0 with bagForm 3 gives 淘号.
        if (!TextUtils.isEmpty(item.cdk)) {
            holder.setText(R.id.tv_gift_code, String.format("礼包码：%s", item.cdk))
            holder.getView<View>(R.id.tv_gift_code).visibility = View.VISIBLE
            holder.setText(R.id.tv_gift_receive, "复制")
        } else {
            holder.getView<View>(R.id.tv_gift_code).visibility = View.GONE
            holder.setText(R.id.tv_gift_receive, if (giftBag.remainNum > 0 || giftBag.bagForm == 7) "领取" else "淘号")
        }
    }

    /**
     * The two view types only need to differ from each other.
     */
    companion object {
        private const val TYPE_GIFT = 0
        private const val TYPE_TRUMPET = 1
    }
}
