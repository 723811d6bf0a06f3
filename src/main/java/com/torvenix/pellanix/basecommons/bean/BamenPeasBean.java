package com.torvenix.pellanix.basecommons.bean;

/** The user's bean (八门豆) balance. */
public class BamenPeasBean {
    public int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
