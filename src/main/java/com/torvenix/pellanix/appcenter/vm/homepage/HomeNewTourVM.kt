/*
 * Loads home-page content from HomeBaseRepo into one shared LiveData and writes template lists to
 * a keyed disk cache; observers see each emitted bean, or null after a failure.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.HomeBaseRepo
import app.base.vm.BaseViewModel
import app.download.okhttp.CacheManager
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeNewTourVM :  BaseViewModel() {
    /**
     * Shared by every getHomeData call, so the latest emission from any running request overwrites
     * it.
     */
    val homeNewTourData = MutableLiveData<DataHomeContentBean>()
    private val repo: HomeBaseRepo by lazy { HomeBaseRepo() }

    fun getHomeData(type: String, params: Map<String, String>, ) {
        viewModelScope.launch {
            repo.getHomeData(type, params )
                .catch {
                    handleError(it)
                    // Null tells observers the load failed, so they must handle a null value.
                    homeNewTourData.value =null
                }
                .collect {
                    homeNewTourData.value = it
                }
        }
    }

    fun saveCacheData(context: Context, gameLibraryCache: String, data: List<BmHomeNewTemplates>) {
        // The cast throws unless the list instance is itself Serializable.
        viewModelScope.launch { CacheManager.getInstance(context).put(gameLibraryCache, data as Serializable) }
    }


}
