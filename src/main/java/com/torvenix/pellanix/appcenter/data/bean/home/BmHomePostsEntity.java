/*
 * Holds one post with getters only, filled by direct assignment to its public fields. It
 * implements Serializable, and every field is an int or a String, so it serializes on its own.
 */
package com.torvenix.pellanix.appcenter.data.bean.home;

import java.io.Serializable;

/** A player's post about a game, as an amway-wall entry carries it. */
public class BmHomePostsEntity implements Serializable {
    public int appId;
    public String appName;
    public String title;
    public String firstImgUrl;
    public String avatar;
    public String nickName;
    /**
     * createTimeStr is a String and is returned as given, with no date parsing here.
     */
    public String createTimeStr;
    public String jumpUrl;

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
