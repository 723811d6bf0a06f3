/*
 * Draws price-range filter chips and marks the chip whose text matches selectedFilter, which
 * starts as 全部. Changing the choice through setSelectedFilter stores the new text and redraws
 * every row, so the previous chip loses its highlight and the new one gains it.
 */
package accounttransaction.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.SuperValueConfigBean;
import com.torvenix.pellanix.accounttransaction.R;

import java.util.Objects;

/**
 * 价格区间筛选
 */
public final class SuperValueConfigAdapter extends BaseQuickAdapter<SuperValueConfigBean.PriceSpace, BaseViewHolder> implements LoadMoreModule {

    /**
     * This value is compared by text with each item, so two items with the same text would both
     * show as selected.
     */
    @NonNull
    public String selectedFilter = "全部";

    public SuperValueConfigAdapter() {
        super(R.layout.item_super_value_config, null);
    }

    /**
     * notifyDataSetChanged rebinds all rows, because the old and new matching chips can sit
     * anywhere in the list.
     */
    public final void setSelectedFilter(@NonNull String content) {
        selectedFilter = content;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull SuperValueConfigBean.PriceSpace item) {
        AppCompatTextView content = (AppCompatTextView) holder.getViewOrNull(R.id.content);
        if (content != null) {
            content.setText(item.getText());
        }
        // Objects.equals compares by content and does not throw on a null item text.
        if (Objects.equals(selectedFilter, item.getText())) {
            if (content != null) {
                // A matching chip gets color_FFFFFF text and the selected state. Other chips get
                // color_323232 and lose the selected state, which resets recycled rows.
                content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            }
            if (content != null) {
                content.setSelected(true);
            }
        } else {
            if (content != null) {
                content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_323232));
            }
            if (content != null) {
                content.setSelected(false);
            }
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
