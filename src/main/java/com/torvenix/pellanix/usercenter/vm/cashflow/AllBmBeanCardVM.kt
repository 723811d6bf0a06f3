/*
 * Pages a card list and runs a check-then-merge flow, posting every outcome to LiveData for a
 * screen to observe. bmbCardList sends the page, a page size of 10 and flag with the common
 * request params, then routes the repository flow by page. Page 1 goes to the load, empty or error
 * channels, and later pages go to the load, load-more-end or load-more-fail channels. refresh and
 * loadMore set page before each request. btnSubmit turns ids into a comma-separated string for
 * checkMergeCard, while mergeCard is a separate public call that reports through mergeSuccess.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.ConfigUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import app.usercenter.repo.MineRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AllBmBeanCardVM : BaseViewModel() {
    val repo: MineRepo by lazy { MineRepo() }

    /**
     * One-based page number: refresh resets it to 1 and loadMore advances it.
     */
    var page = 1
    var flag: String? = null

    val context: Application = BaseApplication.getBaseApplication()

    val loadLiveData = MutableLiveData<List<BmCardBean>>()
    val errorLiveData = MutableLiveData<String>()
    val emptyLiveData = MutableLiveData<Unit>()
    /**
     * Set when a page after the first fails and cleared on any successful result. While it is set,
     * loadMore asks for the same page again, so if page 3 fails the next loadMore requests page 3
     * rather than 4.
     */
    private var isLoadMoreFail = false
    val loadMoreEndLiveData = MutableLiveData<Unit>()
    val loadMoreFailLiveData = MutableLiveData<Unit>()
    //合卡成功
    val mergeSuccess = MutableLiveData<String>()
    //提交合卡检查的卡ID列表
    val ids = MutableLiveData<List<String>>()
    //检查合卡是否能成功的返回结果
    val checkMergeCardLiveData = MutableLiveData<CheckMergeCardBean>()
    //检查合卡失败时的错误信息
    val noMergeCardLiveData = MutableLiveData<String>()


    private fun bmbCardList() {
        val params = RequestParams.getCommonParams(context).apply {
            put("pageNum", page.toString())
            put("pageSize", "10")
            put("flag", flag.toString())
        }

        viewModelScope.launch {
            repo.bmbCardList(params)
                .catch {
                    handleError(it)
                    // A failure on page 1 reaches errorLiveData only when it is an ApiException;
                    // any other error goes only to handleError.
                    if (page == 1) {
                        if (it is ApiException) {
                            errorLiveData.setValue(it.errorMsg)
                        }
                    } else {
                        isLoadMoreFail = true
                        loadMoreFailLiveData.setValue(Unit)
                    }
                }
                .collect {
                    isLoadMoreFail = false
                    // An empty or null list means there is nothing to show on page 1, but means
                    // the end of the data on later pages. loadLiveData carries only the page just
                    // fetched.
                    if (page == 1) {
                        if (!it.isNullOrEmpty()) {
                            loadLiveData.setValue(it)
                        } else {
                            emptyLiveData.setValue(Unit)
                        }
                    } else {
                        if (!it.isNullOrEmpty()) {
                            loadLiveData.setValue(it)
                        } else {
                            loadMoreEndLiveData.setValue(Unit)
                        }
                    }
                }
        }

    }

    fun loadMore() {
        if (!isLoadMoreFail)
            page++
        bmbCardList()
    }

    fun refresh() {
        page = 1
        bmbCardList()
    }

    //检查合卡是否能成功
    private fun checkMergeCard(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.checkMergeCard(map)
                .catch {
                    handleError(it)
                    if (it is ApiException) {
                        // Only a non-empty message is posted, so observers never receive blank
                        // text.
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            noMergeCardLiveData.setValue(it.errorMsg)
                        }
                    }
                }
                .collect {
                    // This only reports whether the merge can succeed; the merge itself runs
                    // through mergeCard.
                    checkMergeCardLiveData.setValue(it)
                }
        }

    }

    //执行合卡操作
    fun mergeCard(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.mergeCard(map)
                .catch {
                    handleError(it)
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            // A merge failure appears only as a toast, so nothing is posted to any
                            // LiveData.
                            ToastHelper.showToast(BaseApplication.getBaseApplication(), it.errorMsg)
                        }
                    }
                }
                .collect {
                    mergeSuccess.setValue(it)
                }
        }
    }

    fun cardDescription(view: View) {
        // The configured text is preferred, and a blank value falls back to the bundled string
        // resource.
        val cardDescriptionContent = ConfigUtils.getString("in_card_description")
        if (TextUtils.isEmpty(cardDescriptionContent)) {
            DialogHelper.instance.showTitled(view.context,
                "合卡说明",
                view.context.getString(R.string.hexagram_description_content),
                "我知道了",
                null)
                .show()
        } else {
            DialogHelper.instance.showTitled(view.context,
                "合卡说明",
                cardDescriptionContent,
                "我知道了",
                null)
                .show()
        }
    }

    fun btnSubmit(view: View) {
        // When ids was never set, DEFAULT_COUNT is used as the count, which must reach
        // MIN_MERGE_COUNT.
        val idsSize = ids.getValue()?.size ?: AppConfig.DEFAULT_COUNT
        if (idsSize < AppConfig.MIN_MERGE_COUNT) {
            ToastHelper.showToast(view.context, "合卡不能小于2张")
            return
        }
        val stringBuilder = StringBuilder()
        ids.getValue()?.forEach {
            stringBuilder.append(it).append(",")
        }
        // Removes the trailing comma, so ids a and b become "a,b," and then "a,b".
        val checkParamsIds = stringBuilder.toString().substring(0, stringBuilder.length - 1)

        val checkParams = RequestParams.getCommonParams(view.context)
        checkParams["ids"] = checkParamsIds
        checkMergeCard(checkParams)
    }

}
