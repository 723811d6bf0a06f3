package com.torvenix.framework.utils;

/** Tells a real app id from the placeholder a download event without an app carries. */
public final class AppIdValidator {

    private AppIdValidator() {
    }

    /** App ids from the server are positive; 0 or less stands for "no app". */
    public static boolean isValid(long appId) {
        return appId > 0;
    }
}
