/*
 * Binds one treasure-draw record per row of a list that can page in more rows. convert first
 * resets the row, then fills the fields every record has: thumbnail, draw time, title, goods
 * number, game name and count of bought codes. It then branches on the treasure status: 1 shows
 * the winner block with the lucky code and a won or not-won badge, 2 shows the close block with a
 * reason, and any other value shows an in-progress badge. The load-more hook only passes through
 * to the interface's default.
 */
package accounttransaction.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TreasureRecordBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.ImageLoaderUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

public final class TreasureRecordAdapter extends BaseQuickAdapter<TreasureRecordBean, BaseViewHolder> implements LoadMoreModule {

    public TreasureRecordAdapter() {
        super(R.layout.recycle_item_treasure_record, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TreasureRecordBean item) {
        ImageLoaderUtils.loadUrlRounded(getContext(), item.getThumbnail(), (ImageView) holder.getView(R.id.thumbImg));
        // Both intro blocks are hidden on every bind because rows are recycled; without this, a
        // row once used for a won or closed record would keep showing that block for a record in
        // another state.
        holder.setGone(R.id.take_treasure_close_intro, true);
        holder.setGone(R.id.take_treasure_winner_intro, true);
        holder.setTextColorRes(R.id.tv_game, R.color.color_C4C4C4);
        holder.setText(R.id.tv_game, item.getDrawTime());
        TextView tv_game = holder.getView(R.id.tv_game);
        // Caps the draw-time text at 200 dp, converted to pixels for the screen density, e.g. 400
        // px at density 2.
        tv_game.setMaxWidth(UIUtil.dip2px(getContext(), 200.0));

        holder.setText(R.id.tv_tradeTitle, item.getTradeTitle());
        holder.setText(R.id.tv_goods_number, getContext().getString(R.string.str_good_number, item.getGoodsNo()));
        holder.setText(R.id.tv_game_name, "" + item.getGameName());
        // The bought-code count is formatted into a string resource rather than shown as a bare
        // number.
        holder.setText(R.id.tv_join_status, getContext().getString(R.string.str_treasure_code_num, item.getBuyTreasureNumber()));

        // Treasure status 1 is the drawn case: it reveals the winner block that was hidden above
        // and fills in the lucky code.
        if (item.getTreasureStatus() == 1) {
            // 中奖展示
            holder.setGone(R.id.take_treasure_winner_intro, false);
            // 幸运number
            TextView tvLuckNumber = holder.getView(R.id.tv_luck_number);
            tvLuckNumber.setGravity(Gravity.START);
            tvLuckNumber.setText(getContext().getString(R.string.str_luck_number_suffix, item.getLuckyCode()));

            // Within a drawn record, status 1 picks the green won badge and status 2 the grey
            // not-won badge.
            if (item.getStatus() == 1) {
                holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_42c69e_r2);
                holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_22A658);
                holder.setText(R.id.tv_treasure_status, "已中奖");
            } else if (item.getStatus() == 2) {
                holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_c4c4c4_r2);
                holder.setTextColorRes(R.id.tv_treasure_status,R.color.color_909090);
                holder.setText(R.id.tv_treasure_status, "未中奖");
            }

        } else if (item.getTreasureStatus() == 2) {
            // 关闭展示
            holder.setGone(R.id.take_treasure_winner_intro, true);
            // 关闭理由
            holder.setGone(R.id.take_treasure_close_intro, false);
            // An empty or null remark falls back to a fixed refund notice; otherwise the remark is
            // formatted into the close-reason resource.
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.setText(R.id.take_treasure_close_intro, "关闭原因：购买夺宝码消耗的八门豆已退回！");
            } else {
                holder.setText(R.id.take_treasure_close_intro, getContext().getString(R.string.str_treasure_close_reason, item.getRemark()));
            }

            holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_e56a76_r2);
            holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_FF3B30);
            holder.setText(R.id.tv_treasure_status, "已关闭");

        } else {
            // 进行中
            holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_0089ff_r2);
            holder.setTextColorRes(R.id.tv_treasure_status, R.color.main_color);

            holder.setText(R.id.tv_treasure_status, "进行中");
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the LoadMoreModule default implementation.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
