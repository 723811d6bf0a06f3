/*
 * Turns four repository requests into LiveData for a screen. Each method copies the caller's map,
 * starts a coroutine in viewModelScope, and collects the repository Flow into a new
 * MutableLiveData that it returns at once. A failure goes to handleError and sets the value to
 * null.
 */
package app.thematic.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import app.repo.AppRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ThematicDetailsVM : BaseViewModel() {

    /**
     * Built on the first request, then shared by all four methods.
     */
    private val repo by lazy { AppRepo() }

    fun specialDetails(map: Map<String, String>): MutableLiveData<ThematicDetailsInfo?> {

        // Each call gets its own LiveData, so an observer sees only this request's result. It is
        // returned before the coroutine runs, so it starts unset, and it stays unset if the
        // ViewModel is cleared first.
        val response = MutableLiveData<ThematicDetailsInfo?>()
        viewModelScope.launch {
            repo.specialDetails(map.toMutableMap())
                .catch {
                    handleError(it)
                    response.value = null
                }
                .collect {
                    // Every emission replaces the previous value, so the last one wins.
                    response.value = it
                }
        }
        return response
    }

    fun specialTopic(map: Map<String, String>): MutableLiveData<CommentScore?> {

        val response = MutableLiveData<CommentScore?>()
        viewModelScope.launch {
            repo.specialTopic(map.toMutableMap())
                .catch {
                    handleError(it)
                    response.value = null
                }
                .collect {
                    response.value = it
                }
        }
        return response
    }


    fun getSandboxShareInfo(map: Map<String, String>): MutableLiveData<BmShareInfo?> {

        val response = MutableLiveData<BmShareInfo?>()
        viewModelScope.launch {
            repo.getSandboxShareInfo(map.toMutableMap())
                .catch {
                    handleError(it)
                    response.value = null
                }
                .collect {
                    response.value = it
                }
        }
        return response
    }


    /**
     * Same pattern; on failure observers get null rather than an empty list.
     */
    fun specialGame(map: Map<String, String>): MutableLiveData<List<AppInfoEntity>?> {

        val response = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            repo.specialGame(map.toMutableMap())
                .catch {
                    handleError(it)
                    response.value = null
                }
                .collect {
                    response.value = it
                }
        }
        return response
    }

}
