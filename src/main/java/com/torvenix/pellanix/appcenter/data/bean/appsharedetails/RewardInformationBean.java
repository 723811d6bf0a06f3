/*
 * Bundles three int figures, a text hint and two lists for one reward choice. The nested amount
 * class wraps one int per option, and the reward records use a bean from the download package.
 * Accessors store and return references unchanged, and nothing checks the ints against each other.
 */
package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

import java.util.List;

/** What the user can reward (tip) a shared game with: amounts, limit, the user's beans and past rewards. */
public class RewardInformationBean {
    /**
     * Plain int that reads as 0 when missing; the class itself compares none of the three int
     * figures with each other or with the amounts list.
     */
    public int userBmdAmount;
    public int maxAmount;
    public int rewardTimes;
    public String comment;
    public List<RewardAmountsBean> rewardAmounts;
    public List<com.torvenix.pellanix.download.bean.ShareRewardBean> rewardRecords;

    public int getUserBmdAmount() {
        return userBmdAmount;
    }

    public void setUserBmdAmount(int userBmdAmount) {
        this.userBmdAmount = userBmdAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getRewardTimes() {
        return rewardTimes;
    }

    public void setRewardTimes(int rewardTimes) {
        this.rewardTimes = rewardTimes;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<RewardAmountsBean> getRewardAmounts() {
        return rewardAmounts;
    }

    public void setRewardAmounts(List<RewardAmountsBean> rewardAmounts) {
        this.rewardAmounts = rewardAmounts;
    }

    public List<com.torvenix.pellanix.download.bean.ShareRewardBean> getRewardRecords() {
        return rewardRecords;
    }

    public void setRewardRecords(List<com.torvenix.pellanix.download.bean.ShareRewardBean> rewardRecords) {
        this.rewardRecords = rewardRecords;
    }

    /**
     * Static nested, so it is built without an outer instance, one object per amount: a list of
     * amounts 10, 50 and 100 becomes three objects.
     */
    public static class RewardAmountsBean {
        public int amount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
