/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) view callback: the screen
 * that started a payment hears of a failed or unfinished payment through showError.
 */
package com.torvenix.plugin.pay.ui.view;

public interface JokePayView {
    void showError(String err);
}
