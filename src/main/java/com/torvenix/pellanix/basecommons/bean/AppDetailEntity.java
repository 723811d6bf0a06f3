/*
 * Holds the descriptive texts and requirement flags of one game, plus two nested objects, as a
 * Serializable bean with public fields. Most fields have a getter and a setter, but content,
 * abnormalWelfareTitle, abnormalWelfare and vipPriceIntroduction are reached only through the
 * public fields.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppDetailEntity implements Serializable {
    /**
     * introduction, features and recommend are free text stored exactly as given; each is null
     * when the source leaves it out.
     */
    public String introduction;
    public String features;
    /** Network, language, version, author and update time, as HTML lines. */
    public String content;
    public String recommend;
    /** The game's VIP welfare (超变福利): its title, its text and the VIP price table (rows by "<br/>"). */
    public String abnormalWelfareTitle;
    public String abnormalWelfare;
    public String vipPriceIntroduction;
    /**
     * The four int flags default to 0 when absent; the bean neither limits them to 0 or 1 nor
     * interprets them.
     */
    public int frameworkSign;
    public int needGoogleFramework;
    public int needNetwork;
    public int needRoleId;
    /**
     * toolAppCircle and discountAndAmountInfo have the same types as the like-named fields of
     * AppInfoEntity, but the two copies are separate fields, so they can hold different data and a
     * caller has to pick one.
     */
    public ToolAppCircleEntity toolAppCircle;
    public DiscountAndAmountInfo discountAndAmountInfo;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getFrameworkSign() {
        return frameworkSign;
    }

    public void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    public int getNeedGoogleFramework() {
        return needGoogleFramework;
    }

    public void setNeedGoogleFramework(int needGoogleFramework) {
        this.needGoogleFramework = needGoogleFramework;
    }

    public int getNeedNetwork() {
        return needNetwork;
    }

    public void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork;
    }

    public int getNeedRoleId() {
        return needRoleId;
    }

    public void setNeedRoleId(int needRoleId) {
        this.needRoleId = needRoleId;
    }

    public ToolAppCircleEntity getToolAppCircle() {
        return toolAppCircle;
    }

    public void setToolAppCircle(ToolAppCircleEntity toolAppCircle) {
        this.toolAppCircle = toolAppCircle;
    }

    public DiscountAndAmountInfo getDiscountAndAmountInfo() {
        return discountAndAmountInfo;
    }

    public void setDiscountAndAmountInfo(DiscountAndAmountInfo discountAndAmountInfo) {
        this.discountAndAmountInfo = discountAndAmountInfo;
    }
}
