package com.torvenix.pellanix.basecommons.bean;

/** Whether the user may speak; state 1 allows, msg tells why not. */
public class UserPermissionInfo {
    public int state;
    public String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
