package com.app.accounttransaction.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.torvenix.pellanix.accounttransaction.R;

import app.dialog.BaseDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 幸运号码计算规则: shows the two numbers the lucky code of a revealed treasure is computed from,
 * and the goods number.
 */
public final class LuckyNumberFormulaDialog extends BaseDialog {

    private TextView numberAText;
    private TextView numberBText;
    private TextView goodsNoText;

    public LuckyNumberFormulaDialog(@NotNull Context context) {
        super(context);
        setCancelable(true);
        setContentView(R.layout.dialog_lucky_number_formula);
    }

    public void setData(long numberA, long numberB, long goodsNo) {
        numberAText.setText(getContext().getString(R.string.str_lucky_number_a, String.valueOf(numberA)));
        numberBText.setText(getContext().getString(R.string.str_lucky_number_b, String.valueOf(numberB)));
        goodsNoText.setText(getContext().getString(R.string.str_lucky_goods_no, String.valueOf(goodsNo)));
    }

    @Override
    public void initData() {
        numberAText = findViewById(R.id.tv_number_a);
        numberBText = findViewById(R.id.tv_number_b);
        goodsNoText = findViewById(R.id.tv_goods_no);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
