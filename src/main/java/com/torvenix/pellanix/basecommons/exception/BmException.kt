package com.torvenix.pellanix.basecommons.exception

/**
 * A failure the app raises itself, carrying one of the BmHttpResultCode codes.
 */
class BmException(val code: Int, message: String? = null) : Exception(message ?: "code $code")
