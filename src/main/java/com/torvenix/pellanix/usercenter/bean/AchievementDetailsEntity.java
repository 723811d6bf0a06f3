/*
 * Holds one statement row as four plain values, with public fields and matching accessors, and
 * does no checks of its own.
 */
package com.torvenix.pellanix.usercenter.bean;

/** One row of the achievement-value statement: what it was for, when, income or expenditure, how much. */
public class AchievementDetailsEntity {
    public String transName;
    public String createTime;
    public String transFlag;
    /**
     * amount is a long and transFlag a separate String. This class never combines them, so a
     * caller that shows a signed figure has to join them itself.
     */
    public long amount;

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransFlag() {
        return transFlag;
    }

    public void setTransFlag(String transFlag) {
        this.transFlag = transFlag;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
