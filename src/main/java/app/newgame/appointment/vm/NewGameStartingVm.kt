/*
 * Loads data for two screens into LiveData: a new-game page fetched by page code with caller
 * params, and a paged column app list built from common request params. Each load launches a
 * coroutine in viewModelScope and collects the repo flow into its LiveData. On a flow error it
 * calls handleError and sets null, so observers see null after a failed load.
 */
package app.newgame.appointment.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.repo.AppRepo
import app.repo.HomeBaseRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewGameStartingVm : BaseViewModel() {

    val  newGameData = MutableLiveData<DataHomeContentBean?>()

    // 游戏列表页面 自定义栏目详情app
    val infiniteAppList = MutableLiveData<List<AppInfoEntity?>?>()

    /**
     * Each repo is created on first use, and that one instance is reused for the ViewModel's life.
     */
    private val repo by lazy { HomeBaseRepo() }
    private val appRepo by lazy { AppRepo() }



    fun getNewGameStarting(pageCode: String, params: Map<String, String>) {
        viewModelScope.launch {
            repo.getNewGameStarting(pageCode, params).catch {
                handleError(it); newGameData.value = null
            }.collect {
                newGameData.value = it
            }
        }
    }
    /**
     * 自定义栏目 游戏列表页面
     */
    fun getAppColumnList(
        pageNumAppList: String,
        dataId: String,
        context: Context
    ) {
        val map = RequestParams.getCommonParams(context)
        map["pageNum"] = pageNumAppList
        // The page size is fixed at 10, while the caller passes the page number as a string.
        map["pageSize"] = "10"
        map["dataId"] = dataId
        viewModelScope.launch {
            appRepo.getAppColumnList(map).catch {
                handleError(it)
                infiniteAppList.value = null
            }.collect {
                // Each emission replaces the whole list and does not append to earlier pages.
                infiniteAppList.value = it
            }
        }
    }


}
