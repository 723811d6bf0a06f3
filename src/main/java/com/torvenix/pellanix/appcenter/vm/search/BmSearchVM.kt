/*
 * Loads search keyword suggestions from BmSearchRepo into keywordLD, and reports search terms in
 * the background. Failed keyword loads publish null, while failed reports are only logged.
 */
package com.torvenix.pellanix.appcenter.vm.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.binding.ActivityBmSearchBinding
import app.repo.BmSearchRepo
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BmSearchVM : BaseViewModel() {

    /**
     * Null means the last keyword request failed, which observers can tell apart from an empty
     * result list.
     */
    val keywordLD = MutableLiveData<MutableList<HotWordsInfo>?>()

    // 实现dataBinding
    private var binding: ActivityBmSearchBinding? = null

    /**
     * 仓库
     */
    private val repo by lazy { BmSearchRepo() }

    fun putBunding(binding: ActivityBmSearchBinding?) {
        this.binding = binding
    }

    fun reportUnSearch(map: MutableMap<String, Any>) {
        // Runs in GlobalScope rather than viewModelScope, so the report is not cancelled when this
        // ViewModel is cleared.
        GlobalScope.launch {
            repo.reportUnSearch(map)
                    .catch { e ->
                        e.printStackTrace()
                        Log.i("Search.Report", "搜索词上报失败：${e.message}")
                    }
                    .collect {
                        Log.i("Search.Report", "搜索词上报成功")
                    }
        }
    }

    /**
     * 搜索关键词
     */
    fun getKeyWord(params: Map<String, String>) {
        // viewModelScope runs on the main dispatcher, which allows keywordLD to be set directly
        // through value.
        viewModelScope.launch {
            repo.getKeyWords(params)
                    .catch { e ->
                        handleError(e)
                        // Set after handleError so observers can clear stale suggestions.
                        keywordLD.value = null
                    }
                    .collect {
                        keywordLD.value = it
                    }

        }
    }

}
