package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A title (badge picture) of a user, shown in a row. */
public class TitleInfos implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
