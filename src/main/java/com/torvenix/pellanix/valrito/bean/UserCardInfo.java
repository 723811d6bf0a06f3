/*
 * Holds the user's card as public fields with plain getters and setters. The amount and the expiry
 * are display text, not numbers or dates, so nothing here does arithmetic or date checks on them.
 */
package com.torvenix.pellanix.valrito.bean;

/** The sign-in fund card of the user: its amount, kind, expiry and whether it was taken. */
public class UserCardInfo {
    public String amountStr;
    public int fundCardType;
    public String expireTime;
    /**
     * An int code whose values this class does not interpret.
     */
    public int receiveStatus;

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public int getFundCardType() {
        return fundCardType;
    }

    public void setFundCardType(int fundCardType) {
        this.fundCardType = fundCardType;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
