// Stand-in for the pay plugin (com.torvenix.plugin.pay, not served): JokePromptDialog, the prompt
// with a message and a left and a right button that asks how a payment went.
package com.torvenix.plugin.pay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class JokePromptDialog {

    /** Told which button was pressed; the dialog stays open until the listener dismisses it. */
    public interface OnClickListener {
        void onLiftClick(JokePromptDialog dialog, View view);

        void onRightClick(JokePromptDialog dialog, View view);
    }

    private final Context context;
    private CharSequence content;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    private OnClickListener onClickListener;
    private AlertDialog dialog;

    private JokePromptDialog(Context context) {
        this.context = context;
    }

    public static JokePromptDialog with(Context context) {
        return new JokePromptDialog(context);
    }

    public JokePromptDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public JokePromptDialog setLeftButtonText(CharSequence text) {
        this.leftButtonText = text;
        return this;
    }

    public JokePromptDialog setRightButtonText(CharSequence text) {
        this.rightButtonText = text;
        return this;
    }

    public JokePromptDialog setOnclick(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(content)
                    .setCancelable(false)
                    .setNegativeButton(leftButtonText, null)
                    .setPositiveButton(rightButtonText, null)
                    .create();
            dialog.setOnShowListener(d -> {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onLiftClick(this, v);
                    }
                });
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onRightClick(this, v);
                    }
                });
            });
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
