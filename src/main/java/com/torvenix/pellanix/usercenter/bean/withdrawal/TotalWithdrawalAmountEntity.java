/*
 * Holds the withdrawal totals as two ready-made display strings with getters and setters, with no
 * arithmetic done here.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal;

/** The coins withdrawn in all and the money received for them. */
public class TotalWithdrawalAmountEntity {
    public String totalAmountStr;
    public String realAmountStr;

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public String getRealAmountStr() {
        return realAmountStr;
    }

    public void setRealAmountStr(String realAmountStr) {
        this.realAmountStr = realAmountStr;
    }
}
