package com.torvenix.pellanix.basecommons.bean;

/** The trading state of goods: "4" sold, "5" taken off by the system. */
public class TradingCommodityInfo {
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
