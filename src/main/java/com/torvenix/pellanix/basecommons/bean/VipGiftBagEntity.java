/*
 * Describes one VIP gift bag as public fields with getters and setters, Serializable so the whole
 * bag can go through Java serialization. Its numbers, such as the condition, the status flags, the
 * VIP levels, the type and the remaining count, are plain ints that read 0 when absent, while cdk,
 * the price and the end time come as strings used as given.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class VipGiftBagEntity implements Serializable {
    public int id;
    public String name;
    /**
     * Null until set; nothing in this class fills it in.
     */
    public String cdk;
    public int condition;
    public String introduction;
    public String priceStr;
    public String text;
    public int receiveStatus;
    /**
     * restrictionVipLevel and userVipLevel sit side by side, so a caller can compare them itself;
     * this class does no comparison.
     */
    public int restrictionVipLevel;
    public int status;
    public int userVipLevel;
    public int type;
    /**
     * An int with no lower bound enforced here, so a value of 0 or below is passed on unchanged.
     */
    public int remainNum;
    /**
     * A String, so any date comparison must parse it first.
     */
    public String validEndTimeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getRestrictionVipLevel() {
        return restrictionVipLevel;
    }

    public void setRestrictionVipLevel(int restrictionVipLevel) {
        this.restrictionVipLevel = restrictionVipLevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public String getValidEndTimeStr() {
        return validEndTimeStr;
    }

    public void setValidEndTimeStr(String validEndTimeStr) {
        this.validEndTimeStr = validEndTimeStr;
    }
}
