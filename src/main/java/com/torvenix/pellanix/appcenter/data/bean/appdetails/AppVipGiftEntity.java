/*
 * Holds a game's VIP gift data as public fields with accessors: a received flag, the user's level,
 * the user's exclusive game accounts and the bag list.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import java.util.List;

/** A game's VIP gift bags, whether the user took them, the user's VIP level and game accounts. */
public class AppVipGiftEntity {
    /**
     * An int flag whose values are not checked here.
     */
    public int receive;
    public int userVipLevel;
    /**
     * Both lists may be null and are returned without copying.
     */
    public List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> appExclusiveChildUsers;
    public List<com.torvenix.pellanix.basecommons.bean.GiftBagEntity> vipGiftBagVoList;

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<com.torvenix.pellanix.basecommons.bean.GiftBagEntity> getVipGiftBagVoList() {
        return vipGiftBagVoList;
    }

    public void setVipGiftBagVoList(List<com.torvenix.pellanix.basecommons.bean.GiftBagEntity> vipGiftBagVoList) {
        this.vipGiftBagVoList = vipGiftBagVoList;
    }
}
