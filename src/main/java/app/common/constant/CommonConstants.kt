package app.common.constant

/**
 * Constants shared by the app's screens and its network layer.
 */
class CommonConstants {
    companion object {
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4

        /** The status of a successful response envelope. */
        @JvmStatic
        val successCode: Int = 200
    }
}
