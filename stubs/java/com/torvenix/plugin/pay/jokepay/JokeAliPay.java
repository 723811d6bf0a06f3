/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) Alipay app payment: no pay
 * app is opened; the caller hears at once that the payment did not go through.
 */
package com.torvenix.plugin.pay.jokepay;

import android.app.Activity;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

public class JokeAliPay implements JokePay {

    public interface AliPayResult {
        void onResult(PayResult result);
    }

    public final AliPayResult callback;

    public JokeAliPay(AliPayResult callback) {
        this.callback = callback;
    }

    @Override
    public void pay(Activity activity, JokeOrderInfoBean order) {
        if (callback != null) {
            callback.onResult(new PayResult(false));
        }
    }
}
