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

        /** A list of channel switches no longer than this is taken as no answer. */
        const val MIN_LIST_SIZE = 0

        /** A channel switch's flag when the channel is open. */
        const val SWITCH_ON_FLAG = 1
    }
}
