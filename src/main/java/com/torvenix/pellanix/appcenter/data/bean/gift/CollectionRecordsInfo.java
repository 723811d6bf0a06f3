package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import java.util.List;

/** A game with the gift bags the user has claimed for it; isShowExpand keeps the row opened or closed. */
public class CollectionRecordsInfo {
    public AppEntity appInfo;
    public List<UserGiftBagInfo> userGiftBags;
    private boolean isShowExpand;

    public AppEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppEntity appInfo) {
        this.appInfo = appInfo;
    }

    public List<UserGiftBagInfo> getUserGiftBags() {
        return userGiftBags;
    }

    public void setUserGiftBags(List<UserGiftBagInfo> userGiftBags) {
        this.userGiftBags = userGiftBags;
    }

    public boolean isShowExpand() {
        return isShowExpand;
    }

    public void setShowExpand(boolean isShowExpand) {
        this.isShowExpand = isShowExpand;
    }
}
