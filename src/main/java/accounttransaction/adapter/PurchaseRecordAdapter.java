/*
 * Binds purchase records into list rows. Each row shows the game icon and name taken from the
 * nested app info, the role/server text, the time, the price prefixed with a minus sign, and a
 * coloured status label. convert also hides the separator on the last row, and load-more support
 * is the LoadMoreModule default.
 */
package accounttransaction.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.SuperValueAccountBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import org.jetbrains.annotations.NotNull;

public final class PurchaseRecordAdapter extends BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder> implements LoadMoreModule {
    public PurchaseRecordAdapter() {
        super(R.layout.item_purchase_record, null);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, @NotNull final SuperValueAccountBean item) {
        final BmRoundCardImageView item_game_icon = holder.getViewOrNull(R.id.item_game_icon);
        final AppInfoEntity appInfo = item.getAppInfo();
        // The name and icon are cleared first so that a recycled row does not keep the previous
        // record's values when this record has no app info.
        holder.setText(R.id.item_game_name, "");
        if (item_game_icon != null) item_game_icon.setIconImage("");
        // The icon and name are filled only when both the app info and its app are present; otherwise they stay empty.
        if (appInfo != null) {
            final AppEntity app = appInfo.getApp();
            if (app != null) {
                if (item_game_icon != null) item_game_icon.setIconImage(app.getIcon());
                holder.setText(R.id.item_game_name, app.getName());
            }
        }
        holder.setText(R.id.item_game_server, "角色区服：" + item.getGameServiceInfo());
        holder.setText(R.id.item_purchase_time, item.getCreateTime());
        holder.setText(R.id.item_price_number, "-" + item.getPriceStr());
        // The status is a boxed Integer, so every comparison checks for null before unboxing.
        // Status 6 shows awaiting receipt confirmation in orange, and 7 shows failure in red.
        // Status 3, every other value and null all show success in green.
        Integer num = item.getStatus();
        if (num == null || num != 3) {
            if (num == null || num != 6) {
                if (num == null || num != 7) {
                    holder.setText(R.id.item_purchase_state, "交易成功");
                    holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_22A658));
                } else {
                    holder.setText(R.id.item_purchase_state, "交易失败");
                    holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_FF3B30));
                }
            } else {
                holder.setText(R.id.item_purchase_state, "待确认收货");
                holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_FF9800));
            }
        } else {
            holder.setText(R.id.item_purchase_state, "交易成功");
            holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(getContext(), R.color.color_22A658));
        }
        // Only the last position hides the separator. For example, with 5 items only the item at
        // index 4 loses its line.
        holder.setGone(R.id.line, getItemPosition(item) == getData().size() - 1);
    }

    @NotNull @Override public BaseLoadMoreModule addLoadMoreModule(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
