/*
 * Carries one gift code record as four strings (activity title, code, icon, order time), each with
 * a plain getter and setter. No value is parsed or checked, so an absent one stays null.
 */
package com.torvenix.pellanix.valrito.bean;

/** A gift code won through a rebate activity. */
public class RebateGiftCodeBean {
    public String actTitle;
    /**
     * The code itself is kept as plain text, and nothing masks or formats it here.
     */
    public String cardNo;
    public String icon;
    public String orderTime;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
