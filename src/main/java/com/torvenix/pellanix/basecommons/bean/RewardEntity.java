/*
 * Display data of one reward item: a name, an icon string, two int counts and a validity tip text,
 * with getter and setter pairs.
 */
package com.torvenix.pellanix.basecommons.bean;

/** One reward item (voucher, card, beans) of a welfare. */
public class RewardEntity {
    public String name;
    public String icon;
    public int num;
    /**
     * Separate from num; nothing here relates the two counts, and both read 0 when unset.
     */
    public int grantNum;
    public String validTips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGrantNum() {
        return grantNum;
    }

    public void setGrantNum(int grantNum) {
        this.grantNum = grantNum;
    }

    public String getValidTips() {
        return validTips;
    }

    public void setValidTips(String validTips) {
        this.validTips = validTips;
    }
}
