/*
 * Plain holder for one reward record, with public fields and matching getters and setters, all
 * null until set. Amount and rewardDateStr stay as text, so any sum or date ordering needs parsing
 * first.
 */
package com.torvenix.pellanix.download.bean;

/** One reward (tip) a user gave for a shared game. */
public class ShareRewardBean {
    public String nickname;
    public String headUrl;
    public String comment;
    /**
     * Compared as text, "10" sorts before "9".
     */
    public String amount;
    public String rewardDateStr;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRewardDateStr() {
        return rewardDateStr;
    }

    public void setRewardDateStr(String rewardDateStr) {
        this.rewardDateStr = rewardDateStr;
    }
}
