/*
 * Holds one rebate gift code entry as four strings with plain getters and setters. No field is
 * parsed or checked: orderTime stays text and icon is stored as given, so formatting and loading
 * are left to whatever reads it.
 */
package com.torvenix.pellanix.appcenter.data.bean.rebate;

/** A gift code handed out for a recharge rebate. */
public class RebateGiftCodeBean {
    public String actTitle;
    public String cardNo;
    public String orderTime;
    public String icon;

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
