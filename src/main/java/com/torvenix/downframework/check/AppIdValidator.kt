package com.torvenix.downframework.check

/**
 * The app id a replacement download task is being set up for: wrap turns the entity's id into
 * the record key of the download store, record keeps it until the next task replaces it.
 */
object AppIdValidator {

    @Volatile
    private var recordedId: Long = -1L

    @JvmStatic
    fun wrap(appId: Int): Long = appId.toLong()

    @JvmStatic
    fun record(appId: Long) {
        recordedId = appId
    }
}
