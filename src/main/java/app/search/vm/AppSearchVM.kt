/*
 * Runs two repository searches for observers: each call launches a coroutine in the view model's
 * scope, collects the returned flow and posts each emitted list to its LiveData. On failure,
 * handleError receives the error and that LiveData is set to null.
 */
package app.search.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.BmSearchRepo
import com.torvenix.pellanix.appcenter.data.bean.home.HomeSearchLabel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class AppSearchVM: BaseViewModel() {
    var isShowError = false
    val commonListLD = MutableLiveData<MutableList<AppInfoEntity>?>()
    val searchLabelLD = MutableLiveData<MutableList<HomeSearchLabel>?>()
    var indexPage = 1
    /**
     * Created on the first search and then shared by both queries.
     */
    private val repo by lazy { BmSearchRepo() }

    fun getAppSearchList(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Earlier launches are not cancelled, so overlapping searches post results as each
            // finishes.
            repo.getAppSearchList(params)
                .catch {
                    handleError(it)
                    commonListLD.value = null
                }
                .collect {
                    commonListLD.value = it
                }
        }
    }

    fun fuzzySearch(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.fuzzySearch(params)
                .catch {
                    handleError(it)
                    searchLabelLD.value = null
                }
                .collect {
                    searchLabelLD.value = it
                }
        }
    }

}
