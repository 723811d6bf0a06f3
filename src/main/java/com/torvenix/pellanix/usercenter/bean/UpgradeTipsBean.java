package com.torvenix.pellanix.usercenter.bean;

/** The VIP level the user has just reached. */
public class UpgradeTipsBean {
    public Integer vipLevel;

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }
}
