/*
 * The count lives in one field and every change goes through refresh, which redraws the count,
 * total and limit texts; initData finds those texts, initViews draws the first state and
 * initListeners wires the four buttons, so refresh and setBuyBean work only after initData has set
 * the views.
 */
package com.app.accounttransaction.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.torvenix.accounttransaction.bean.TreasureBuyBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.dialog.BaseDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 购买夺宝码: the user picks how many codes to buy, from 1 up to the number still allowed this
 * term (TreasureBuyBean.buyNum); the total is that count times the price of one code. Confirming
 * hands the count to the listener.
 */
public final class BuyTreasureCodeDialog extends BaseDialog {

    public interface BuyTreasureClickListener {
        void onBuyTreasure(int count);
    }

    @Nullable
    private final BuyTreasureClickListener listener;
    @Nullable
    private TreasureBuyBean buyBean;
    private int count = 1;

    private TextView countText;
    private TextView totalText;
    private TextView limitText;

    public BuyTreasureCodeDialog(@NotNull Context context, @Nullable BuyTreasureClickListener listener) {
        super(context);
        this.listener = listener;
        setCancelable(true);
        setContentView(R.layout.dialog_buy_treasure_code);
    }

    /** Starts over at one code for the given term. */
    public void setBuyBean(@Nullable TreasureBuyBean bean) {
        this.buyBean = bean;
        this.count = 1;
        refresh();
    }

    /**
     * With no term set the limit is 0, so plus never raises the count and confirm never reaches
     * the listener.
     */
    private int maxCount() {
        return buyBean == null ? 0 : buyBean.getBuyNum();
    }

    private void refresh() {
        countText.setText(String.valueOf(count));
        int price = buyBean == null ? 0 : buyBean.getPrice();
        // The total is count times the unit price, e.g. 3 codes at 5 give "15"; with no term the
        // price counts as 0.
        totalText.setText(getContext().getString(R.string.str_treasure_code_total, String.valueOf(count * price)));
        limitText.setText(getContext().getString(R.string.str_treasure_code_limit, maxCount()));
    }

    @Override
    public void initData() {
        countText = findViewById(R.id.tv_count);
        totalText = findViewById(R.id.tv_total);
        limitText = findViewById(R.id.tv_limit);
    }

    @Override
    public void initViews() {
        refresh();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btn_minus).setOnClickListener(v -> {
            if (count > 1) {
                count--;
                refresh();
            }
        });
        findViewById(R.id.btn_plus).setOnClickListener(v -> {
            // Plus stops at the term's limit; minus stops at 1, so the count never drops below one
            // code.
            if (count < maxCount()) {
                count++;
                refresh();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            // The dialog closes first either way; the listener hears only a count within the
            // limit, e.g. nothing when the limit is 0.
            if (listener != null && count <= maxCount()) {
                listener.onBuyTreasure(count);
            }
        });
    }
}
