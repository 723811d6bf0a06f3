package com.torvenix.pellanix.basecommons.bean;

/** A system notice shown once on the main screen. */
public class SystemAbnormalityEntity {
    public String title;
    public String content;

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
