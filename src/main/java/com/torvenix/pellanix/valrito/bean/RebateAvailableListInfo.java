package com.torvenix.pellanix.valrito.bean;

import java.util.List;

/** The games with rebate activities the user can apply for, how many were ignored and how many to remind of. */
public class RebateAvailableListInfo {
    public List<ApplicableActivitiesBean> apps;
    public int ignoreActivityNum;
    public int remindTotal;

    public List<ApplicableActivitiesBean> getApps() {
        return apps;
    }

    public int getIgnoreActivityNum() {
        return ignoreActivityNum;
    }

    public int getRemindTotal() {
        return remindTotal;
    }
}
