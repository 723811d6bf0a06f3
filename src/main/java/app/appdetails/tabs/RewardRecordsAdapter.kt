/*
 * List adapter that binds one reward record to one row, showing its amount, comment, nickname,
 * date string and avatar. Each convert call fills every text and image view in the row from the
 * given record, so no text stays behind from a record bound earlier.
 */
package app.appdetails.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.widget.adapter.base.BaseAdapter
import app.common.widget.adapter.base.ViewHolder
import app.util.ImageLoaderUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.RewardRecirdsEntity
import de.hdodenhof.circleimageview.CircleImageView

class RewardRecordsAdapter(
    list: List<RewardRecirdsEntity>,
    private val fragment: AppShareDetailsFragment,
    context: Context,
    layoutId: Int,
) : BaseAdapter<RewardRecirdsEntity>(context, layoutId, list) {

    /**
     * Suppresses the lint warning about concatenated text in setText, which the amount line below
     * raises.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: RewardRecirdsEntity, position: Int) {
        val tv_item_reward_bmb = holder.getView<TextView>(R.id.tv_item_reward_bmbeans)
        val tv_item_reward_reply = holder.getView<TextView>(R.id.tv_item_reward_reply)
        val tv_item_reward_name = holder.getView<TextView>(R.id.tv_item_reward_name)
        val tv_item_reward_time = holder.getView<TextView>(R.id.tv_item_reward_time)
        val iv_icon = holder.getView<CircleImageView>(R.id.civ_user_icon)
        val view_line = holder.getView<View>(R.id.view_line)

        // The divider is hidden on every row, whatever its position.
        view_line.setVisibility(View.GONE)
        // Prefixes the amount with a plus sign, so an amount of 20 shows as +20.
        tv_item_reward_bmb.setText("+" + item.getAmount())
        tv_item_reward_reply.setText(item.getComment())
        tv_item_reward_name.setText(item.getNickname())
        tv_item_reward_time.setText(item.getRewardDateStr())
        // The avatar loads with the fragment's context rather than the adapter's, and
        // bm_default_icon is passed as the default image.
        ImageLoaderUtils.loadUrlWithRadius(
            fragment.getContext(),
            item.getHeadUrl(),
            iv_icon,
            R.drawable.bm_default_icon
        )
    }
}
