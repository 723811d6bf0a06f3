/*
 * Binds PayChannelBean rows into atjoke_item_paychannel, starting empty and with load-more
 * support. Three constructor values stay fixed for the adapter's lifetime: the label texts for the
 * Alipay and WeChatPay rows, and a flag choosing the label's background. convert hides the label
 * first, then picks the icon from the payment mode string. For those two modes with non-empty text
 * it shows the label. It then sets the button name, an optional discount badge and a divider that
 * is hidden on the last row.
 */
package accounttransaction.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean.PayChannelBean;

import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 支付渠道 适配器
 */
public final class PayChannelAdapter extends BaseQuickAdapter<PayChannelBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Label text for the Alipay row. An empty value keeps that row's label hidden.
     */
    @NotNull
    public final String aliPayContent;
    /**
     * True gives the label the shape_anniversary_bg drawable. False gives it a rounded drawable in
     * color_FF3B30.
     */
    public final boolean anniversaryStyle;
    @NotNull
    public final String weChatContent;

    public PayChannelAdapter(@NotNull String mWeChatContent, @NotNull String mAliPayContent, boolean anniversaryStyle) {
        super(R.layout.atjoke_item_paychannel, null);
        this.weChatContent = mWeChatContent;
        this.aliPayContent = mAliPayContent;
        this.anniversaryStyle = anniversaryStyle;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull PayChannelBean payChannelBean) {
        // Hiding the label first stops a recycled view from carrying a label onto rows of other
        // modes.
        baseViewHolder.setVisible(R.id.tv_welfare_label, false);
        String paymentMode = payChannelBean.getPaymentMode();
        // A null mode, an unmatched mode and Jdpay all get joke_pay_logo. BankPay and Unionpay
        // share the unionpay icon.
        if (paymentMode != null) {
            switch (paymentMode) {
                case "Alipay":
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_zhifubao_new);
                    // Only non-empty text sets, styles and shows the label. With empty text, only
                    // the icon changes.
                    if (!TextUtils.isEmpty(this.aliPayContent)) {
                        baseViewHolder.setText(R.id.tv_welfare_label, this.aliPayContent);
                        if (this.anniversaryStyle) {
                            View labelView = baseViewHolder.getViewOrNull(R.id.tv_welfare_label);
                            if (labelView != null) {
                                labelView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_anniversary_bg));
                            }
                        } else {
                            View labelView = baseViewHolder.getViewOrNull(R.id.tv_welfare_label);
                            if (labelView != null) {
                                labelView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_FF3B30), 1));
                            }
                        }
                        baseViewHolder.setVisible(R.id.tv_welfare_label, true);
                        break;
                    }
                    break;
                case "BankPay":
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay);
                    break;
                case "Jdpay":
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo);
                    break;
                case "Qpay":
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_qq_wallet);
                    break;
                case "Unionpay":
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay);
                    break;
                case "WeChatPay":
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_weixin_new);
                    // Same label steps as the Alipay case, using weChatContent.
                    if (!TextUtils.isEmpty(this.weChatContent)) {
                        baseViewHolder.setText(R.id.tv_welfare_label, this.weChatContent);
                        if (this.anniversaryStyle) {
                            View labelView = baseViewHolder.getViewOrNull(R.id.tv_welfare_label);
                            if (labelView != null) {
                                labelView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_anniversary_bg));
                            }
                        } else {
                            View labelView = baseViewHolder.getViewOrNull(R.id.tv_welfare_label);
                            if (labelView != null) {
                                labelView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_FF3B30), 1));
                            }
                        }
                        baseViewHolder.setVisible(R.id.tv_welfare_label, true);
                        break;
                    }
                    break;
                default:
                    baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo);
                    break;
            }
        } else {
            baseViewHolder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo);
        }
        baseViewHolder.setText(R.id.joke_item_pay_name, payChannelBean.getPayButtonName());
        // A positive discount shows the value followed by a fixed suffix, for example 9 plus that
        // suffix, with an orange border. Zero or less hides the whole discount row.
        if (payChannelBean.getDiscount() > 0) {
            baseViewHolder.setGone(R.id.linear_pay_discount, false);
            baseViewHolder.setText(R.id.joke_item_pay_discount, payChannelBean.getDiscount() + "折");
            View discountView = baseViewHolder.getViewOrNull(R.id.joke_item_pay_discount);
            if (discountView != null) {
                discountView.setBackground(ImageLoaderUtils.instance.createBorderDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_ff7f2c), 3));
            }
        } else {
            baseViewHolder.setGone(R.id.linear_pay_discount, true);
        }
        // indexOf returns the first equal bean's index; the row whose bean is at size minus 1
        // hides the line. setVisible(false) keeps the line's space.
        if (getData().indexOf(payChannelBean) == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.adapter_line, false);
        } else {
            baseViewHolder.setVisible(R.id.adapter_line, true);
        }
    }

    /**
     * Returns the LoadMoreModule default so a load-more module can attach to this adapter.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
