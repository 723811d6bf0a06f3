package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** Whether the user may light (highlight) comments: state 1 yes. */
public class LiangPingGroupEntity {
    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
