package com.torvenix.pellanix.forum.mvp.view;

import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;

/** A screen told about the signed-in user's permissions. */
public interface UserPermissionView {
    void showMsgInfo(String msg);

    void showUserPermission(UserPermissionInfo info);
}
