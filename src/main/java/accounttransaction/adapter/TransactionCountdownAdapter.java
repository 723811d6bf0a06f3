/*
 * Lists in-audit trade orders with a coloured status label. Orders awaiting receipt confirmation
 * also get a live countdown to automatic confirmation. Timers are stored in countDownMap under the
 * hashCode of the row's countdown view, so rebinding a recycled row cancels the timer left on that
 * view before another is started. startTimes records, per bean instance, when the bean was first
 * bound in status 6, and later rebinds subtract the time since then from the bean's residue time.
 * TrumpetCountdownListener draws each tick.
 */
package accounttransaction.adapter;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.InAuditBean;
import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.util.NumberFormatUtils;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.util.CountdownUtils;
import app.util.ImageLoaderUtils;
import app.util.QqHelper;
import app.util.ClickThrottle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.IdentityHashMap;
import java.util.Map;

public final class TransactionCountdownAdapter extends BaseQuickAdapter<InAuditBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holds one entry per countdown view, keyed by that view's hashCode. It is reachable both
     * directly and through getCountDownMap.
     */
    @NotNull public final SparseArray<CountDownTimer> countDownMap;
    /**
     * Keys are compared by reference, so two equal but distinct bean instances each get their own
     * start time.
     */
    private final Map<InAuditBean, Long> startTimes = new IdentityHashMap<InAuditBean, Long>();

    public TransactionCountdownAdapter() {
        super(R.layout.recycle_item_ordinary_trumpet, null);
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @NotNull public final SparseArray<CountDownTimer> getCountDownMap() {
        return countDownMap;
    }

    @Override public void convert(@NotNull final BaseViewHolder holder, @NotNull final InAuditBean item) {
        // getView throws if the layout lacks tv_countdown, unlike the getViewOrNull calls used
        // elsewhere.
        final CountDownTimer previousTimer = countDownMap.get(((AppCompatTextView) holder.getView(R.id.tv_countdown)).hashCode());
        if (previousTimer != null) previousTimer.cancel();
        // All optional widgets are hidden first so that each status reveals only what it needs and
        // a recycled row keeps nothing from its previous item.
        holder.setGone(R.id.linear_countdown, true);
        holder.setGone(R.id.tv_confirm_receipt, true);
        holder.setGone(R.id.tv_countdown, true);
        holder.setGone(R.id.tv_customer_service, true);
        switch (item.getGoodsStatus()) {
            case 3:
                holder.setText(R.id.tv_transaction_status, "交易成功");
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_22A658));
                break;
            case 6:
                if (item.getArbitrateState() == AppConfig.ARBITRATE_STATE_IN_PROGRESS) {
                    holder.setText(R.id.tv_transaction_status, "仲裁中");
                } else {
                    holder.setText(R.id.tv_transaction_status, "待确认收货");
                }
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_FF9800));
                holder.setText(R.id.tv_confirm_receipt, CommonUtils.INSTANCE.toSpanned(getContext().getString(R.string.confirm_receipt_time, item.getAutoDeliveryHour())));
                // The bean's flag marks that its start time has been recorded. Only the first
                // status-6 bind stores the time, and later binds reuse it.
                if (!item.getFlag()) {
                    startTimes.put(item, SystemClock.elapsedRealtime());
                    item.setFlag(true);
                }
                final Long startTime = startTimes.get(item);
                // Elapsed time is measured in whole seconds since the first bind. For example, a
                // residue of 3600 s first bound 90 s ago starts the countdown at 3510 s. During
                // arbitration, or when no start time exists, elapsed is 0 and the stored residue
                // is used as is. Math.max keeps the remaining time from going below 0.
                final long elapsed = startTime == null || item.getArbitrateState() == AppConfig.ARBITRATE_STATE_IN_PROGRESS ? 0L : (SystemClock.elapsedRealtime() - startTime) / 1000;
                setTimer(Math.max(0L, item.getResidueTime() - elapsed), item.getArbitrateState(), holder);
                holder.setVisible(R.id.linear_countdown, true);
                holder.setVisible(R.id.tv_confirm_receipt, true);
                holder.setVisible(R.id.tv_customer_service, true);
                break;
            case 7:
                holder.setText(R.id.tv_transaction_status, "交易失败");
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_FF3B30));
                holder.setVisible(R.id.linear_countdown, true);
                // For failed orders the handling reason is shown in the confirm-receipt view, and
                // the countdown stays hidden.
                holder.setText(R.id.tv_confirm_receipt, CommonUtils.INSTANCE.toSpanned(item.getHandleReason()));
                holder.setVisible(R.id.tv_confirm_receipt, true);
                break;
            default:
                holder.setText(R.id.tv_transaction_status, "交易成功");
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(getContext(), R.color.color_22A658));
        }
        holder.setText(R.id.showtime, item.getCreateTime());
        holder.setText(R.id.tv_introduction, item.getTradeTitle());
        holder.setText(R.id.tv_game_name, item.getGameName());
        // The amount is shown negated, for example "-" followed by the formatted amount.
        holder.setText(R.id.price_number, "-" + NumberFormatUtils.formatCentsAsInteger(item.getAmount()));
        final View transactionImg = holder.getViewOrNull(R.id.transaction_img);
        ImageLoaderUtils.loadUrlDimens(getContext(), item.getThumbnail(), transactionImg instanceof ImageView ? (ImageView) transactionImg : null, 5, R.drawable.customer_agent);
        holder.setGone(R.id.line, getItemPosition(item) == getData().size() - 1);
        final AppCompatTextView customerService = (AppCompatTextView) holder.getViewOrNull(R.id.tv_customer_service);
        if (customerService != null) {
            ClickThrottle.clickThrottle(customerService, 0L, new Function1<View, Unit>() {
                @Override
                public final Unit invoke(@NotNull final View it) {
                    QqHelper.jumpToQq(getContext());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * residueTime is in seconds and is multiplied by 1000 for the countdown utilities. During
     * arbitration only a static formatted time is shown, and nothing is added to countDownMap.
     * Otherwise a per-second countdown is started and stored under the view's hash, replacing that
     * view's entry. If createSecondCountdown returns null, the null is still stored, and the later
     * rebind lookup then skips the cancel.
     */
    private final void setTimer(final long residueTime, final int arbitrateState, final BaseViewHolder holder) {
        if (arbitrateState == AppConfig.ARBITRATE_STATE_IN_PROGRESS) {
            holder.setText(R.id.tv_countdown, "倒计时 " + CountdownUtils.formatDuration(residueTime * 1000));
            holder.setVisible(R.id.tv_countdown, true);
        } else {
            final CountDownTimer countDownTimer = CountdownUtils.createSecondCountdown(residueTime * 1000, new TrumpetCountdownListener(holder));
            if (countDownTimer != null) countDownTimer.start();
            countDownMap.put(((AppCompatTextView) holder.getView(R.id.tv_countdown)).hashCode(), countDownTimer);
        }
    }

    @NotNull @Override public BaseLoadMoreModule addLoadMoreModule(@NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
