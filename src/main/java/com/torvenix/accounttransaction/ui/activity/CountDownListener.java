/*
 * Drives one countdown for the treasure detail page. Each tick writes the formatted time into the
 * bean's tvCountDown, and the finish clears the activity's timer before reloading the detail.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.os.CountDownTimer;

import app.util.CountdownUtils;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;

import org.jetbrains.annotations.Nullable;

public final class CountDownListener implements CountdownUtils.CountdownListener {
    public final TreasureDetailBean bean;
    public final TakeTreasureDetailActivity activity;

    public CountDownListener(TreasureDetailBean bean, TakeTreasureDetailActivity activity) {
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onTick(@Nullable String text, long remaining) {
        // The remaining milliseconds are not used; only the text that CountdownUtils produced is
        // shown.
        bean.getTvCountDown().setValue(text);
    }

    @Override
    public void onFinish() {
        // Clearing the timer first means onDestroy will not cancel a timer that has already
        // finished, and the reload starts a new countdown only if the item is still in progress.
        TakeTreasureDetailActivity.setTimer(activity, (CountDownTimer) null);
        TakeTreasureDetailActivity.reloadDetail(activity);
    }
}
