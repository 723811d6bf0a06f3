/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) list of pay channels, as
 * the server's paychannel/list answer fills it: for each channel its payment mode ("Alipay",
 * "Qpay", ...), the text of its pay button and its discount (0 for none).
 */
package com.torvenix.plugin.pay.http.bean;

import java.util.List;

public class JokePayChannelBean {
    public List<PayChannelBean> content;

    public List<PayChannelBean> getContent() {
        return content;
    }

    public void setContent(List<PayChannelBean> content) {
        this.content = content;
    }

    public static class PayChannelBean {
        public String paymentMode;
        public String payButtonName;
        public double discount;

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPayButtonName() {
            return payButtonName;
        }

        public double getDiscount() {
            return discount;
        }
    }
}
