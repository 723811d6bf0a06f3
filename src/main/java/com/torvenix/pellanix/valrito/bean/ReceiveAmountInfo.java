/*
 * Wraps one int amount with a plain getter and setter; the class does not fix its unit.
 */
package com.torvenix.pellanix.valrito.bean;

public class ReceiveAmountInfo {
    public int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
