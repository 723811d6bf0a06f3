package com.torvenix.pellanix.appcenter.data.bean.home;

import java.util.List;

/** The endless advert list of the boutique home page. */
public class AdvListEntity {
    public List<BmHomeAppInfoEntity> advList;

    public List<BmHomeAppInfoEntity> getAdvList() {
        return advList;
    }

    public void setAdvList(List<BmHomeAppInfoEntity> advList) {
        this.advList = advList;
    }
}
