/*
 * Holds the points count as an int and the coin balance as text that is never parsed here.
 */
package com.torvenix.pellanix.usercenter.bean;

/** The user's points and platform-coin balance. */
public class BamenPeas {
    public int points;
    public String bmbAmountStr;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getBmbAmountStr() {
        return bmbAmountStr;
    }

    public void setBmbAmountStr(String bmbAmountStr) {
        this.bmbAmountStr = bmbAmountStr;
    }
}
