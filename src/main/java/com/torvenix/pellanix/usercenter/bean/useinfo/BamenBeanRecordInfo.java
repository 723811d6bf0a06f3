/*
 * Holds one bean-record entry as four string fields with getters and setters, with no parsing or
 * checks.
 */
package com.torvenix.pellanix.usercenter.bean.useinfo;

/** One entry of the bean record. */
public class BamenBeanRecordInfo {
    public String transName;
    /**
     * A String here, while FlowingInfo keeps its transFlag as an int, so the two records are
     * compared differently.
     */
    public String transFlag;
    public String amount;
    public String createTime;

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getTransFlag() {
        return transFlag;
    }

    public void setTransFlag(String transFlag) {
        this.transFlag = transFlag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
