/*
 * Carries one accumulated achievement task as plain data: its identity, the target and progress
 * texts, the reward, the state and a link. Every field is public and also has a getter and a
 * setter. Both routes read and write the same field, and nothing here checks or converts a value.
 */
package com.torvenix.pellanix.usercenter.bean;

/** An accumulated (long-term) achievement task: progress, reward and state (0 done, 1 going on, 2 to claim). */
public class AccumulatedAchievementEntity {
    public int taskId;
    public String code;
    public String name;
    public String unit;
    /**
     * jumpUrl and introduction are stored as given and never checked for being empty.
     */
    public String completeValue;
    public String condition;
    public String achieveAmountStr;
    public String differenceAmountStr;
    /**
     * achievement is an int, while achievementReward and the amount texts are Strings that are
     * kept as given and never parsed here.
     */
    public int achievement;
    public String achievementReward;
    public String achievementName;
    /**
     * An unset taskStatus stays at the int default 0, which by the class comment reads as done,
     * not as unknown.
     */
    public int taskStatus;
    /**
     * resetType is kept as a raw int with no range check, and its values are not named in this
     * class.
     */
    public int resetType;
    public String jumpUrl;
    public String introduction;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCompleteValue() {
        return completeValue;
    }

    public void setCompleteValue(String completeValue) {
        this.completeValue = completeValue;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getAchieveAmountStr() {
        return achieveAmountStr;
    }

    public void setAchieveAmountStr(String achieveAmountStr) {
        this.achieveAmountStr = achieveAmountStr;
    }

    public String getDifferenceAmountStr() {
        return differenceAmountStr;
    }

    public void setDifferenceAmountStr(String differenceAmountStr) {
        this.differenceAmountStr = differenceAmountStr;
    }

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public String getAchievementReward() {
        return achievementReward;
    }

    public void setAchievementReward(String achievementReward) {
        this.achievementReward = achievementReward;
    }

    public String getAchievementName() {
        return achievementName;
    }

    public void setAchievementName(String achievementName) {
        this.achievementName = achievementName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getResetType() {
        return resetType;
    }

    public void setResetType(int resetType) {
        this.resetType = resetType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
