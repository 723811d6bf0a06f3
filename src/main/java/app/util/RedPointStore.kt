package app.util

/**
 * The unread marks (red points) of the app's functions: for each function code, the child codes
 * (an activity's name, a privilege's code) the user has not opened yet.
 */
class RedPointStore(private val unread: MutableMap<String, MutableSet<String>> = HashMap()) {

    companion object {
        /** The function code of the activity centre; its children are activity names. */
        const val activityCode = "activity"

        /** The function code of the VIP centre; its children are privilege codes. */
        const val vipCode = "vip"
    }

    fun isChildUnread(code: String?, childCode: String?): Boolean =
        unread[code]?.contains(childCode) == true

    fun markChildRead(code: String?, childCode: String?) {
        unread[code]?.remove(childCode)
    }
}
