package com.torvenix.pellanix.data;

/** The token of the signed-in user, set when the login service signs in. */
public final class AdminPermissions {
    public static String token;

    private AdminPermissions() {
    }
}
