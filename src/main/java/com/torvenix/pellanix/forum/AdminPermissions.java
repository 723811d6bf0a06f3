package com.torvenix.pellanix.forum;

/**
 * The signed-in user's forum permissions (reset on every sign-in) and the bundle keys that carry an
 * account to the set-account-password page.
 */
public final class AdminPermissions {
    public static final String usernameKey = "username";
    public static final String passwordKey = "password";

    public static boolean hasReadPermission;
    public static boolean hasPostPermission;
    public static boolean hasReplyPermission;
    public static boolean hasManagePermission;
    /** The mine page's platform-coin red point was cleared (by opening the coins). */
    public static boolean bmbRedPointCleared;
    /** The forum roles of the signed-in user: super admin, admin, moderator (auditor). */
    public static boolean isSuperAdmin;
    public static boolean isAdmin;
    public static boolean isAuditor;
    /** Moderator rights on comments: set or unset a god reply, delete. */
    public static boolean canSetGodReply;
    public static boolean canDelete;

    private AdminPermissions() {
    }
}
