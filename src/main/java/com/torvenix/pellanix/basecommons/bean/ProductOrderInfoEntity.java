package com.torvenix.pellanix.basecommons.bean;

/** A product order (answer of the order API): what the pay service needs to take the payment. */
public class ProductOrderInfoEntity {
    public String orderNo;
    public String notifyUrl;
    public String attach;
    public long appId;
    public String signature;
    /** In cents. */
    public long amount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getAttach() {
        return attach;
    }

    public long getAppId() {
        return appId;
    }

    public String getSignature() {
        return signature;
    }

    public long getAmount() {
        return amount;
    }
}
