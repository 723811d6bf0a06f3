/*
 * Holds one account of the super-value list as private fields with accessors and no logic of its
 * own. SuperValueActivity lists these rows and keeps the tapped one. Once the buy goes ahead, it
 * passes this account's id, its appInfo app icon and names, totalRecharge, priceStr, and server
 * and role to the buy screen, with an empty string for each null text.
 */
package com.torvenix.accounttransaction.bean;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/** A super-value sub-account on sale (or bought): its id, its game, role and server, recharge total, price and times. */
public class SuperValueAccountBean {
    /**
     * Only read here, through getId; SuperValueActivity turns it into text for the buy screen.
     */
    private long id;
    private AppInfoEntity appInfo;
    /**
     * Joined with roleName by 、 into one line on the buy screen.
     */
    private String gameServiceInfo;
    private String roleName;
    /**
     * Boxed, like status, so it can stay null where a plain int would read as 0.
     */
    private Integer discountAfterFlag;
    private String totalRecharge;
    private String priceStr;
    private String shelvesTime;
    private String childCreateTime;
    private String createTime;
    private Integer status;

    public long getId() {
        return id;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public String getGameServiceInfo() {
        return gameServiceInfo;
    }

    public void setGameServiceInfo(String gameServiceInfo) {
        this.gameServiceInfo = gameServiceInfo;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getDiscountAfterFlag() {
        return discountAfterFlag;
    }

    public void setDiscountAfterFlag(Integer discountAfterFlag) {
        this.discountAfterFlag = discountAfterFlag;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getShelvesTime() {
        return shelvesTime;
    }

    public void setShelvesTime(String shelvesTime) {
        this.shelvesTime = shelvesTime;
    }

    public String getChildCreateTime() {
        return childCreateTime;
    }

    public void setChildCreateTime(String childCreateTime) {
        this.childCreateTime = childCreateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
