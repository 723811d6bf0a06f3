package com.torvenix.pellanix.appcenter.data.bean.home;

/** Today's sign-in: pointAmount above 0 means signed in already. */
public class UserSignInfo {
    public int pointAmount;

    public int getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(int pointAmount) {
        this.pointAmount = pointAmount;
    }
}
