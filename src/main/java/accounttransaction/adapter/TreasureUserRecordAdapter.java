/*
 * Fills one row of a treasure draw's participant list with the buyer's avatar, nickname, number of
 * codes bought and join time.
 */
package accounttransaction.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;
import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

public final class TreasureUserRecordAdapter extends BaseQuickAdapter<TreasureDetailBean.UserTreasureRecordListDTO, BaseViewHolder> {
    public TreasureUserRecordAdapter() {
        super(R.layout.treasure_user_record_item, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TreasureDetailBean.UserTreasureRecordListDTO item) {
        ImageLoaderUtils.instance.loadUrlDefault(getContext(), item.getAvatar(), (ImageView)holder.getView(R.id.user_avatar));
        holder.setText(R.id.tv_nickname, item.getNickname());
        // The code count is inserted into a string resource that is parsed as HTML, so tags in the
        // resource show as styling rather than as text.
        holder.setText(R.id.tv_buy_treasure_num, Html.fromHtml(getContext().getString(R.string.str_already_purchased_treasure_code_num, item.getCodeNum())));
        holder.setText(R.id.tv_buy_time, item.getJoinTime());
    }

}
