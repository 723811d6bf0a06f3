/*
 * Binds one list row per AtHomeBean into adapter_transaction, with the load-more module attached.
 * The constructor registers the content area as a child click target. convert fills the text
 * fields, a recommendation badge, a struck-through recharge total, a price and time chosen by the
 * clinch time, a status view shown only to the listing's owner, a thumbnail and a divider that is
 * hidden on the last row.
 */
package accounttransaction.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;

import app.util.ImageLoaderUtils;
import accounttransaction.util.NumberFormatUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 账号交易-交易大厅-列表适配器
 */
public final class AtHomeAdapter extends BaseQuickAdapter<AtHomeBean, BaseViewHolder> implements LoadMoreModule {
    public AtHomeAdapter(@Nullable List<AtHomeBean> list) {
        super(R.layout.adapter_transaction, list);
        // Registering ll_content routes taps on it to the adapter's item-child click listener.
        addChildClickViewIds(new int[]{R.id.ll_content});
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull AtHomeBean atHomeBean) {
        baseViewHolder.setText(R.id.tv_game_name, atHomeBean.getGameName()).setText(R.id.tv_introduction, atHomeBean.getTradeTitle());
        TextView scoreView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_score);
        if (scoreView != null) {
            // An empty description and one equal to the no_recommended string both take the off
            // branch. The two branches use the same grey and differ only in their text and icon.
            if (TextUtils.isEmpty(atHomeBean.getRecommendDesc()) || Intrinsics.areEqual(getContext().getString(R.string.no_recommended), atHomeBean.getRecommendDesc())) {
                scoreView.setText(getContext().getString(R.string.no_recommended));
                scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
                scoreView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_off, 0, 0, 0);
            } else {
                scoreView.setText(atHomeBean.getRecommendDesc());
                scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
                scoreView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_on, 0, 0, 0);
            }
        }
        TextView cumulativeView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_cumulative);
        if (cumulativeView != null) {
            // The cumulative recharge is shown struck
            // through.
            cumulativeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The text is the recharge total followed by the bamenbi string. Price and time are
            // set only inside this null check.
            cumulativeView.setText(atHomeBean.getTotalRecharge() + getContext().getString(R.string.bamenbi));
            // An empty clinch time shows getPrice with the shelves time. Otherwise it shows
            // getAmount, with the clinch time prefixed by the transaction_time string.
            if (TextUtils.isEmpty(atHomeBean.getClinchTime())) {
                baseViewHolder.setText(R.id.price_number, NumberFormatUtils.formatPrice(Long.valueOf(atHomeBean.getPrice()))).setText(R.id.showtime, atHomeBean.getShelvesTime());
            } else {
                baseViewHolder.setText(R.id.price_number, NumberFormatUtils.formatPrice(Long.valueOf(atHomeBean.getAmount()))).setText(R.id.showtime, getContext().getString(R.string.transaction_time) + atHomeBean.getClinchTime());
            }
        }
        int transactionStatusId = R.id.tv_transaction_status;
        SystemUserCache userInfoCache = UserInfoCache.CachedIdentifiers.getInstance();
        // The status view stays visible only when a cached user exists and its id equals the
        // listing's user id. With no cached user it is hidden.
        baseViewHolder.setGone(transactionStatusId, !(userInfoCache != null && atHomeBean.getUserId() == userInfoCache.id));
        ImageLoaderUtils.instance.loadUrlSize(getContext(), atHomeBean.getThumbnail(), (ImageView) baseViewHolder.getViewOrNull(R.id.transaction_img), 4);
        // Subtracting the header count turns the binding position into a data index. With one
        // header and 5 items, position 5 maps to index 4 and hides the line. Both branches set the
        // line so recycled rows are reset.
        if (baseViewHolder.getBindingAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1) {
            baseViewHolder.setGone(R.id.line, true);
        } else {
            baseViewHolder.setGone(R.id.line, false);
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
