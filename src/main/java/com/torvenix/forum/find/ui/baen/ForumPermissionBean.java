package com.torvenix.forum.find.ui.baen;

/** The answer of the forum's permission string (bbs/get_qx_str); no caller reads it. */
public class ForumPermissionBean {
}
