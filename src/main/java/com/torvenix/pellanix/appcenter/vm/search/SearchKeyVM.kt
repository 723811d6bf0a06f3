/*
 * Loads fuzzy-search suggestions and hot-search content into two LiveData fields. Each getter
 * launches a coroutine in viewModelScope and collects the repository flow into its LiveData. On
 * error it passes the throwable to handleError and sets null, so observers see null as failure.
 */
package com.torvenix.pellanix.appcenter.vm.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.BmSearchRepo
import app.repo.HomeBaseRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchKeyVM : BaseViewModel() {

    /**
     * Both repositories are created lazily, on the first request that uses them.
     */
    private val repo by lazy { BmSearchRepo() }
    private val homeRepo by lazy { HomeBaseRepo() }

    val fuzzySearchLD = MutableLiveData<MutableList<FuzzySearchInfo>?>()
    val hotSearchData = MutableLiveData<DataHomeContentBean?>()

    /**
     * Repeated calls start overlapping collections, and whichever emission arrives last stays in
     * the LiveData.
     */
    fun getFuzzySearchList(params: Map<String, String>) {
        viewModelScope.launch {
            repo.fuzzySearch(params).catch {
                handleError(it)
                fuzzySearchLD.value = null
            }.collect { result ->
                fuzzySearchLD.value = result
            }
        }
    }

    fun getHotSearchData(type: String, params: Map<String, String>) {
        viewModelScope.launch {
            homeRepo.getHomeData(type, params).catch {
                handleError(it)
                hotSearchData.value = null
            }.collect { result ->
                hotSearchData.value = result
            }
        }
    }
}
