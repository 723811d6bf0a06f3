package com.torvenix.pellanix.basecommons.bean;

/** A plain answer: content, or msg when it failed. */
public class StrResultEntity {
    public String content;
    public String msg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
