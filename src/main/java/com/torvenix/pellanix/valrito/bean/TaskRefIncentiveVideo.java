/*
 * Holds the video bonus settings as three public fields with plain getters and setters: an int
 * flag, a double base number and a rule text. Nothing here computes a reward from them.
 */
package com.torvenix.pellanix.valrito.bean;

/** The extra reward for watching a video after a task (videoReward 1: offered). */
public class TaskRefIncentiveVideo {
    public int videoReward;
    /**
     * A double, so fractional values such as 1.5 are kept exactly as given.
     */
    public double ruleCardinalNumber;
    public String videoRewardRule;

    public int getVideoReward() {
        return videoReward;
    }

    public void setVideoReward(int videoReward) {
        this.videoReward = videoReward;
    }

    public double getRuleCardinalNumber() {
        return ruleCardinalNumber;
    }

    public void setRuleCardinalNumber(double ruleCardinalNumber) {
        this.ruleCardinalNumber = ruleCardinalNumber;
    }

    public String getVideoRewardRule() {
        return videoRewardRule;
    }

    public void setVideoRewardRule(String videoRewardRule) {
        this.videoRewardRule = videoRewardRule;
    }
}
