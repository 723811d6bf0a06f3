/*
 * Holds a bought gift bag together with its game's AppInfoEntity. All fields are public and have
 * plain accessors.
 */
package com.torvenix.pellanix.appcenter.data.bean;

/** A gift bag bought in the zero-yuan zone, with its game. */
public class DalviVelGiftBagEntity {
    public com.torvenix.pellanix.basecommons.bean.AppInfoEntity appInfo;
    public String name;
    /**
     * The cdk is stored and returned unchanged; no format is checked.
     */
    public String cdk;
    public String introduction;
    public String remark;
    /**
     * The end of validity is kept as display text; it is not parsed into a date.
     */
    public String validEndTimeStr;

    public com.torvenix.pellanix.basecommons.bean.AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(com.torvenix.pellanix.basecommons.bean.AppInfoEntity appInfo) {
        this.appInfo = appInfo;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValidEndTimeStr() {
        return validEndTimeStr;
    }

    public void setValidEndTimeStr(String validEndTimeStr) {
        this.validEndTimeStr = validEndTimeStr;
    }
}
