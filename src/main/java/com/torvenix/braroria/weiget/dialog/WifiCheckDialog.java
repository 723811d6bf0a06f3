/*
 * Shows a two-button dialog from gv_dialog_wifi_check whose texts the caller may replace, and
 * reports which button was tapped through Callback.
 */
package com.torvenix.braroria.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.torvenix.pellanix.braroria.R;

/**
 * Asks before a video plays on a mobile network: the left button declines, the right one plays.
 * Either button closes the dialog.
 */
public class WifiCheckDialog extends Dialog {

    /**
     * May be null, and taps then only close the dialog.
     */
    private final Callback callback;
    private final String message;
    private final String leftText;
    private final String rightText;

    public WifiCheckDialog(Context context, Callback callback) {
        this(context, callback, null, null, null);
    }

    /**
     * A null text keeps the default one (the mobile-network warning, 取消, 继续播放).
     */
    public WifiCheckDialog(Context context, Callback callback, String message, String leftText, String rightText) {
        super(context);
        this.callback = callback;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before setContentView adds the
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gv_dialog_wifi_check);
        // Texts are set only after setContentView, since the views exist only from then on. A null
        // text leaves whatever the layout holds.
        if (message != null) ((TextView) findViewById(R.id.tv_wifi_check_message)).setText(message);
        if (leftText != null) ((TextView) findViewById(R.id.tv_wifi_check_left)).setText(leftText);
        if (rightText != null) ((TextView) findViewById(R.id.tv_wifi_check_right)).setText(rightText);
        findViewById(R.id.tv_wifi_check_left).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback finds it already
            // closed and may show something else.
            dismiss();
            if (callback != null) callback.leftClick();
        });
        findViewById(R.id.tv_wifi_check_right).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.rightClick();
        });
    }

    public interface Callback {
        void leftClick();

        void rightClick();
    }
}
