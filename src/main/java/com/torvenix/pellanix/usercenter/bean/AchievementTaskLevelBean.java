/*
 * Plain data for one recharge task level, with public fields and accessors that reach the same
 * values.
 */
package com.torvenix.pellanix.usercenter.bean;

/** An accumulated-recharge task of the VIP centre: the achievement it gives, its level and whether it can be claimed. */
public class AchievementTaskLevelBean {
    public int taskId;
    public String taskName;
    public int achievement;
    public int level;
    /**
     * When never set, taskStatus and level both stay 0, so a zero does not prove that the source
     * sent one.
     */
    public int taskStatus;
    /**
     * introduction has a getter but no setter, so it can be written only through the public field.
     */
    public String introduction;

    public String getIntroduction() {
        return introduction;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
