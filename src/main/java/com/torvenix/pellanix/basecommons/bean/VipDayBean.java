/*
 * Holds the promotion texts as six String fields, each with its own getter and setter and each
 * null until set.
 */
package com.torvenix.pellanix.basecommons.bean;

/** The texts of the VIP day promotion. */
public class VipDayBean {
    public String tagContent;
    /**
     * topPrefixContent and topSuffixContent are two separate values; nothing here joins them, so
     * the caller decides how the top line is put together.
     */
    public String topPrefixContent;
    public String topSuffixContent;
    public String bottomContent;
    /**
     * Like every field here, taken as sent; no money formatting happens in this class.
     */
    public String rechargeMoneyContent;
    public String upgradeVipContent;

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getTopPrefixContent() {
        return topPrefixContent;
    }

    public void setTopPrefixContent(String topPrefixContent) {
        this.topPrefixContent = topPrefixContent;
    }

    public String getTopSuffixContent() {
        return topSuffixContent;
    }

    public void setTopSuffixContent(String topSuffixContent) {
        this.topSuffixContent = topSuffixContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public String getRechargeMoneyContent() {
        return rechargeMoneyContent;
    }

    public void setRechargeMoneyContent(String rechargeMoneyContent) {
        this.rechargeMoneyContent = rechargeMoneyContent;
    }

    public String getUpgradeVipContent() {
        return upgradeVipContent;
    }

    public void setUpgradeVipContent(String upgradeVipContent) {
        this.upgradeVipContent = upgradeVipContent;
    }
}
