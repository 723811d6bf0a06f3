/*
 * Carries the float ball's display settings as public fields with getters and setters, and is
 * Serializable so the whole object can go through Java serialization.
 */
package com.torvenix.pellanix.basecommons.bean;

/** The float ball on the home page: its icon, text, link and an optional countdown. */
public class SuspensionBallInfo implements java.io.Serializable {
    public String title;
    public String icon;
    public String introduction;
    /**
     * jumpUrl and linkUrl are held as two separate values; nothing in this class chooses between
     * them.
     */
    public String jumpUrl;
    public String linkUrl;
    /**
     * An int, so an absent value reads 0; what a countdown of 0 means is left to the code that
     * reads this object.
     */
    public int countdown;
    public String countdownUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCountdownUrl() {
        return countdownUrl;
    }

    public void setCountdownUrl(String countdownUrl) {
        this.countdownUrl = countdownUrl;
    }
}
