/*
 * Holds a comment author as public fields with direct accessors. It implements Serializable, so
 * serializing it also writes every RankInfo in titles, and each RankInfo must be serializable for
 * that to work.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;
import java.util.List;

/** The author of a comment or reply: name, avatar, VIP level and titles (ranks). */
public class UserInfo implements Serializable {
    public String userName;
    public String headUrl;
    public int vipLevel;
    /**
     * titles is returned and replaced by reference, not copied, and is null rather than empty
     * until set.
     */
    public List<com.torvenix.pellanix.basecommons.bean.RankInfo> titles;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public List<com.torvenix.pellanix.basecommons.bean.RankInfo> getTitles() {
        return titles;
    }

    public void setTitles(List<com.torvenix.pellanix.basecommons.bean.RankInfo> titles) {
        this.titles = titles;
    }
}
