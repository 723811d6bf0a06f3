package app.appdetails.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ScoreInfo
import app.repo.AppRepo
import app.base.vm.BaseApplication
import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import app.util.BmLog
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsCommentVM : BasePageLoadViewModel<CommentListInfo>() {

    var variable = 0
    var appId = 0
    var filterType = 1
    val scoreInfo = MutableLiveData<CommentScoreInfo>()
    val scoreLiveData = MutableLiveData<ScoreInfo>()
    val scoreSuccess = MutableLiveData<Boolean>()
    val commentListActivity = MutableLiveData<Map<String, List<BmActivityEntity>?>?>()
    val lightStatus = MutableLiveData<Boolean>()
    val liangPing = MutableLiveData<LiangPingGroupEntity>()

    /**
     * The repository is created on first use, not when the ViewModel is built.
     */
    private val repo: AppRepo by lazy {
        AppRepo()
    }

    /**
     * 取消点亮评论
     */
    fun lightCommentCancel(map: MutableMap<String, Any>) {
        // setValue inside collect is safe because viewModelScope runs on the main dispatcher.
        viewModelScope.launch {
            repo.lightCommentCancel(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    // lightStatus changes only after the server call succeeds. On failure it keeps
                    // its previous value, and the error goes to handleException.
                    lightStatus.setValue(false)
                }
        }
    }


    /**
     * 取消点赞
     */
    fun praiseCancel(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.praiseCancel(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    BmLog.logDebug("取消点赞")
                }
        }
    }


    /**
     * 提交评分
     */
    fun submitScore(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.submitScore(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    // scoreSuccess is only ever set to true here. A failed submission posts
                    // nothing, so observers will not see a false value.
                    scoreSuccess.setValue(true)
                }
        }
    }

//    function: 获取评论列表的活动数据
    fun getByPositionCodes() {
        var paramsMap = RequestParams.commonParams(BaseApplication.getAppContext())
        paramsMap.put("codes", "commentList")
        viewModelScope.launch {
            repo.getByPositionCodes(paramsMap)
                .catch { e -> e.printStackTrace() }
                .collect { liveData ->
                    commentListActivity.setValue(liveData)
                }
        }
    }

    fun getIdentity() {
        var paramsMap = RequestParams.commonParams(BaseApplication.getAppContext())
        viewModelScope.launch {
            repo.getIdentity(paramsMap)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    liangPing.setValue(it)
                }
        }
    }

    /**
     * Pages hold 10 items each. The current sort (variable) and filter (filterType) go into every
     * request, so change them before reloading from the first page.
     */
    override suspend fun loadRequest(): Flow<List<CommentListInfo>?> {
        val paramsMap = RequestParams.commonParams(context)
        paramsMap["sortType"] = variable
        paramsMap["filterType"] = filterType
        paramsMap["pageNum"] = page
        paramsMap["pageSize"] = 10
        paramsMap["id"] = appId
        return repo.appComment(paramsMap)
    }

    fun appStatistics(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.appStatistics(map)
                .catch {
                    it.printStackTrace()
                    // On failure, null is posted rather than leaving the old value, so observers
                    // of scoreInfo must handle a null statistics result.
                    scoreInfo.setValue(null)
                }
                .collect {
                    scoreInfo.setValue(it)
                }
        }
    }

    fun checkScore(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.checkScore(map)
                .catch { it.printStackTrace() }
                .collect {
                    scoreLiveData.setValue(it)
                }
        }
    }

    /**
     * 点亮评论
     */
    fun lightCommentAdd(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.lightCommentAdd(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    lightStatus.setValue(true)
                }
        }
    }

    fun appPraise(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.appPraise(map)
                .catch { e -> e.printStackTrace() }
                .collect {
                    BmLog.logDebug("点赞成功")
                }
        }
    }
}
