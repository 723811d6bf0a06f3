/*
 * Describes one bean-centre task as public fields with plain getters and setters. It is the base
 * of TaskDailyListInfo, so a field added here also appears in daily and accumulated tasks. The
 * counters (times, completeTimes, unclaimedTimes) and the codes (taskStatus, doubleState) are
 * separate ints, and nothing here derives one from another or keeps them consistent. The reward
 * sits in a TaskRewardInfo and the video bonus in a TaskRefIncentiveVideo, and either stays null
 * when absent.
 */
package com.torvenix.pellanix.valrito.bean;

import com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo;

/** A newcomer task of the bean centre: progress, unclaimed rewards, state and reward. */
public class TaskNewUserListInfo {
    public int taskId;
    public String code;
    public String name;
    public String newIcon;
    public String description;
    /**
     * Stored as given text, and nothing here checks that it is a valid address.
     */
    public String jumpUrl;
    public int times;
    public int completeTimes;
    public int unclaimedTimes;
    public int taskStatus;
    /**
     * DateNodeListInfo.setSpringSkinOpen treats a doubleState of 1 as doubling, but this class
     * only stores the value and reads nothing from it.
     */
    public int doubleState;
    public TaskRewardInfo taskReward;
    public TaskRefIncentiveVideo taskRefIncentiveVideo;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getCompleteTimes() {
        return completeTimes;
    }

    public void setCompleteTimes(int completeTimes) {
        this.completeTimes = completeTimes;
    }

    public int getUnclaimedTimes() {
        return unclaimedTimes;
    }

    public void setUnclaimedTimes(int unclaimedTimes) {
        this.unclaimedTimes = unclaimedTimes;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getDoubleState() {
        return doubleState;
    }

    public void setDoubleState(int doubleState) {
        this.doubleState = doubleState;
    }

    public TaskRewardInfo getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(TaskRewardInfo taskReward) {
        this.taskReward = taskReward;
    }

    public TaskRefIncentiveVideo getTaskRefIncentiveVideo() {
        return taskRefIncentiveVideo;
    }

    public void setTaskRefIncentiveVideo(TaskRefIncentiveVideo taskRefIncentiveVideo) {
        this.taskRefIncentiveVideo = taskRefIncentiveVideo;
    }
}
