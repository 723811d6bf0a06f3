/*
 * A dialog in the BamenAbsDialog style with a fixed layout; it hands its checkbox and confirm
 * button to the caller, which attaches the behaviour.
 */
package app.download.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvenix.pellanix.R;

/**
 * 下载完成、安装前的八门币提示: 说明文字, "不再提醒" 复选框和 "知道了" 按钮;
 * 复选框与按钮的动作由调用方设置.
 */
public class GainCoinsTipDialog extends Dialog {

    private final CheckBox checkBox;
    private final TextView confirmButton;

    public GainCoinsTipDialog(Context context) {
        super(context, R.style.BamenAbsDialog);
        setContentView(R.layout.dialog_gain_coins_tip);
        // findViewById finds these views only after setContentView has installed the layout.
        checkBox = findViewById(R.id.cb_gain_coins_no_remind);
        confirmButton = findViewById(R.id.tv_gain_coins_confirm);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }
}
