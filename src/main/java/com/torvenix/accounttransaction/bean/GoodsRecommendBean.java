package com.torvenix.accounttransaction.bean;

/** The recommend state of a goods: its text, how many recommended it and whether the user did. */
public class GoodsRecommendBean {
    private String recommendDesc;
    private int recommendCount;
    private int recommendStatus;

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }
}
