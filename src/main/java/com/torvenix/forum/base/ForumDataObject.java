package com.torvenix.forum.base;

/**
 * The envelope of the forum server's answers: state ("1" = success), msg and data.
 */
public class ForumDataObject<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
