package com.torvenix.pellanix.forum.bean;

/**
 * The envelope of the forum answers: status code, msg to show, and the data.
 */
public class DataObject<T> {
    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
