/*
 * Loads game category, feature and tag filter data and filtered game lists for the category
 * screens, each through a Flow from the repository. Every public method launches a coroutine in
 * viewModelScope, collects its Flow and writes each emitted value into one LiveData. A failure
 * upstream of collect posts null instead, so observers must treat null as a failed request,
 * separate from an empty result.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.repo.ThreeClassificationRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 *不同游戏类目列表中的组建的viewModel
 * 游戏特色和游戏分类
 */

class CommonGameCategoryVM : BaseViewModel() {

    /**
     * Created on first use by any request method, then shared by all later requests for this
     * ViewModel's lifetime.
     */
    private val repo: ThreeClassificationRepo by lazy {
        ThreeClassificationRepo()
    }
    val gameCategoryList: MutableLiveData<MutableList<GameCategoryEntity>?> = MutableLiveData()

    //游戏特色评测信息集合
    val featurePropertiesList: MutableLiveData<FilterCriteriaCollectionEntity?> = MutableLiveData()

    //游戏标签集合
    val gameTagList: MutableLiveData<FilterCriteriaCollectionEntity?> = MutableLiveData()

    //按筛选条件的游戏列表 (null: 请求失败)
    val gameList: MutableLiveData<MutableList<AppInfoEntity>?> = MutableLiveData()

    /**
     * 获取游戏特色评测信息集合
     */
    fun gameTagList(map: MutableMap<String, Any>) {
        // viewModelScope runs on the main dispatcher, so setValue is allowed here, and the request
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repo.gameTagList(
                map
            ).catch {
                // catch only handles errors thrown upstream of collect, not errors thrown by
                // observers during setValue.
                featurePropertiesList.setValue(null)
            }.collect {
                featurePropertiesList.setValue(it)
            }
        }
    }

    /**
     * 获取自定义类目分类
     */
    fun customCategory(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.customCategory(
                map
            ).catch {
                // Of these handlers, only this one logs the error before posting null.
                it.printStackTrace()
                gameCategoryList.setValue(null)
            }.collect {
                gameCategoryList.setValue(it)
            }
        }
    }

    /**
     * 获取游戏分类下的子标签
     */
    fun gameTagListByCategory(map: MutableMap<String, Any>) {
        // Uses the same repository call as the method above, but the result goes to the
        // gameTagList LiveData rather than featurePropertiesList.
        viewModelScope.launch {
            repo.gameTagList(
                map
            ).catch {
                gameTagList.setValue(null)
            }.collect {
                gameTagList.setValue(it)
            }
        }
    }

    /**
     * 按标签、分类、特色、规则与大小筛选的游戏列表
     */
    fun gameListByRule(map: MutableMap<String, Any>) {
        // The map carries the filter rules and is passed through to the repository unchanged.
        viewModelScope.launch {
            repo.getGameListByRule(map).catch {
                gameList.setValue(null)
            }.collect {
                gameList.setValue(it)
            }
        }
    }
}
