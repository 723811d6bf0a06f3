/*
 * Draws a running countdown into one row's tv_countdown view. Each tick shows the formatted
 * remaining time after a fixed prefix and makes the view visible, and finishing hides the view.
 */
package accounttransaction.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.CountdownUtils;

import org.jetbrains.annotations.Nullable;

public final class TrumpetCountdownListener implements CountdownUtils.CountdownListener {
    /**
     * The holder is fixed at construction, so ticks keep writing to this row until the timer is
     * cancelled. TransactionCountdownAdapter does this when the row is rebound.
     */
    public final BaseViewHolder holder;
    public TrumpetCountdownListener(BaseViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onTick(@Nullable String formattedTime, long millisUntilFinished) {
        holder.setText(R.id.tv_countdown, "倒计时 " + formattedTime);
        holder.setVisible(R.id.tv_countdown, true);
    }

    @Override
    public void onFinish() {
        holder.setGone(R.id.tv_countdown, true);
    }
}
