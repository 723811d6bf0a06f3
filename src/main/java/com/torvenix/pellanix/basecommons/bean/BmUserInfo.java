/*
 * Bundles a BmUserToken with a BmNewUserInfo profile; both start null and are set separately.
 * Unlike BmNewUserInfo, this wrapper does not implement Serializable.
 */
package com.torvenix.pellanix.basecommons.bean;

import com.pellanix.greendaolib.bean.BmUserToken;

/** The answer of a sign-in: the token and the user's profile. */
public class BmUserInfo {
    public BmUserToken userToken;
    public BmNewUserInfo userDetail;

    public BmUserToken getUserToken() {
        return userToken;
    }

    public void setUserToken(BmUserToken userToken) {
        this.userToken = userToken;
    }

    public BmNewUserInfo getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(BmNewUserInfo userDetail) {
        this.userDetail = userDetail;
    }
}
