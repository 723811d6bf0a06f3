package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The hint of the reward (tip) box of a shared game. */
public class ARewardBean {
    public String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
