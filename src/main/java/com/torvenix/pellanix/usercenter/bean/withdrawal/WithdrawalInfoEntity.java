package com.torvenix.pellanix.usercenter.bean.withdrawal;

/** What the user may withdraw: the coin balance and the fee rate in percent. */
public class WithdrawalInfoEntity {
    public String bmbAmountStr;
    public int serviceChargeRate;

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
}
