package com.torvenix.braroria.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.torvenix.pellanix.braroria.R;

/**
 * Asks before a video plays on a mobile network: the left button declines, the right one plays.
 * Either button closes the dialog.
 */
public class WifiCheckDialog extends Dialog {

    private final Callback callback;

    public WifiCheckDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gv_dialog_wifi_check);
        findViewById(R.id.tv_wifi_check_left).setOnClickListener(v -> {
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
