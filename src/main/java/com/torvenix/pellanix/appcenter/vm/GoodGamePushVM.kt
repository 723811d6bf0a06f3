/*
 * The notice request and the list requests run independently, each in viewModelScope. The caller
 * sets dataId before refresh, and each list request sends it with pageNum and pageSize as strings.
 * Each result of a list request is routed to one LiveData (appList, noData, loadMoreEnd,
 * errorMessage or loadMoreFail), so the screen can tell the outcomes apart.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 好游推送：先取通告详情（标题、正文与它的栏目 dataId），再按 dataId 分页取栏目里的游戏。
 */
class GoodGamePushVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /** The notice, or null when it could not be loaded. */
    val noticeDetail = MutableLiveData<NoticeDetails?>()

    /** One page of games; page 1 (pageNum == 1) replaces the list, later pages are appended. */
    val appList = MutableLiveData<List<AppInfoEntity?>?>()
    val loadMoreFail = MutableLiveData<Unit>()
    val noData = MutableLiveData<Unit>()
    val loadMoreEnd = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()

    /**
     * loadMore advances this before the request, and it is rolled back when that page fails.
     */
    var pageNum = 1
        private set
    /**
     * Sent as is with every list request; it stays empty until the caller sets it.
     */
    var dataId: String = ""

    fun requestDetail(msgId: String) {
        val params: MutableMap<String, Any> = RequestParams.getObjectParams(BaseApplication.getContext())
        // Uses the object params map, unlike the list request, which uses string common params.
        params["id"] = msgId
        viewModelScope.launch {
            repo.getNoticeDetails(params)
                .catch {
                    handleError(it)
                    // Null is posted after handleError, so observers learn that the notice failed.
                    noticeDetail.value = null
                }
                .collect { noticeDetail.value = it }
        }
    }

    fun refresh() {
        pageNum = 1
        loadAppList()
    }

    fun loadMore() {
        pageNum++
        loadAppList()
    }

    private fun loadAppList() {
        // The page is captured, so the handlers below act on the page this request asked for, even
        // if pageNum changes before the answer arrives.
        val page = pageNum
        val params = RequestParams.getCommonParams(BaseApplication.getContext())
        params["dataId"] = dataId
        params["pageNum"] = page.toString()
        params["pageSize"] = "10"
        viewModelScope.launch {
            repo.getAppColumnList(params)
                .catch {
                    handleError(it)
                    if (page == 1) {
                        // A first-page failure goes to errorMessage, as an empty string when the
                        // exception has no message.
                        errorMessage.value = it.message ?: ""
                    } else {
                        // The failed page is asked for again by the next load-more.
                        pageNum = page - 1
                        loadMoreFail.value = Unit
                    }
                }
                .collect {
                    when {
                        // A non-empty page is posted alone. An empty or null first page means no
                        // data, and an empty later page means the end of the list.
                        !it.isNullOrEmpty() -> appList.value = it
                        page == 1 -> noData.value = Unit
                        else -> loadMoreEnd.value = Unit
                    }
                }
        }
    }
}
