package com.torvenix.pellanix.bean;

/** receiveStatus 1: the account has a welfare to take. */
public class BmReceiveStatus {
    public int receiveStatus;

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
