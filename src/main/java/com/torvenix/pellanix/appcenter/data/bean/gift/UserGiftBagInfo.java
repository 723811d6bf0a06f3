/*
 * Holds one claimed gift bag as public fields with direct accessors. It does not implement
 * Serializable, and all values stay null or false until set.
 */
package com.torvenix.pellanix.appcenter.data.bean.gift;

/** A gift bag the user has claimed: its code, validity and whether it was taken back (drawback). */
public class UserGiftBagInfo {
    public String giftBagName;
    public String introduction;
    public String cdk;
    /**
     * validEndTime is a String, so nothing here parses it or checks whether the bag has expired.
     */
    public String validEndTime;
    public String bagFormStr;
    public boolean drawback;

    public String getGiftBagName() {
        return giftBagName;
    }

    public void setGiftBagName(String giftBagName) {
        this.giftBagName = giftBagName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getBagFormStr() {
        return bagFormStr;
    }

    public void setBagFormStr(String bagFormStr) {
        this.bagFormStr = bagFormStr;
    }

    /**
     * drawback defaults to false, so a bag reads as not taken back until something sets it.
     */
    public boolean getDrawback() {
        return drawback;
    }

    public void setDrawback(boolean drawback) {
        this.drawback = drawback;
    }
}
