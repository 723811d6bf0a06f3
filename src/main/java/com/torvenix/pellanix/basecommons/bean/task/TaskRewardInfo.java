package com.torvenix.pellanix.basecommons.bean.task;

/** The reward of a task: an amount of beans or a voucher. */
public class TaskRewardInfo {
    public int type;
    public int amount;
    public String voucherName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }
}
