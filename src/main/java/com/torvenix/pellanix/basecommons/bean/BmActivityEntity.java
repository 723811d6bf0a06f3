/*
 * Pairs an icon address with a jump URL as two public strings that start null; the accessors add
 * nothing beyond direct field access.
 */
package com.torvenix.pellanix.basecommons.bean;

/** An activity banner and where it leads. */
public class BmActivityEntity {
    public String jumpUrl;
    public String icon;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
