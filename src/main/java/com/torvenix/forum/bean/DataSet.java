package com.torvenix.forum.bean;

import java.util.List;

/**
 * The envelope of an app-search answer that lists: status, msg and the items.
 */
public class DataSet<T> {
    public int status;
    public String msg;
    public List<T> content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getContent() {
        return content;
    }
}
