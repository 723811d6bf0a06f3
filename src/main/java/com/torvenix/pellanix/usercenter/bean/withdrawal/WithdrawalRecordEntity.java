/*
 * Holds one withdrawal application with its amounts, fee rate, audit outcome and read flag. Each
 * value is a public field with a getter and setter, and no value is derived from another here. So
 * realAmountStr, stateStr and auditState are stored independently, and setting one changes none of
 * the others.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal;

/** One withdrawal application and how its audit went. */
public class WithdrawalRecordEntity {
    /**
     * An int, unlike the long id of PaymentAccountEntity.
     */
    public int id;
    public String paymentMode;
    public String account;
    public String applicationAmountStr;
    public String realAmountStr;
    /**
     * A plain int rate. The real amount is not computed from it here but is stored separately in
     * realAmountStr.
     */
    public int serviceChargeRate;
    /**
     * Kept as an int code alongside the display text in stateStr and the reason in auditReason.
     * Updating only one of them leaves the others as they were.
     */
    public int auditState;
    public String auditReason;
    public int auditReadState;
    public String stateStr;
    public String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getApplicationAmountStr() {
        return applicationAmountStr;
    }

    public void setApplicationAmountStr(String applicationAmountStr) {
        this.applicationAmountStr = applicationAmountStr;
    }

    public String getRealAmountStr() {
        return realAmountStr;
    }

    public void setRealAmountStr(String realAmountStr) {
        this.realAmountStr = realAmountStr;
    }

    public int getServiceChargeRate() {
        return serviceChargeRate;
    }

    public void setServiceChargeRate(int serviceChargeRate) {
        this.serviceChargeRate = serviceChargeRate;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getAuditReadState() {
        return auditReadState;
    }

    public void setAuditReadState(int auditReadState) {
        this.auditReadState = auditReadState;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
