/*
 * Describes one payee account for withdrawals as four fields with getters and setters. The mode,
 * account and real name are stored as set.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal;

/** An account the user withdraws to (paymentMode "alipay" or another). */
public class PaymentAccountEntity {
    /**
     * A long, while WithdrawalRecordEntity.id is an int, so one id cannot be passed to the other
     * without a narrowing cast.
     */
    public long id;
    public String paymentMode;
    public String account;
    public String realName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
