/*
 * Binds InAuditBean rows into recycle_item_in_sale, starting empty and with load-more support.
 * Every row gets the same fixed status text, the main-color status and a visible edit-price view.
 * Per-item data sets the price, the bargain count, the bargaining toggle label and whether the
 * divider shows on the last row.
 */
package accounttransaction.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.ImageLoaderUtils;
import app.util.MoneyFormatter;

import org.jetbrains.annotations.NotNull;

public final class InSaleBargainAdapter extends BaseQuickAdapter<InAuditBean, BaseViewHolder> implements LoadMoreModule {
    public InSaleBargainAdapter() {
        super(R.layout.recycle_item_in_sale, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull InAuditBean inAuditBean) {
        // Either view may be absent from the layout, so each later use is null-checked.
        TextView statusView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_order_status);
        TextView editView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_re_edit);
        if (statusView != null) {
            statusView.setText("出售中");
        }
        baseViewHolder.setText(R.id.showtime, inAuditBean.getShelvesTime());
        baseViewHolder.setText(R.id.tv_introduction, inAuditBean.getTradeTitle());
        baseViewHolder.setText(R.id.tv_game_name, inAuditBean.getGameName());
        // A non-empty new price string is shown as it is. Otherwise the raw price is formatted by
        // MoneyFormatter.formatCentsAsInteger.
        if (TextUtils.isEmpty(inAuditBean.getNewPrice())) {
            baseViewHolder.setText(R.id.price_number, MoneyFormatter.INSTANCE.formatCentsAsInteger(Long.valueOf(inAuditBean.getPrice())));
        } else {
            baseViewHolder.setText(R.id.price_number, inAuditBean.getNewPrice());
        }
        ImageLoaderUtils.loadUrlDimens(getContext(), inAuditBean.getThumbnail(), (ImageView) baseViewHolder.getViewOrNull(R.id.transaction_img), 5, R.drawable.customer_agent);
        if (statusView != null) {
            statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
        }
        if (editView != null) {
            editView.setVisibility(View.VISIBLE);
        }
        if (editView != null) {
            editView.setText(getContext().getResources().getString(R.string.editing_price));
        }
        boolean isLastItem = false;
        // A positive bargain user count shows the count followed by a fixed suffix, for example 3
        // plus that suffix, and reveals the view-bargaining entry. A count of zero or less hides
        // both.
        if (inAuditBean.getPriceReductionUserNum() > 0) {
            baseViewHolder.setText(R.id.tv_expect_price_count, inAuditBean.getPriceReductionUserNum() + "人议价");
            baseViewHolder.setGone(R.id.tv_expect_price_count, false);
            baseViewHolder.setVisible(R.id.tv_view_bargaining, true);
        } else {
            baseViewHolder.setGone(R.id.tv_expect_price_count, true);
            baseViewHolder.setGone(R.id.tv_view_bargaining, true);
        }
        // Any positive bargain status labels the toggle with close_bargaining. Zero or a negative
        // status labels it with open_bargaining.
        if (inAuditBean.getBargainStatus() > 0) {
            baseViewHolder.setText(R.id.tv_close_bargaining, getContext().getString(R.string.close_bargaining));
        } else {
            baseViewHolder.setText(R.id.tv_close_bargaining, getContext().getString(R.string.open_bargaining));
        }
        // getItemPosition looks this bean up in the data. When its position equals size minus 1,
        // isLastItem hides the divider; for example, the bean at index 4 of 5 items.
        if (getItemPosition(inAuditBean) == getData().size() - 1) {
            isLastItem = true;
        }
        baseViewHolder.setGone(R.id.line, isLastItem);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
