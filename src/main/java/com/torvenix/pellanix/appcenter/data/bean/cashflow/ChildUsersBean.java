/*
 * Holds one account as an id, a name and a boolean flag, and is Serializable so it can go where
 * Serializable is required. The flag has two readers, isFlag and getFlag, and both return the same
 * field.
 */
package com.torvenix.pellanix.appcenter.data.bean.cashflow;

import java.io.Serializable;

/** A game account (child user) of the user; flag marks the chosen one. */
public class ChildUsersBean implements Serializable {
    public int childUserId;
    public String childUserName;
    public boolean flag;

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
