/*
 * Holds a text, an averageScore kept as a string and an AppInfoEntity. Each is public, with a
 * getter and setter that pass the value through unchanged.
 */
package com.torvenix.pellanix.bean;

public class RecommendPopBean {
    public String text;
    public String averageScore;
    public com.torvenix.pellanix.basecommons.bean.AppInfoEntity appInfo;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public com.torvenix.pellanix.basecommons.bean.AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(com.torvenix.pellanix.basecommons.bean.AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }
}
