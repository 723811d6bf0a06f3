/*
 * Plain data for one monthly achievement task: how far it has got, the recharge figures, what can
 * be claimed, the multiplier state and where its link leads. All fields are public and paired with
 * accessors that act on the same values. Nothing here keeps related fields in step.
 */
package com.torvenix.pellanix.usercenter.bean;

/** A monthly achievement task: progress, claimable reward, multiplier periods and state (0 done, 1 going on, 2 to claim). */
public class MonthlyAchievementEntity {
    public int taskId;
    public String code;
    public String name;
    public String unit;
    /**
     * completeTimes and taskTimes are separate ints. Nothing stops completeTimes from passing
     * taskTimes or going negative, so a progress figure such as 3 of 5 is only as right as the
     * values set.
     */
    public int completeTimes;
    public int taskTimes;
    public String taskStr;
    public String introduction;
    /**
     * Left unset, taskStatus stays 0, which by the class comment counts as done.
     */
    public int taskStatus;
    /**
     * Both recharge amounts are longs with no unit fixed here, and they are stored as given.
     */
    public long rechargeAmount;
    public long rechargeAmountTotal;
    public int doubleState;
    /**
     * totalRecoverable and totalRecoverableStr hold the claimable amount twice, as an int and as
     * text. Setting one does not update the other.
     */
    public int totalRecoverable;
    public String totalRecoverableStr;
    public String multipleStr;
    /**
     * multipleState, currentInMultiplePeriods and doubleState are raw ints with no named values
     * here, and each defaults to 0.
     */
    public int multipleState;
    public int currentInMultiplePeriods;
    public String multipleRateStr;
    /**
     * actualDrawAchievement is a double, while the achievement fields of the other beans here are
     * ints or longs, so fractional values survive only in this field.
     */
    public double actualDrawAchievement;
    public String jumpUrl;
    /**
     * jumpColumnName travels alongside jumpUrl, and neither is checked for being empty.
     */
    public String jumpColumnName;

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

    public int getCompleteTimes() {
        return completeTimes;
    }

    public void setCompleteTimes(int completeTimes) {
        this.completeTimes = completeTimes;
    }

    public int getTaskTimes() {
        return taskTimes;
    }

    public void setTaskTimes(int taskTimes) {
        this.taskTimes = taskTimes;
    }

    public String getTaskStr() {
        return taskStr;
    }

    public void setTaskStr(String taskStr) {
        this.taskStr = taskStr;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(long rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public long getRechargeAmountTotal() {
        return rechargeAmountTotal;
    }

    public void setRechargeAmountTotal(long rechargeAmountTotal) {
        this.rechargeAmountTotal = rechargeAmountTotal;
    }

    public int getDoubleState() {
        return doubleState;
    }

    public void setDoubleState(int doubleState) {
        this.doubleState = doubleState;
    }

    public int getTotalRecoverable() {
        return totalRecoverable;
    }

    public void setTotalRecoverable(int totalRecoverable) {
        this.totalRecoverable = totalRecoverable;
    }

    public String getTotalRecoverableStr() {
        return totalRecoverableStr;
    }

    public void setTotalRecoverableStr(String totalRecoverableStr) {
        this.totalRecoverableStr = totalRecoverableStr;
    }

    public String getMultipleStr() {
        return multipleStr;
    }

    public void setMultipleStr(String multipleStr) {
        this.multipleStr = multipleStr;
    }

    public int getMultipleState() {
        return multipleState;
    }

    public void setMultipleState(int multipleState) {
        this.multipleState = multipleState;
    }

    public int getCurrentInMultiplePeriods() {
        return currentInMultiplePeriods;
    }

    public void setCurrentInMultiplePeriods(int currentInMultiplePeriods) {
        this.currentInMultiplePeriods = currentInMultiplePeriods;
    }

    public String getMultipleRateStr() {
        return multipleRateStr;
    }

    public void setMultipleRateStr(String multipleRateStr) {
        this.multipleRateStr = multipleRateStr;
    }

    public double getActualDrawAchievement() {
        return actualDrawAchievement;
    }

    public void setActualDrawAchievement(double actualDrawAchievement) {
        this.actualDrawAchievement = actualDrawAchievement;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpColumnName() {
        return jumpColumnName;
    }

    public void setJumpColumnName(String jumpColumnName) {
        this.jumpColumnName = jumpColumnName;
    }
}
