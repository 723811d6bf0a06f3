package app.util

/**
 * The unread marks (red points) of the app's functions: for each function code, the child codes
 * (an activity's name, a privilege's code) the user has not opened yet.
 */
class RedPointStore(
    private val unread: MutableMap<String, MutableSet<String>> = HashMap(),
    private val numbers: MutableMap<String, Int> = HashMap()
) {

    companion object {
        /** The function code of the activity centre; its children are activity names. */
        const val activityCode = "activity"

        /** The function code of the VIP centre; its children are privilege codes. */
        const val vipCode = "vip"

        /** The mine page's head buttons: VIP centre, platform coins, card pack. */
        const val CODE_VIP = vipCode
        const val CODE_BMB = "bmb"
        const val CODE_KQB = "kqb"
    }

    /** The function has a red point (it is in the store, with or without unread children). */
    fun isUnread(code: String?): Boolean = unread.containsKey(code)

    /** The count shown on the function (0: none). */
    fun getRedNumber(code: String?): Int = numbers[code] ?: 0

    val isVipUnread: Boolean get() = isUnread(CODE_VIP)
    val isBmbUnread: Boolean get() = isUnread(CODE_BMB)
    val isKqbUnread: Boolean get() = isUnread(CODE_KQB)

    fun isChildUnread(code: String?, childCode: String?): Boolean =
        unread[code]?.contains(childCode) == true

    fun markChildRead(code: String?, childCode: String?) {
        unread[code]?.remove(childCode)
    }
}
