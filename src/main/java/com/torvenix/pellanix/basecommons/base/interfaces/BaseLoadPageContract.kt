package com.torvenix.pellanix.basecommons.base.interfaces

/**
 * What a paged list screen shows: loading, error, no data, and the end or failure of loading more.
 */
interface BaseLoadPageContract {

    interface View {
        fun showLoadingView()

        fun showErrorView(msg: String?)

        fun showNoDataView()

        fun loadMoreEnd()

        fun loadMoreFail()
    }
}
