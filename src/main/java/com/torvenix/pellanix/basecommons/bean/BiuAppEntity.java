/*
 * Records one shared app with its owner, a numeric state, an identification string and points
 * gained, plus four ready-made display texts. The numeric fields and their text forms are set
 * separately, so nothing keeps state and stateStr, or gainPoints and gainPointsStr, in agreement.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A game shared by a user. */
public class BiuAppEntity implements Serializable {
    /**
     * appId is an int here, while other beans hold app ids as long or String; values above
     * 2147483647 do not fit.
     */
    public int appId;
    public long userId;
    public int state;
    public String identification;
    public int gainPoints;
    /** The texts the share list shows: the state, the points gained, the audit reason, the share date. */
    public String stateStr;
    public String gainPointsStr;
    public String auditReason;
    public String shareDateStr;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getGainPoints() {
        return gainPoints;
    }

    public void setGainPoints(int gainPoints) {
        this.gainPoints = gainPoints;
    }

    /**
     * The four text fields have getters but no setters; they can still be written through their
     * public fields.
     */
    public String getStateStr() {
        return stateStr;
    }

    public String getGainPointsStr() {
        return gainPointsStr;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getShareDateStr() {
        return shareDateStr;
    }
}
