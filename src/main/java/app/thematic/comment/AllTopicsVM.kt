/*
 * Serves topic lists to the UI. Each call starts a coroutine that collects the repository flow
 * into a new LiveData, which is returned before any data arrives.
 */
package app.thematic.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AllTopicsVM : BaseViewModel() {

    private val repo by lazy { AppRepo() }

    fun allTopic(pageCode: String, map: MutableMap<String, String>): MutableLiveData<TopicEntity?> {
        // Each call gets its own holder, so callers only observe their own request. It stays unset
        // until the flow emits or fails.
        val topic = MutableLiveData<TopicEntity?>()
        viewModelScope.launch {
            repo.allTopic(pageCode, map)
                .catch {
                    handleException(it)
                    // A null value tells observers the load failed. It is set after
                    // handleException has run.
                    topic.value = null
                }
                .collect {
                    topic.value = it
                }
        }
        return topic
    }
}
