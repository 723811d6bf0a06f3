/*
 * Carries one screenshot's URL plus an int id; id is public but has no getter or setter, so only
 * direct field access reads or writes it.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppScreenshotsEntity implements Serializable {
    public String url;
    public int id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
