package com.torvenix.pellanix.valrito.bean;

/** The customer-service contact read from a config value (JSON). */
public class QQContactBean {
    public String customerServiceQQ;

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    public void setCustomerServiceQQ(String customerServiceQQ) {
        this.customerServiceQQ = customerServiceQQ;
    }
}
