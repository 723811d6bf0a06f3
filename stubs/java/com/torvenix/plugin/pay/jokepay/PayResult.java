/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) Alipay result: whether the
 * payment went through. Here it never does.
 */
package com.torvenix.plugin.pay.jokepay;

public class PayResult {
    public final boolean paid;

    public PayResult(boolean paid) {
        this.paid = paid;
    }
}
