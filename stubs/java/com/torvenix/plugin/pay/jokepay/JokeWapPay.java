/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) web payment: no pay page is
 * opened, so the order stays unpaid.
 */
package com.torvenix.plugin.pay.jokepay;

import android.app.Activity;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

public class JokeWapPay implements JokePay {
    public final String channel;
    public final String payUrl;

    public JokeWapPay(String channel, String payUrl) {
        this.channel = channel;
        this.payUrl = payUrl;
    }

    @Override
    public void pay(Activity activity, JokeOrderInfoBean order) {
    }
}
