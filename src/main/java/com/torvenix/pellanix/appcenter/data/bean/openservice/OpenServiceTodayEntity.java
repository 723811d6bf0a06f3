/*
 * Bundles two separate lists for the opening-server page: the dates and the games. Nothing here
 * links an entry in one list to an entry in the other. Both lists start null, and the getters hand
 * back the stored lists themselves.
 */
package com.torvenix.pellanix.appcenter.data.bean.openservice;

import java.util.List;

/** The opening-server page: its dates and the games opening servers. */
public class OpenServiceTodayEntity {
    public List<OpenServiceTimeEntity> openTimeVoList;
    public List<com.torvenix.pellanix.basecommons.bean.AppInfoEntity> openServiceVoList;

    public List<OpenServiceTimeEntity> getOpenTimeVoList() {
        return openTimeVoList;
    }

    public void setOpenTimeVoList(List<OpenServiceTimeEntity> openTimeVoList) {
        this.openTimeVoList = openTimeVoList;
    }

    public List<com.torvenix.pellanix.basecommons.bean.AppInfoEntity> getOpenServiceVoList() {
        return openServiceVoList;
    }

    public void setOpenServiceVoList(List<com.torvenix.pellanix.basecommons.bean.AppInfoEntity> openServiceVoList) {
        this.openServiceVoList = openServiceVoList;
    }
}
