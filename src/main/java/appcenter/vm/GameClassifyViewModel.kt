/*
 * Fetches category lists and wish-list review state from GameClassifyRepo in viewModelScope.
 * Category results go to a LiveData, while the review check only writes a local cache flag.
 */
package appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import app.download.okhttp.CacheManager
import app.download.okhttp.UserInfoCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.usercenter.repo.GameClassifyRepo

class GameClassifyViewModel : BaseViewModel() {
    private val repoLazy = lazy { GameClassifyRepo() }
    private val repo by repoLazy
    /**
     * Returns at once with an empty LiveData that each call creates anew; observers get the list
     * or, on error, null only after the flow emits.
     */
    fun loadCategoryList(type: String): MutableLiveData<BmIndicatorEntity> {
        val categories = MutableLiveData<BmIndicatorEntity>()
        viewModelScope.launch {
            repo.categoryList(type).catch {
                handleError(it)
                    categories.value = null
            }.collect { memberPage -> categories.value = memberPage }
        }
        return categories
    }

    /**
     * 查询愿望单审核状态，state 以 "1" 开头时写入本地缓存
     */
    fun checkExam(param: Map<String, Any>) {
        viewModelScope.launch {
            repo.isExam(param)
                .catch { handleError(it) }
                .collect { examResult ->
                    if (examResult.state.startsWith("1")) {
                        // The key ends with the current user's id, so the flag is stored per user;
                        // with no current user the key ends in the text "null".
                        CacheManager.getInstance(BaseApplication.getInstance()).put(
                            "vow_is_exam" +
                                UserInfoCache.CachedIdentifiers.getCurrentUser()?.id, "1")
                    }
                }
        }
    }
}
