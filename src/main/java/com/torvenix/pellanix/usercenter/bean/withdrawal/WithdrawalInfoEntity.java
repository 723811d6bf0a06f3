package com.torvenix.pellanix.usercenter.bean.withdrawal;

/** What the user may withdraw: the coin balance, the fee rate in percent and the default payee account. */
public class WithdrawalInfoEntity {
    public String bmbAmountStr;
    public int serviceChargeRate;
    public PaymentAccountEntity paymentAccount;

    public String getBmbAmountStr() {
        return bmbAmountStr;
    }

    public void setBmbAmountStr(String bmbAmountStr) {
        this.bmbAmountStr = bmbAmountStr;
    }

    public int getServiceChargeRate() {
        return serviceChargeRate;
    }

    public void setServiceChargeRate(int serviceChargeRate) {
        this.serviceChargeRate = serviceChargeRate;
    }

    public PaymentAccountEntity getPaymentAccount() {
        return paymentAccount;
    }
}
