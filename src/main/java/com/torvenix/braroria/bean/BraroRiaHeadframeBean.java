package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A head frame (picture around a user's avatar) of a short-video user. */
public class BraroRiaHeadframeBean implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
