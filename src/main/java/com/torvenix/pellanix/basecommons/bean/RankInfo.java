/*
 * Serializable rank record: a name and description, a jump URL and two image URLs, all strings
 * with getter and setter pairs.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A user rank (title) with its images. */
public class RankInfo implements Serializable {
    public String name;
    public String desc;
    /**
     * Stored as given; no URL check runs.
     */
    public String jumpUrl;
    /**
     * Two independent image strings; neither falls back to the other, so an unset one stays null.
     */
    public String openImg;
    public String fullImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getOpenImg() {
        return openImg;
    }

    public void setOpenImg(String openImg) {
        this.openImg = openImg;
    }

    public String getFullImg() {
        return fullImg;
    }

    public void setFullImg(String fullImg) {
        this.fullImg = fullImg;
    }
}
