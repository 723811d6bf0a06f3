package com.torvenix.pellanix.appcenter.data.bean.gift;

import java.util.List;

/** One page of the gift bags the user can claim, grouped by game, and the total count. */
public class AvailableGiftBagEntity {
    public int total;
    public List<AppGiftBagEntity> appInfoAvailableGiftList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AppGiftBagEntity> getAppInfoAvailableGiftList() {
        return appInfoAvailableGiftList;
    }

    public void setAppInfoAvailableGiftList(List<AppGiftBagEntity> appInfoAvailableGiftList) {
        this.appInfoAvailableGiftList = appInfoAvailableGiftList;
    }
}
