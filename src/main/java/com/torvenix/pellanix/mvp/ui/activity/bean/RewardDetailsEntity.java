/*
 * A plain holder grouping RewardDetailsItem entries under the completeDate string; the accessors
 * read and write the public fields directly, and rewardList stays null until set.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean;

import java.util.List;

/** The rebate rewards granted on one day (completeDate). */
public class RewardDetailsEntity {
    public String completeDate;
    public List<RewardDetailsItem> rewardList;

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public List<RewardDetailsItem> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardDetailsItem> rewardList) {
        this.rewardList = rewardList;
    }
}
