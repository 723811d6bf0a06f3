package com.torvenix.pellanix.basecommons.exception

/**
 * Result codes of the server's response envelope that the app acts on.
 */
object BmHttpResultCode {
    /** The login token is missing or no longer valid. */
    const val TokenInvalidCode = 40100
}
