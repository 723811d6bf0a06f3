package com.torvenix.accounttransaction.bean;

/** The answer to a sell application: the goods application id and how it is audited (2: manual audit); to a purchase: its order number. */
public class ApplyBean {
    private long id;
    private int auditType;
    private String orderNo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
