package app.base.vm

import androidx.lifecycle.MutableLiveData

/**
 * The paged view model under the name most list screens use: BasePageLoadViewModel, whose loaded
 * pages those screens read as dataLiveData.
 */
abstract class PageLoadViewModel<T> : BasePageLoadViewModel<T>() {

    val dataLiveData: MutableLiveData<List<T>>
        get() = loadLiveData
}
