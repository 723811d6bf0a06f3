package com.torvenix.pellanix.appcenter.data.bean;

/** A notice (good game push): its title, text and the list it points to. */
public class NoticeDetails {
    public int dataId;
    public String title;
    public String content;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
