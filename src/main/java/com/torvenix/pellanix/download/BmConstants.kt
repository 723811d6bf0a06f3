package com.torvenix.pellanix.download

/**
 * Values shared by the home screens: the base-line package version reported at start, the
 * appointment subscription type, and the newbie-welfare ball's state (tag, jump url and the
 * expiry and current timestamps of the last welfare shown; cleared on login).
 */
object BmConstants {
    const val JB_BASELIN_INSTALL = "1.0.0"

    const val SUBSCRIPTION_TYPES = 1

    @JvmField
    var NEWBIE_WELFARE_TAG: String? = ""

    @JvmField
    var NEWBIE_WELFARE_URL: String? = ""

    @JvmField
    var NEWBIE_EXPIRE_TIMESTAMP: Long = 0L

    @JvmField
    var NEWBIE_CURRENT_TIMESTAMP: Long = 0L
}
