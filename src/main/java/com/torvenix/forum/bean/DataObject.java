package com.torvenix.forum.bean;

/**
 * The envelope of the app-search answers: status (1 = success, 40100 = signed out), msg and the
 * content.
 */
public class DataObject<T> {
    public int status;
    public String msg;
    public T content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}
