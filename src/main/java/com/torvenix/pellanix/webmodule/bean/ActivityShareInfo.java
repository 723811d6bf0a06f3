/*
 * Holds share data as four strings, set either through the four-argument constructor (title,
 * content, url, imgUrl, in that order) or through the setters. Implementing Serializable lets one
 * instance be put into an Intent or Bundle as a single extra. No field is checked, so a missing
 * one stays null.
 */
package com.torvenix.pellanix.webmodule.bean;

import java.io.Serializable;

/** What a web activity page shares: title, text, link and image. */
public class ActivityShareInfo implements Serializable {
    public String title;
    public String content;
    public String url;
    public String imgUrl;

    public ActivityShareInfo() {
    }

    public ActivityShareInfo(String title, String content, String url, String imgUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imgUrl = imgUrl;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
