/*
 * Loads game categories, tags and page indicators by launching coroutines in viewModelScope that
 * collect repository flows into LiveData. Category and tag results overwrite shared fields on
 * every call, while indicator results go to a new LiveData per call; a flow error sets the target
 * to null.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import app.repo.PlayOnlineRepo
import com.torvenix.pellanix.appcenter.repo.ThreeClassificationRepo
import app.base.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PlayOnlineVm : BaseViewModel() {

    private val repo: PlayOnlineRepo by lazy { PlayOnlineRepo() }
    private val threeClassificationRepo: ThreeClassificationRepo by lazy { ThreeClassificationRepo() }

    val gameCategoryList = MutableLiveData<MutableList<GameCategoryEntity>?>()
    val gameTagList = MutableLiveData<FilterCriteriaCollectionEntity?>()

    /**
     * Every emission replaces gameCategoryList; on failure the stack trace is printed and null is
     * set, so observers must accept null.
     */
    fun customCategory(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            threeClassificationRepo.customCategory(map)
                .catch {
                    it.printStackTrace()
                    gameCategoryList.value = null
                }
                .collect { gameCategoryList.value = it }
        }
    }

    /**
     * Callers must observe the returned instance, since each call creates its own LiveData; errors
     * pass through handleError before null is set.
     */
    fun categoryList(pageCode: String):MutableLiveData<BmIndicatorEntity?>{
        val categoryList=MutableLiveData<BmIndicatorEntity?>()
        viewModelScope.launch {
            repo.fetchIndicator(pageCode)
                .catch {
                    handleError(it)
                    categoryList.value = null
                }
                .collect { categoryList.value = it }
        }

        return categoryList
    }

    fun gameTagList(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Failures only set null here, with no logging or handleError call.
            threeClassificationRepo.gameTagList(map)
                .catch { gameTagList.value = null }
                .collect { gameTagList.value = it }
        }
    }
}
