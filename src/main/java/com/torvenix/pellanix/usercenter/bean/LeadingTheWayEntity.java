/*
 * Groups what the achievement centre page needs in one object: two task lists, the VIP level, a
 * month label and the multiplier start and end. Fields are public and have accessors over the same
 * values.
 */
package com.torvenix.pellanix.usercenter.bean;

import java.util.List;

/** The achievement centre's task lists for the month and the accumulated ones, the user's VIP level and the multiplier period. */
public class LeadingTheWayEntity {
    public int vipLevel;
    public String monthStr;
    /**
     * The multiplier start and end are Strings, so this class neither parses them nor checks that
     * the start comes before the end.
     */
    public String multipleStartTime;
    public String multipleEndTime;
    /**
     * The getters return the stored lists themselves, and the setters keep the given reference.
     * Either list is null until set, so callers must handle null as well as empty.
     */
    public List<MonthlyAchievementEntity> monthlyAchievement;
    public List<AccumulatedAchievementEntity> accumulatedAchievement;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getMultipleStartTime() {
        return multipleStartTime;
    }

    public void setMultipleStartTime(String multipleStartTime) {
        this.multipleStartTime = multipleStartTime;
    }

    public String getMultipleEndTime() {
        return multipleEndTime;
    }

    public void setMultipleEndTime(String multipleEndTime) {
        this.multipleEndTime = multipleEndTime;
    }

    public List<MonthlyAchievementEntity> getMonthlyAchievement() {
        return monthlyAchievement;
    }

    public void setMonthlyAchievement(List<MonthlyAchievementEntity> monthlyAchievement) {
        this.monthlyAchievement = monthlyAchievement;
    }

    public List<AccumulatedAchievementEntity> getAccumulatedAchievement() {
        return accumulatedAchievement;
    }

    public void setAccumulatedAchievement(List<AccumulatedAchievementEntity> accumulatedAchievement) {
        this.accumulatedAchievement = accumulatedAchievement;
    }
}
