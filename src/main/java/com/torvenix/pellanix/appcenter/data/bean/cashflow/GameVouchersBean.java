package com.torvenix.pellanix.appcenter.data.bean.cashflow;

import java.util.List;

/** A game's exclusive vouchers and the user's game accounts (child users) they can go to. */
public class GameVouchersBean {
    public List<AppExclusivesBean> appExclusives;
    public List<ChildUsersBean> appExclusiveChildUsers;

    public List<AppExclusivesBean> getAppExclusives() {
        return appExclusives;
    }

    public void setAppExclusives(List<AppExclusivesBean> appExclusives) {
        this.appExclusives = appExclusives;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }
}
