/*
 * Holds the welfare's state code, two image addresses, a jump URL and two timestamps, with no
 * computed members.
 */
package com.torvenix.pellanix.basecommons.bean;

/** The newcomer's time-limited welfare: state 0 not taken, 1 to take, 2 taken. */
public class BmNewbieExpireWelfare {
    public int state;
    public String coverImg;
    public String floatImg;
    public String jumpUrl;
    /**
     * Subtracting currentTimestamp from expireTimestamp gives the time left in their shared unit,
     * e.g. 1,060,000 − 1,000,000 = 60,000; the class does no such check, so a result of 0 or below
     * must be handled by callers.
     */
    public long expireTimestamp;
    public long currentTimestamp;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getFloatImg() {
        return floatImg;
    }

    public void setFloatImg(String floatImg) {
        this.floatImg = floatImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void setExpireTimestamp(long expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    public long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
    }
}
