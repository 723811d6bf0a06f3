/*
 * Holds one time-limited task as returned data: descriptive strings, start and end times kept as
 * text, a required recharge amount, a reward object and the list of games the task covers. The
 * class only stores these values. It does not compare times, check the amount or compute progress;
 * the per-game entries in taskRefAppList carry their own status and amount.
 */
package com.torvenix.pellanix.appcenter.data.bean.task;

import java.util.List;

/** A time-limited task: its games, the recharge it asks and its reward. */
public class LimitTaskInfo {
    public String name;
    public String description;
    public String classification;
    /**
     * Both times are stored as raw strings with no format enforced, so comparing or showing them
     * needs parsing elsewhere.
     */
    public String startTime;
    public String endTime;
    /**
     * An int, so it holds whole units only and is 0 until set.
     */
    public int rechargeAmount;
    public com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo taskReward;
    /**
     * Starts null, and the getter returns this list itself rather than a copy.
     */
    public List<TaskRefAppListInfo> taskRefAppList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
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

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo taskReward) {
        this.taskReward = taskReward;
    }

    public List<TaskRefAppListInfo> getTaskRefAppList() {
        return taskRefAppList;
    }

    public void setTaskRefAppList(List<TaskRefAppListInfo> taskRefAppList) {
        this.taskRefAppList = taskRefAppList;
    }
}
