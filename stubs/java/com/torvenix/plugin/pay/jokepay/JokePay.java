/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) payment of one channel.
 */
package com.torvenix.plugin.pay.jokepay;

import android.app.Activity;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

public interface JokePay {
    void pay(Activity activity, JokeOrderInfoBean order);
}
