// Stand-in for the pay plugin (com.torvenix.plugin.pay, not served): LightProgressDialog, a small
// dialog with a spinner and a message shown while a payment is being checked.
package com.torvenix.plugin.pay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LightProgressDialog {

    private LightProgressDialog() {
    }

    /** A dialog showing a spinner and message (not shown yet). */
    public static AlertDialog create(Context context, CharSequence message) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        text.setText(message);
        layout.addView(text);
        return new AlertDialog.Builder(context).setView(layout).create();
    }
}
