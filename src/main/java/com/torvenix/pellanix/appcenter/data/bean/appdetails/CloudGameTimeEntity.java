/*
 * Holds cloud play time in public fields with accessors; the values are stored and returned
 * unchanged, with no conversion or checks.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The user's cloud game time (seconds); experienceLimit 0 means no trial limit. */
public class CloudGameTimeEntity {
    public int experienceLimit;
    /**
     * Kept as long, so large second counts do not overflow.
     */
    public long remainTime;
    public long totalTime;

    public int getExperienceLimit() {
        return experienceLimit;
    }

    public void setExperienceLimit(int experienceLimit) {
        this.experienceLimit = experienceLimit;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
