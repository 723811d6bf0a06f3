package com.torvenix.pellanix.webmodule.bean;

/** The H5 address of a web activity (read by the web page). */
public class H5UrlInfo {
    public String url;

    public String getUrl() {
        return url;
    }
}
