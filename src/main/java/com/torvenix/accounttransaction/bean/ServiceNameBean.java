package com.torvenix.accounttransaction.bean;

/** The game server (区服) a sub-account plays on, as api/taurus/v1/consume/service-name answers it. */
public class ServiceNameBean {
    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
