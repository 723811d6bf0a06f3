/*
 * Holds one game's gift data as three separate references: the red-dot state, the account list and
 * the gift-row list. Each has a plain getter and setter that store or return the reference
 * unchanged, and nothing ties the lists together or checks them.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import java.util.List;

/** A game's gift bags, the user's game accounts for it and the red-dot state. */
public class GameGiftEntity {
    public GiftBagRedDotEntity giftBagRedDot;
    /**
     * Uses the cashflow ChildUsersBean element type, the same one GiftDetailsEntity uses for its
     * account list, so a list from one can go to the other's setter as it is.
     */
    public List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> appExclusiveChildUsers;
    public List<GiftBagVoListEntity> giftBagVoList;

    public GiftBagRedDotEntity getGiftBagRedDot() {
        return giftBagRedDot;
    }

    public void setGiftBagRedDot(GiftBagRedDotEntity giftBagRedDot) {
        this.giftBagRedDot = giftBagRedDot;
    }

    public List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<GiftBagVoListEntity> getGiftBagVoList() {
        return giftBagVoList;
    }

    public void setGiftBagVoList(List<GiftBagVoListEntity> giftBagVoList) {
        this.giftBagVoList = giftBagVoList;
    }
}
