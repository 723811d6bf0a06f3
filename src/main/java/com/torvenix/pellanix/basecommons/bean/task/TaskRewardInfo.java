package com.torvenix.pellanix.basecommons.bean.task;

/** The reward of a task: type "point" (beans), "voucher" or "card", with its amount or voucher name. */
public class TaskRewardInfo {
    public String type;
    public int amount;
    public String voucherName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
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
