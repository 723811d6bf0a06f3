package com.torvenix.pellanix.basecommons.bean;

/** Whether the user's VIP level allows an item: condition 0 must level up, 1 allowed; text says why. */
public class BmUserVipStatusInfo {
    public int condition;
    public String text;

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
