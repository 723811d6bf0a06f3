/*
 * Wraps the achievement value as a single long that defaults to 0 when unset.
 */
package com.torvenix.pellanix.usercenter.bean;

/** The user's achievement value (成就值). */
public class MyAchievementEntity {
    public long amount;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
