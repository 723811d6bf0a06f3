/*
 * Holds one activity-centre entry as public fields with matching getters and setters. Both routes
 * read and write the same field, so code can fill or read it either way.
 */
package com.torvenix.pellanix.appcenter.data.bean;

/** An activity of the activity centre: its title, picture, dates and state. */
public class ActivityEntity {
    public String name;
    public String title;
    public String icon;
    public String startTime;
    public String endTime;
    /**
     * The state as a number, with statusStr alongside as the text for it; the numeric values are
     * not interpreted here.
     */
    public int status;
    public String statusStr;
    /**
     * Passed through as a plain string; no checking or parsing is done here.
     */
    public String jumpUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
