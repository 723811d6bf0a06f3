/*
 * Fetches fuzzy-search labels, app search results and collection lists from BmSearchRepo and
 * publishes each result through LiveData, setting it to null on failure. Paged collection loading
 * runs through the base class, which calls loadRequest with its own page number.
 */
package appcenter.vm

import app.base.vm.BasePageLoadViewModel
import app.repo.BmSearchRepo
import com.torvenix.pellanix.appcenter.data.bean.home.HomeSearchLabel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppCommonVM: BasePageLoadViewModel<AppInfoEntity>() {
    /**
     * Shared by getAppSearchList and getCommonList, so observers see whichever request emits last.
     */
    val commonListLD = MutableLiveData<MutableList<AppInfoEntity>?>()
    val searchLabelLD = MutableLiveData<MutableList<HomeSearchLabel>?>()
    private val repo by lazy { BmSearchRepo() }
    var indexPage = 1
    var appCommonParams:MutableMap<String,Any> = HashMap()
    
    /**
     * 获取模糊检索的搜索标签
     */
    fun fuzzySearch(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.fuzzySearch(params).catch {
                handleError(it)
                // After handleError, null tells observers the request failed rather than leaving
                // stale labels.
                searchLabelLD.value = null
            }.collect {
                searchLabelLD.value = it
            }
        }
    }

    /**
     * 获取检索列表
     */
    fun getAppSearchList(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.getAppSearchList(params).catch {
                handleError(it)
                commonListLD.value = null
            }.collect {
                commonListLD.value = it
            }
        }
    }

    /**
     * 获取合集列表
     */
    fun getCommonList(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.getCommonList(params).catch {
                handleError(it)
                commonListLD.value = null
            }.collect {
                commonListLD.value = it
            }
        }
    }

    override suspend fun loadRequest(): Flow<List<AppInfoEntity>?> {
        // Page comes from the base class and is stored as a string, so page 2 becomes "2"; other
        // keys placed in appCommonParams beforehand are sent unchanged.
        appCommonParams["pageNum"] = page.toString()
        return repo.getCommonList(appCommonParams)
    }
}
