package com.torvenix.accounttransaction.bean;

/**
 * Totals of the user's recycled sub-accounts (how many, and the amount), or of the seller's sold
 * accounts (how many, and the income in cents), or of the buyer's purchased accounts (how many, and
 * the amount spent in cents).
 */
public class RecoveryRecordStatisticsBean {
    private int totalRecycleAccount;
    private long totalRecycleAmount;
    private int totalChildUserId;
    private long totalIncomeAmount;
    private long totalExpensesAmount;

    public int getTotalChildUserId() {
        return totalChildUserId;
    }

    public long getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public long getTotalExpensesAmount() {
        return totalExpensesAmount;
    }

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
