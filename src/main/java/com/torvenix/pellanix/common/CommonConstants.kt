package com.torvenix.pellanix.common

/**
 * Constants of the payment screens.
 */
class CommonConstants {
    companion object {
        /** The countdown value taken when the pay timer dialog's number does not parse. */
        const val DEFAULT_COUNT = 0.0

        /** While the pay timer dialog's countdown is above this, a failed order query is repeated. */
        const val MIN_COUNT = 1

        /** The button code a two-button dialog's listener gets for its confirm button. */
        const val BUTTON_CONFIRM = 3
    }
}
