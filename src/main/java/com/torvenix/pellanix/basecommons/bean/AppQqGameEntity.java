/*
 * Holds one mini game's numeric id, name and icon string. All three fields are public, so the
 * getters and setters are only a second route to the same storage and check nothing; appId reads 0
 * until set.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A QQ mini game entry. */
public class AppQqGameEntity implements Serializable {
    public long appId;
    public String appName;
    public String icon;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
