package com.torvenix.pellanix.basecommons.bean;

/** The state of a paid order; payStatus 1 is paid. */
public class PayResultBean {
    public String orderNo;
    public int payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
