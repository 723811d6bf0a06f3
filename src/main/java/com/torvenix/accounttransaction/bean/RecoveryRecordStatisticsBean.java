package com.torvenix.accounttransaction.bean;

/** Totals of the user's recycled sub-accounts: how many, and the amount. */
public class RecoveryRecordStatisticsBean {
    private int totalRecycleAccount;
    private long totalRecycleAmount;

    public int getTotalRecycleAccount() {
        return totalRecycleAccount;
    }

    public void setTotalRecycleAccount(int totalRecycleAccount) {
        this.totalRecycleAccount = totalRecycleAccount;
    }

    public long getTotalRecycleAmount() {
        return totalRecycleAmount;
    }

    public void setTotalRecycleAmount(long totalRecycleAmount) {
        this.totalRecycleAmount = totalRecycleAmount;
    }
}
