package app.base.vm

/**
 * One outcome of a paged request. type (also read as state): 0 first page loaded, 1 first page
 * failed (msg may say why), 2 further page loaded, 3 further page failed, 4 no more data,
 * 5 first page empty.
 */
class PagingResult<T>(var type: Int, val list: List<T>? = null) {
    var msg: String? = null

    var state: Int
        get() = type
        set(value) {
            type = value
        }
}
