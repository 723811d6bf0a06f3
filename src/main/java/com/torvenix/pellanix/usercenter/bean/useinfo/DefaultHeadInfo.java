package com.torvenix.pellanix.usercenter.bean.useinfo;

/** One of the default avatars a user can pick. */
public class DefaultHeadInfo {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
