/*
 * Holds one bill line. Every amount is kept as an already formatted string, so nothing here does
 * arithmetic or currency formatting.
 */
package com.torvenix.pellanix.appcenter.data.bean;

/** One line of the user's bill. */
public class BillBean {
    /**
     * The fields are public. Those without setters (the bmb, card, voucher amounts, combination
     * and payProcess) can only be filled directly through the field.
     */
    public String transName;
    public String transAmountStr;
    public String orderNo;
    public String createTime;
    public String bmbAmountStr;
    public String bmbCardAmountStr;
    public String voucherAmountStr;
    /** The payment parts, comma separated. */
    public String combination;
    /**
     * An int with no meaning defined in this class; it is only read back through getPayProcess.
     */
    public int payProcess;

    public String getBmbAmountStr() {
        return bmbAmountStr;
    }

    public String getBmbCardAmountStr() {
        return bmbCardAmountStr;
    }

    public String getVoucherAmountStr() {
        return voucherAmountStr;
    }

    public String getCombination() {
        return combination;
    }

    public int getPayProcess() {
        return payProcess;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getTransAmountStr() {
        return transAmountStr;
    }

    public void setTransAmountStr(String transAmountStr) {
        this.transAmountStr = transAmountStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
