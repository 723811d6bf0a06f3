package com.torvenix.pellanix.common;

/**
 * Values shared by the screens: common numbers, the platform id sent with pay requests and the
 * extras of the recharge screen.
 */
public final class BmConstants {
    public static final int COMMON_ZERO = 0;
    public static final int COMMON_ONE = 1;
    /** How many rows before a list's end its next page is asked for. */
    public static final int DEFAULT_LOAD_MORE_STATE = 6;
    public static final int COMMON_FOUR = 4;
    /** The platformId sent with pay requests (the same "1" as the public request params). */
    public static final int PLATFORM_ID = 1;
    /** payProcess of a plain recharge (no subscription). */
    public static final int SUBSCRIPTION_ZERO = 0;
    /** Recharge-screen extra: 1 when a game's pay page opened it (it then pays for that game's app id). */
    public static final String PAY_FORM_STATUS_KEY = "pay_form_status";
    /** Recharge-screen extra: the app id to pay for when PAY_FORM_STATUS_KEY is 1. */
    public static final String PAY_APP_ID_KEY = "pay_app_id";

    private BmConstants() {
    }
}
