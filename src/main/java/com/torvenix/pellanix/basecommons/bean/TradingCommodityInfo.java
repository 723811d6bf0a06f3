package com.torvenix.pellanix.basecommons.bean;

/** The trading state of goods: "4" sold, "5" taken off by the system; the order when sold. */
public class TradingCommodityInfo {
    public String status;
    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
