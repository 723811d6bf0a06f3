/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) view callback: the screen
 * that started a payment hears of a failed or unfinished payment through showError; the other
 * calls (loading, order, result, channels) do nothing unless the screen takes them.
 */
package com.torvenix.plugin.pay.ui.view;

public interface JokePayView {
    void showError(String err);

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showPayResult(com.torvenix.plugin.pay.http.bean.JokePayResultBean payResult) {
    }

    default void showOrderInfo(String payChannel, com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean order) {
    }

    default void showPayChannel(com.torvenix.plugin.pay.http.bean.JokePayChannelBean channels) {
    }

    default void onFilish(String payResult) {
    }
}
