package com.torvenix.pellanix.basecommons.bean;

/**
 * The envelope of the video and forum answers: state as text ("1" success), msg to show, and
 * the data.
 */
public class GVDataObject<T> {
    public String state;
    public String msg;
    public T data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
