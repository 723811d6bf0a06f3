/*
 * Groups three address strings for one app video, each null until set. It holds no logic: each
 * getter returns its field and each setter overwrites it, with null accepted.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppVideoEntity implements Serializable {
    public String url;
    public String thumbnail;
    public String bannerImageUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }
}
