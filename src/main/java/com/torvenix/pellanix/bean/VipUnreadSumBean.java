/*
 * Holds level, title, url, discountPlan and rebate alongside a list of AwardBean entries. Every
 * field is public, and the getters and setters pass values through unchanged. The int fields
 * default to 0, and the string and list fields stay null until set.
 */
package com.torvenix.pellanix.bean;

import java.util.List;

/** The VIP level-up notice with its awards. */
public class VipUnreadSumBean {
    public int level;
    public String title;
    public String url;
    public int discountPlan;
    public int rebate;
    public List<AwardBean> awardList;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDiscountPlan() {
        return discountPlan;
    }

    public void setDiscountPlan(int discountPlan) {
        this.discountPlan = discountPlan;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public List<AwardBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardBean> awardList) {
        this.awardList = awardList;
    }
}
