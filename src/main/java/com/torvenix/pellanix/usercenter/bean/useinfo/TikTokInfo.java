package com.torvenix.pellanix.usercenter.bean.useinfo;

/** Whether the user follows and has bound the official short-video account. */
public class TikTokInfo {
    public int followStatus;
    public int bindStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public int getBindStatus() {
        return bindStatus;
    }
}
