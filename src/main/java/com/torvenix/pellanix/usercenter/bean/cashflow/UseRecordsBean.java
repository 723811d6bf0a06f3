/*
 * Holds one use of a coin card in four string fields with getters and setters, and does no
 * parsing, so the amount and time are stored exactly as they are set.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/** One use of a coin card. */
public class UseRecordsBean {
    public String transNo;
    public String transName;
    /**
     * A ready-made display string, not a number, so any arithmetic needs parsing first.
     */
    public String transAmountNewStr;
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

    public String getTransAmountNewStr() {
        return transAmountNewStr;
    }

    public void setTransAmountNewStr(String transAmountNewStr) {
        this.transAmountNewStr = transAmountNewStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
