package app.util

/**
 * The unread marks (red points) of the app's functions: for each function code, the child codes
 * (an activity's name, a privilege's code) the user has not opened yet.
 */
class RedPointStore(private val unread: MutableMap<String, MutableSet<String>> = HashMap()) {

    companion object {
        /** The function code of the activity centre; its children are activity names. */
        const val activityCode = "activity"
    }

    fun isChildUnread(code: String?, childCode: String?): Boolean =
        unread[code]?.contains(childCode) == true

    fun markChildRead(code: String?, childCode: String?) {
        unread[code]?.remove(childCode)
    }
}
