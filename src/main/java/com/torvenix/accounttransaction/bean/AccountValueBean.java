package com.torvenix.accounttransaction.bean;

/** The assessed recycle value of a sub-account. */
public class AccountValueBean {
    private long amount;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
