/*
 * Drops clicks that arrive within two seconds of the last accepted one and forwards the rest to
 * onSafeClick.
 */
package app.home.callback;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {

    public static final int CLICK_INTERVAL_MS = 2000;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {

        long now = Calendar.getInstance().getTimeInMillis();

        // lastClickTime moves only on accepted clicks, so rapid tapping does not extend the wait.
        if (now - lastClickTime > CLICK_INTERVAL_MS) {

            lastClickTime = now;

            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
