package com.torvenix.pellanix.basecommons.bean;

/** The user's forum permissions: state 1 with msg the permission keys and their values, else msg tells why not. */
public class UserPermissionInfo {
    public int state;
    public Object msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
