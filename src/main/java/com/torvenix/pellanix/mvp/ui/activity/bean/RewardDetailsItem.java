package com.torvenix.pellanix.mvp.ui.activity.bean;

/** One reward of a rebate: its amount and text, and the reward the user chose. */
public class RewardDetailsItem {
    public String amountStr;
    public String rewardText;
    public String userChooseRewardText;

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getUserChooseRewardText() {
        return userChooseRewardText;
    }

    public void setUserChooseRewardText(String userChooseRewardText) {
        this.userChooseRewardText = userChooseRewardText;
    }
}
