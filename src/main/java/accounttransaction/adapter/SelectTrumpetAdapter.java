/*
 * Binds rows of a selectable account list from TrumpetEntity items and accepts a null item,
 * clearing or hiding each field in that case. Each bind sets the name, a formatted role line, a
 * source label with a tinted rounded background, a tips line, a selection mark and a blocking
 * label driven by availableness. Each text view is written or cleared on every bind, so a recycled
 * holder does not show the previous item's text. No state is kept in the adapter itself.
 */
package accounttransaction.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TrumpetEntity;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.ImageLoaderUtils;


/**
 * 选择喇叭
 */
public final class SelectTrumpetAdapter extends BaseQuickAdapter<TrumpetEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row inflates recycle_item_select_trumpet. There is no initial data list.
     */
    public SelectTrumpetAdapter() {
        super(R.layout.recycle_item_select_trumpet, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable TrumpetEntity item) {
        // When the item is null, every text set from it is null, which leaves the view empty.
        holder.setText(R.id.tv_role, item != null ? item.getName() : null);
        // TextUtils.isEmpty treats null and empty alike, so the role_name template is filled only
        // for a real role name. For example, role Bob is passed as the template's format argument.
        if (!TextUtils.isEmpty(item != null ? item.getRoleName() : null)) {
            String format = String.format(getContext().getString(R.string.role_name), item != null ? item.getRoleName() : null);
            holder.setText(R.id.tv_role_name, format);
        } else {
            // The role line is cleared explicitly so a recycled row does not keep the role line of
            // the item it showed before.
            holder.setText(R.id.tv_role_name, "");
        }
        // This is null if the layout lacks the view, and each use below checks for that before
        // touching it.
        TextView tvState = (TextView) holder.getViewOrNull(R.id.tv_trumpet_state);
        Integer sourceType = item != null ? item.getSourceType() : null;
        // Source type 1, 2 or 3 picks the label, text colour and tinted corner background. The
        // tint is a translucent form of the text colour. Any other value, or null, clears the
        // label and its background.
        if (sourceType != null && sourceType.intValue() == 1) {
            if (tvState != null) {
                tvState.setText(getContext().getString(R.string.create));
            }
            if (tvState != null) {
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_22A658));
            }
            if (tvState != null) {
                tvState.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(),
                        ContextCompat.getColor(getContext(), R.color.color_3322A658)));
            }
        } else if (sourceType != null && sourceType.intValue() == 2) {
            if (tvState != null) {
                tvState.setText(getContext().getString(R.string.buying));
            }
            if (tvState != null) {
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF9800));
            }
            if (tvState != null) {
                tvState.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(),
                        ContextCompat.getColor(getContext(), R.color.color_33FF9800)));
            }
        } else if (sourceType != null && sourceType.intValue() == 3) {
            if (tvState != null) {
                tvState.setText(getContext().getString(R.string.treasure));
            }
            if (tvState != null) {
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AB47BC));
            }
            if (tvState != null) {
                tvState.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(),
                        ContextCompat.getColor(getContext(), R.color.color_33AB47BC)));
            }
        } else if (tvState != null) {
            // Only the text and background are cleared here. The text colour from an earlier bind
            // stays, but nothing is drawn with it.
            tvState.setText("");
            tvState.setBackground(null);
        }
        // A null item or null tips leaves the history line empty.
        holder.setText(R.id.tv_transaction_history, item != null ? item.getTips() : null);
        ImageView ivSelectTrumpet = (ImageView) holder.getViewOrNull(R.id.iv_select_trumpet);
        if (ivSelectTrumpet != null) {
            // The selection mark shows only when the item's
            // flag is true.
            ivSelectTrumpet.setVisibility((item == null || !item.isFlag()) ? View.GONE : View.VISIBLE);
        }
        // Availableness is read once and may be null.
        Integer availableness = item != null ? item.getAvailableness() : null;
        // Availableness 0, 2 or 3 shows a blocking label. Exactly 1 hides the label. Null or any
        // other value hides the label too.
        if (availableness != null && availableness.intValue() == 0) {
            // setVisible(true) is needed because this holder may have been hidden by an earlier
            // bind of an item with availableness 1.
            holder.setText(R.id.tv_frozen, "已冻结");
            holder.setVisible(R.id.tv_frozen, true);
        } else if (availableness == null || availableness.intValue() != 1) {
            // At this point availableness is null or not 1. Only 2 and 3 show a label, so a value
            // such as 5 falls to the hide branch.
            if (availableness != null && availableness.intValue() == 2) {
                holder.setText(R.id.tv_frozen, "暂不支持");
                holder.setVisible(R.id.tv_frozen, true);
            } else if (availableness != null && availableness.intValue() == 3) {
                holder.setText(R.id.tv_frozen, "无法交易");
                holder.setVisible(R.id.tv_frozen, true);
            } else {
                holder.setGone(R.id.tv_frozen, true);
            }
        } else {
            holder.setGone(R.id.tv_frozen, true);
        }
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
