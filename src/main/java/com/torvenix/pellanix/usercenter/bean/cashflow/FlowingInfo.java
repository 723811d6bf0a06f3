/*
 * Holds one row of the platform-coin income and expense record in public fields with getter and
 * setter pairs, and does no formatting or checks, so amounts and times are stored as ready-made
 * strings. Because the class is Serializable, any field added later must also be serializable, as
 * the current String and int fields are.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

import java.io.Serializable;

/** One entry of the platform-coin income and expense record. */
public class FlowingInfo implements Serializable {
    public String transNo;
    public String transName;
    /**
     * Kept next to its display string transFlagStr, and nothing here derives one from the other,
     * so setting one leaves the other unchanged.
     */
    public int transFlag;
    public String transFlagStr;
    public String transAmountStr;
    public String createTime;

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public int getTransFlag() {
        return transFlag;
    }

    public void setTransFlag(int transFlag) {
        this.transFlag = transFlag;
    }

    public String getTransFlagStr() {
        return transFlagStr;
    }

    public void setTransFlagStr(String transFlagStr) {
        this.transFlagStr = transFlagStr;
    }

    public String getTransAmountStr() {
        return transAmountStr;
    }

    public void setTransAmountStr(String transAmountStr) {
        this.transAmountStr = transAmountStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
