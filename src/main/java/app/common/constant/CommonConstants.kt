package app.common.constant

/**
 * Constants shared by the app's screens and its network layer.
 */
class CommonConstants {
    companion object {
        /** The status of a successful response envelope. */
        @JvmStatic
        val successCode: Int = 200
    }
}
