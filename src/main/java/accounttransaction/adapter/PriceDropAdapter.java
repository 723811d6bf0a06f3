/*
 * Renders rows of a price-drop dialog list: thumbnail, current price, the previous price struck
 * through, the title and a drop tag. The adapter starts with no data, and items are supplied later
 * through the base adapter.
 */
package accounttransaction.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.PriceDropGoodsBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

public final class PriceDropAdapter extends BaseQuickAdapter<PriceDropGoodsBean, BaseViewHolder> {
    public PriceDropAdapter() {
        super(R.layout.item_dialog_price_drop, null);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, @NotNull final PriceDropGoodsBean item) {
        ImageView iv_goods = (ImageView) holder.getViewOrNull(R.id.iv_goods);
        if (iv_goods != null) {
            ImageLoaderUtils.loadUrl(getContext(), item.getThumbnail(), iv_goods);
        }
        holder.setText(R.id.tv_now_price, item.getPriceStr());
        TextView tv_old_price = holder.getViewOrNull(R.id.tv_before_price);
        if (tv_old_price != null) {
            // Strikes through the
            // old price. Assigning the flags replaces any the paint already had.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String goodsPriceStr = item.getGoodsPriceStr();
            // The old price is inserted into the str_bmb_number resource rather than shown as the
            // raw string.
            tv_old_price.setText(tv_old_price.getContext().getString(R.string.str_bmb_number, goodsPriceStr));
        }
        holder.setText(R.id.tv_title, item.getTradeTitle());
        // The drop tag is hidden when the cheaper-price status is 0 and shown for any other value.
        holder.setGone(R.id.tv_has_drop, item.getCheaperPriceStatus() == 0);
    }
}
