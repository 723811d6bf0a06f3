/*
 * Holds one game linked to a task, together with the user's status and recharged amount for that
 * game. appId is a long while the amount is an int. taskStatus is an int code whose meanings are
 * not defined in this class.
 */
package com.torvenix.pellanix.appcenter.data.bean.task;

import java.util.List;

/** A game of a time-limited task and the user's progress on it (amounts in cents). */
public class TaskRefAppListInfo {
    public long appId;
    public String appName;
    public String icon;
    /**
     * Starts null, and both the getter and the setter pass the list by reference.
     */
    public List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> appCornerMarks;
    /**
     * Plain int code with no constants or checks here; it is 0 until set.
     */
    public int taskStatus;
    /**
     * An int, so any total above Integer.MAX_VALUE cannot be held.
     */
    public int userRechargeAmount;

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

    public List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getUserRechargeAmount() {
        return userRechargeAmount;
    }

    public void setUserRechargeAmount(int userRechargeAmount) {
        this.userRechargeAmount = userRechargeAmount;
    }
}
