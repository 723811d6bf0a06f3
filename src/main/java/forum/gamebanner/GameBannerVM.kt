/*
 * Fetches a page's template list from GameRepo inside viewModelScope and publishes it through
 * data, posting null on failure.
 */
package forum.gamebanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import app.forum.repo.GameRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameBannerVM : BaseViewModel() {
    private val repo by lazy {
        GameRepo()
    }
    var data = MutableLiveData<MutableList<BmHomeNewTemplates>>()

    /**
     * Each call launches its own coroutine without cancelling earlier ones, so the last emission
     * wins.
     */
    fun getHotClassifyList(pageCode: String?, map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.getHotClassifyList(pageCode, map).catch {
                it.printStackTrace()
                data.value = null
            }.collect {
                // A null response also posts null.
                data.value = it?.templates
            }
        }
    }
}
