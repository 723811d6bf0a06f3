/*
 * Fetches a page's tab indicators and a tag list through a lazily created repository. Each call
 * starts a coroutine in the view model's scope that collects a flow and returns a new LiveData
 * right away, before any data arrives. Failures go to handleException.
 */
package appcenter.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.repo.AppCommonIndicatorRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * desc :  app公用的指示器Tab和标签的获取
 */
class AppCommonIndicatorVM : BaseViewModel() {
    /**
     * Created on first use and shared by both fetch methods.
     */
    private val repo by lazy { AppCommonIndicatorRepo() }


    /**
     * 获取指标Tab
     * @param pageCode String
     * @return MutableLiveData<BmIndicatorEntity>
     */
    fun getTabIndicatorList(pageCode: String): MutableLiveData<BmIndicatorEntity> {
        // Each call makes a new LiveData, so an observer sees only its own request.
        val liveData = MutableLiveData<BmIndicatorEntity>()
        viewModelScope.launch {
            repo.getTabIndicatorList(pageCode)
                    .catch {
                        handleException(it)
                        // On failure, observers get null, so they must handle a null value.
                        liveData.value = null
                    }.collect {
                        liveData.value = it
                    }
        }
        return liveData
    }

    fun getIndicatorList(pageCode: String): MutableLiveData<BmIndicatorEntity> = getTabIndicatorList(pageCode)

    /**
     * 获取标签列表
     * @param context Context
     * @param tagId Int
     * @return MutableLiveData<List<TagListEntity>>
     */
    fun getTagsList(context: Context, tagId: Int): MutableLiveData<List<TagListEntity>> {
        val liveData = MutableLiveData<List<TagListEntity>>()
        val params = RequestParams.getCommonParams(context)
        // The tag id is sent as a string under "id", along with the common parameters.
        params["id"] = tagId.toString()
        viewModelScope.launch {
            repo.getTagsList(params)
                    .catch {
                        // Unlike the tab fetch, a failure here sets no value, so observers get no
                        // update.
                        handleException(it)
                    }.collect {
                        liveData.value = it
                    }
        }
        return liveData
    }
}
