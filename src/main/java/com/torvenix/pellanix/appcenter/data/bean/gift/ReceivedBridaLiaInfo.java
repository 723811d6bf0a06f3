package com.torvenix.pellanix.appcenter.data.bean.gift;

import java.util.List;

/** One page of the gift bags the user has claimed, grouped by game, and the total count. */
public class ReceivedBridaLiaInfo {
    public int total;
    public List<CollectionRecordsInfo> appInfoCdkList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CollectionRecordsInfo> getAppInfoCdkList() {
        return appInfoCdkList;
    }

    public void setAppInfoCdkList(List<CollectionRecordsInfo> appInfoCdkList) {
        this.appInfoCdkList = appInfoCdkList;
    }
}
