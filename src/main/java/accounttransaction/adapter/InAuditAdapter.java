/*
 * Binds purchase-record rows from InAuditBean items. Each row shows the game icon, name and suffix
 * from the nested app, a server-and-role line, the recharge total, the creation time, a negated
 * formatted amount and a status label whose text and colour follow the goods status. The adapter
 * keeps no state of its own: BaseQuickAdapter calls convert for each row it binds, and the
 * load-more override returns the interface's default module.
 */
package accounttransaction.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import accounttransaction.util.NumberFormatUtils;

/**
 * 购买记录列表
 */
public final class InAuditAdapter extends BaseQuickAdapter<InAuditBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row uses item_super_value_trumpet. The adapter starts with no data list, and items are
     * supplied later.
     */
    public InAuditAdapter() {
        super(R.layout.item_super_value_trumpet, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull InAuditBean item) {
        // This is null when the layout has no view with this id. The icon is then skipped, but the
        // texts below still bind.
        BmRoundCardImageView ivGame = (BmRoundCardImageView) holder.getViewOrNull(R.id.item_game_icon);
        AppInfoEntity appInfo = item.getAppInfo();
        // Icon, name and suffix are set only when both appInfo and its app are present. Otherwise
        // those three views are left untouched by this bind.
        if (appInfo != null) {
            AppEntity app = appInfo.getApp();
            if (app != null) {
                if (ivGame != null) {
                    ivGame.setIconImage(app.getIcon());
                }
                holder.setText(R.id.item_game_name, app.getMasterName());
                holder.setText(R.id.item_game_label, app.getNameSuffix());
            }
        }
        StringBuilder builder = new StringBuilder();
        String gameServiceInfo = item.getGameServiceInfo();
        // A missing server name becomes 无 and is joined to the role name with 、. For server S1 and
        // role Bob the line reads S1、Bob.
        if (gameServiceInfo == null) {
            gameServiceInfo = "无";
        }
        builder.append(gameServiceInfo);
        builder.append('、');
        builder.append(item.getRoleName());
        holder.setText(R.id.item_game_server, builder.toString());
        // The total recharge is shown with 元 appended, e.g. 30 becomes 30元.
        holder.setText(R.id.item_game_recharge_amount, item.getTotalRecharge() + "元");
        holder.setText(R.id.item_purchase_time, item.getCreateTime());
        // The amount is converted with Long.valueOf, formatted by NumberFormatUtils and prefixed
        // with a minus sign.
        holder.setText(R.id.item_price_number, "-" + NumberFormatUtils.formatNumber(Long.valueOf(item.getAmount())));
        int goodsStatus = item.getGoodsStatus();
        // Status 6 and status 7 each have their own label and colour. Status 3 and every other
        // value, such as 0 or 5, share the same label and color_22A658.
        if (goodsStatus == 3) {
            holder.setText(R.id.item_purchase_state, "交易成功");
            holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_22A658));
        } else if (goodsStatus == 6) {
            holder.setText(R.id.item_purchase_state, "待确认收货");
            holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_FF9800));
        } else if (goodsStatus != 7) {
            holder.setText(R.id.item_purchase_state, "交易成功");
            holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_22A658));
        } else {
            holder.setText(R.id.item_purchase_state, "交易失败");
            holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_FF3B30));
        }
        // The divider is hidden only on the row whose item sits at the last index of the data
        // list, e.g. the fifth of five rows.
        holder.setGone(R.id.line, getItemPosition(item) == getData().size() - 1);
    }

    /**
     * Returns the LoadMoreModule default module unchanged.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
