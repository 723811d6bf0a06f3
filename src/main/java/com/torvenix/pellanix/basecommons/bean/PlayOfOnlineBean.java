/*
 * Gson-mapped entry config: a switch value as text and a jump URL.
 */
package com.torvenix.pellanix.basecommons.bean;

import com.google.gson.annotations.SerializedName;

/** The "play online" entry config; switch turns it on. */
public class PlayOfOnlineBean {
    /**
     * switch is a Java keyword, so Gson maps the JSON key switch onto switchX.
     */
    @SerializedName("switch")
    public String switchX;
    public String jumpUrl;

    public String getSwitchX() {
        return switchX;
    }

    public void setSwitchX(String switchX) {
        this.switchX = switchX;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
