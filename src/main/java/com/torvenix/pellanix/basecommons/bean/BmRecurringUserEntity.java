/*
 * Holds a title, a day count and a list of RewardEntity items. The list starts null, and getReward
 * returns the stored list itself, so edits through it change this object.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** The welcome-back offer for a returning user. */
public class BmRecurringUserEntity {
    public String title;
    public int days;
    public List<RewardEntity> reward;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<RewardEntity> getReward() {
        return reward;
    }

    public void setReward(List<RewardEntity> reward) {
        this.reward = reward;
    }
}
