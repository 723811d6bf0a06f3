/*
 * Holds the state and network calls behind an app's comment page. The page's sort order, comment
 * filter and app id are stored through setters and read by loadRequest when the paging base class
 * asks for a page of comments. The other actions each launch one repository Flow in viewModelScope
 * and publish the result to their own LiveData field. They cover score statistics, the user's
 * score state, score submission, banners, the identity check, lighting comments and praise. The
 * write actions pass errors to handleException, while the read-only lookups mostly just print the
 * error.
 */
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

    /**
     * Sort type sent as "sortType" on each page load, set through setOrderType and starting at 0.
     */
    private var variable = 0
    private var appId = 0
    /**
     * Comment filter sent as "filterType", starting at 1 until setCommentType changes it.
     */
    private var filterType = 1
    val commentScoreLiveData = MutableLiveData<CommentScoreInfo>()
    val scoreStateLiveData = MutableLiveData<ScoreInfo>()
    val submitScoreLiveData = MutableLiveData<Boolean>()
    val bannerLiveData = MutableLiveData<Map<String, List<BmActivityEntity>?>?>()
    val illuminateLiveData = MutableLiveData<Boolean>()
    val liangPingLiveData = MutableLiveData<LiangPingGroupEntity>()

    /**
     * None of these setters triggers a reload, because loadRequest reads the fields only when a
     * page is actually requested.
     */
    fun setOrderType(type: Int) {
        variable = type
    }

    fun setAppId(id: Int) {
        appId = id
    }

    fun setCommentType(type: Int) {
        filterType = type
    }

    /**
     * Created on first use and then shared by every request in this ViewModel.
     */
    private val repo: AppRepo by lazy {
        AppRepo()
    }

    /**
     * 取消点亮评论
     */
    fun cancelIllumination(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.lightCommentCancel(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    // illuminateLiveData changes only after the server call succeeds. On failure it keeps
                    // its previous value, and the error goes to handleException.
                    illuminateLiveData.setValue(false)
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
                    // submitScoreLiveData is only ever set to true here. A failed submission posts
                    // nothing, so observers will not see a false value.
                    submitScoreLiveData.setValue(true)
                }
        }
    }

//    function: 获取评论列表的活动数据
    fun requestBanner() {
        // Only the "codes" key is added to the common parameters. A failure is printed but not
        // passed to handleException, so bannerLiveData keeps its previous value.
        var paramsMap = RequestParams.commonParams(BaseApplication.getAppContext())
        paramsMap.put("codes", "commentList")
        viewModelScope.launch {
            repo.getByPositionCodes(paramsMap)
                .catch { e -> e.printStackTrace() }
                .collect { liveData ->
                    bannerLiveData.setValue(liveData)
                }
        }
    }

    fun checkLiangPingGroup() {
        // Only the common parameters are sent. Errors are printed and swallowed, leaving
        // liangPingLiveData unchanged.
        var paramsMap = RequestParams.commonParams(BaseApplication.getAppContext())
        viewModelScope.launch {
            repo.getIdentity(paramsMap)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    liangPingLiveData.setValue(it)
                }
        }
    }

    /**
     * Builds a fresh parameter map on each call from the current sort, filter, page and app id.
     * The page size is fixed at 10.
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

    fun requestCommentScore(map: Map<String, Any>) {
        viewModelScope.launch {
            // The caller's map is passed through unchanged; this method adds no common parameters.
            repo.appStatistics(map)
                .catch {
                    it.printStackTrace()
                    // On failure, null is posted rather than leaving the old value, so observers
                    // of commentScoreLiveData must handle a null statistics result.
                    commentScoreLiveData.setValue(null)
                }
                .collect {
                    commentScoreLiveData.setValue(it)
                }
        }
    }

    fun requestScoreState(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Unlike submitScore, a failure here is only printed, so scoreStateLiveData simply
            // keeps its last value.
            repo.checkScore(map)
                .catch { it.printStackTrace() }
                .collect {
                    scoreStateLiveData.setValue(it)
                }
        }
    }

    /**
     * 点亮评论
     */
    fun illuminateComment(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Counterpart of cancelIllumination; together they drive illuminateLiveData between
            // true and false, each only on success.
            repo.lightCommentAdd(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    illuminateLiveData.setValue(true)
                }
        }
    }

    fun appPraise(map: Map<String, Any>) {
        viewModelScope.launch {
            // Like praiseCancel, success only writes a debug log and no LiveData changes.
            // Observers therefore get no signal of the outcome, except errors routed to
            // handleException.
            repo.appPraise(map)
                .catch { e ->
                    e.printStackTrace()
                    handleException(e)
                }
                .collect {
                    BmLog.logDebug("点赞成功")
                }
        }
    }
}
