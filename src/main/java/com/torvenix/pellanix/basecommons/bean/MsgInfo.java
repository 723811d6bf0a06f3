package com.torvenix.pellanix.basecommons.bean;

/** The plain answer of a forum action: state 1 is success, msg the text to show. */
public class MsgInfo {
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
