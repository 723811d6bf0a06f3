package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A title (badge picture) of a short-video user, shown in a row of at most three. */
public class GVTitleInfos implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
