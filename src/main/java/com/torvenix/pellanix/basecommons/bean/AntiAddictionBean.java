/*
 * Keeps the anti-addiction settings as a plain mutable record: four switch values carried as
 * strings, a countdown and three counters or statuses as ints, and one text. Each field is public
 * and also has a matching getter and setter, so either path reads and writes the same value.
 */
package com.torvenix.pellanix.basecommons.bean;

/** Anti-addiction switches and texts for stand-alone games, kept in the user cache. */
public class AntiAddictionBean {
    /**
     * The four switches are strings rather than booleans or ints, so any check on them must handle
     * null as well as whatever text the source supplies.
     */
    public String downloadLocationSwitch;
    public String modStartSwitch;
    public String gameDownloadSwitch;
    public String countdownSwitch;
    /**
     * As a plain int, countdown stays 0 when the source leaves it out, which looks the same as an
     * explicit zero.
     */
    public int countdown;
    public int taskState;
    public int bmdCount;
    public String content;
    /**
     * The two status ints also default to 0; no range or meaning is checked here, so any int is
     * stored as given.
     */
    public int commonRealNameStatus;
    public int commonAdultStatus;

    public String getDownloadLocationSwitch() {
        return downloadLocationSwitch;
    }

    public void setDownloadLocationSwitch(String downloadLocationSwitch) {
        this.downloadLocationSwitch = downloadLocationSwitch;
    }

    public String getModStartSwitch() {
        return modStartSwitch;
    }

    public void setModStartSwitch(String modStartSwitch) {
        this.modStartSwitch = modStartSwitch;
    }

    public String getGameDownloadSwitch() {
        return gameDownloadSwitch;
    }

    public void setGameDownloadSwitch(String gameDownloadSwitch) {
        this.gameDownloadSwitch = gameDownloadSwitch;
    }

    public String getCountdownSwitch() {
        return countdownSwitch;
    }

    public void setCountdownSwitch(String countdownSwitch) {
        this.countdownSwitch = countdownSwitch;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public int getBmdCount() {
        return bmdCount;
    }

    public void setBmdCount(int bmdCount) {
        this.bmdCount = bmdCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommonRealNameStatus() {
        return commonRealNameStatus;
    }

    public void setCommonRealNameStatus(int commonRealNameStatus) {
        this.commonRealNameStatus = commonRealNameStatus;
    }

    public int getCommonAdultStatus() {
        return commonAdultStatus;
    }

    public void setCommonAdultStatus(int commonAdultStatus) {
        this.commonAdultStatus = commonAdultStatus;
    }
}
