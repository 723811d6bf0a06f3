package com.torvenix.pellanix.basecommons.bean;

/** A report reason to pick; flag marks the picked one. */
public class ReportReasonEntity {
    public String content;
    public boolean flag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
