/*
 * Holds the sign-in task state with plain getters and setters, and dateNodeList carries one
 * DateNodeListInfo per calendar day. doubleState is only stored here. A day shows a multiplied
 * point only after setSpringSkinOpen is called on it with the activity on and doubleState 1;
 * otherwise each day shows its raw point.
 */
package com.torvenix.pellanix.valrito.bean;

import java.util.List;

/** The daily sign-in task: its id, state (1 signed today), streak, the calendar and the video bonus. */
public class TaskSignInfo {
    public int taskId;
    public int taskStatus;
    /**
     * A plain count, and nothing here checks it against the length of dateNodeList.
     */
    public int continueSignDay;
    public int doubleState;
    public List<DateNodeListInfo> dateNodeList;
    public TaskRefIncentiveVideo taskRefIncentiveVideo;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getContinueSignDay() {
        return continueSignDay;
    }

    public void setContinueSignDay(int continueSignDay) {
        this.continueSignDay = continueSignDay;
    }

    public int getDoubleState() {
        return doubleState;
    }

    public void setDoubleState(int doubleState) {
        this.doubleState = doubleState;
    }

    public List<DateNodeListInfo> getDateNodeList() {
        return dateNodeList;
    }

    public void setDateNodeList(List<DateNodeListInfo> dateNodeList) {
        this.dateNodeList = dateNodeList;
    }

    public TaskRefIncentiveVideo getTaskRefIncentiveVideo() {
        return taskRefIncentiveVideo;
    }

    public void setTaskRefIncentiveVideo(TaskRefIncentiveVideo taskRefIncentiveVideo) {
        this.taskRefIncentiveVideo = taskRefIncentiveVideo;
    }
}
