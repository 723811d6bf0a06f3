/*
 * Backs a screen that shows one comment with a paged list of its replies, and lets the user praise
 * it, light it up and reply to it. Each public method builds a request map or id and starts a flow
 * from AppRepo or CommentUseCase. An inner handler in catch deals with failures, and an inner
 * collector writes the result into one of the LiveData fields the view observes. The reply list
 * shares pageIndex as state: refreshComment resets it, fetchCommentReply advances it, and a failed
 * later page rolls it back. setCommentId, setSortType and setThematic should be called before
 * loading, because loadReplies reads them each time it builds a request.
 */
package app.appdetails.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.base.config.AppConfig
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.repo.AppRepo
import app.ui.util.RequestParams
import app.util.FileUploadUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Extends LoadMoreVM, whose setLoadingMore and handleError the handlers below call. Both
 * constructor arguments have defaults, so the class can be built with no arguments.
 */
class CommentDetailsVM(
    private val commentUseCase: CommentUseCase = CommentUseCase(),
    networkUtil: NetworkUtil = NetworkUtil(),
) : LoadMoreVM(networkUtil) {

    internal val appInfoLiveData = MutableLiveData<AppInfoEntity?>()

    internal val appInfoErrorLiveData = MutableLiveData<String?>()

    internal val identityLiveData = MutableLiveData<LiangPingGroupEntity?>()

    /**
     * True after a light-up succeeds, false after a cancel succeeds.
     */
    internal val lightCommentLiveData = MutableLiveData<Boolean>()

    internal val replyListLiveData = MutableLiveData<CommentReplyInfo?>()

    /**
     * Posted when a later page arrives with no replies, marking the end of the list.
     */
    internal val replyEndLiveData = MutableLiveData<Unit>()

    /**
     * Posted when a later page fails to load.
     */
    internal val replyRefreshLiveData = MutableLiveData<Unit>()

    internal val toastLiveData = MutableLiveData<String?>()

    internal val tipsLiveData = MutableLiveData<String?>()

    internal val tipsSuccessLiveData = MutableLiveData<String?>()

    /**
     * Starts at 1. The reply handlers read it when a page arrives to tell the first page from
     * later ones.
     */
    internal var pageIndex = 1

    /**
     * Receives the flag its AppPraiseSuccessHandler was built with, once the praise request emits.
     */
    internal val praiseLiveData = MutableLiveData<Boolean>()

    /** Set when a praise of the main comment is cancelled. */
    internal val cancelPraiseLiveData = MutableLiveData<Unit>()

    /** Set when a reply's pictures could not be uploaded. */
    internal val uploadFailLiveData = MutableLiveData<Unit>()

    /** A topic's comment (true) replies through the special-topic calls. */
    internal var isThematic = false

    /**
     * Stays 0 until setCommentId is called, and is sent as commentId on every reply-list request.
     */
    private var commentId = 0

    /** 1 is the default order, 2 the latest first. */
    private var sortType = 1

    private val repo by lazy { AppRepo() }

    /**
     * A single instance serves every reply, so addReply resets it and may override its bucket and
     * path before each upload.
     */
    private val ossUpload = FileUploadUtils("COMMENT", "bamen-public-prod", "app/comment")

    fun setThematic(thematic: Boolean) {
        isThematic = thematic
    }

    fun setCommentId(id: Int) {
        commentId = id
    }

    fun setSortType(type: Int) {
        sortType = type
    }

    /** The page number of the reply list last asked for. */
    val currenPage: Int
        get() = pageIndex

    /** Loads the comment and the first page of its replies. */
    fun refreshComment() {
        // Resetting to 1 before loading makes the success handler take its first-page branch,
        // which posts the new list or a toast on null data.
        pageIndex = 1
        loadReplies()
    }

    /** Loads the next page of replies. */
    fun fetchCommentReply() {
        // Advanced before the request so that the request asks for the new page; loadReplies rolls
        // it back if that page fails.
        pageIndex++
        loadReplies()
    }

    private fun loadReplies() {
        val params = RequestParams.getObjectParams(BaseApplication.getAppContext())
        params["commentId"] = commentId
        params["sortType"] = sortType
        params["pageNum"] = pageIndex
        params["pageSize"] = 10
        // Captures the page this request is for, so the catch blocks can tell whether pageIndex
        // has moved on in the meantime.
        val page = pageIndex
        viewModelScope.launch {
            // Picks the special-topic list or the app list by the value isThematic has when the
            // coroutine starts.
            if (isThematic) {
                repo.specialReplyList(params)
                    .catch {
                        SpecialReplyListErrorHandler(this@CommentDetailsVM).handle(it)
                        // The error handler runs first, while pageIndex still equals page.
                        // Example: page 3 fails, pageIndex drops to 2, and the next
                        // fetchCommentReply asks for 3 again. If refreshComment has set it to 1
                        // meanwhile, pageIndex differs from page and is left alone. A failed page
                        // 1 is never rolled back.
                        if (page > 1 && pageIndex == page) pageIndex--
                    }
                    .collect(SpecialReplyListCollector(this@CommentDetailsVM))
            } else {
                repo.appReplyList(params)
                    .catch {
                        AppReplyListErrorHandler().error(it)
                        // Same rollback rule as the special-topic branch.
                        if (page > 1 && pageIndex == page) pageIndex--
                    }
                    .collect(AppReplyListSuccessHandler())
            }
        }
    }

    /**
     * Sends only the common request parameters. The result lands in identityLiveData, and a
     * failure is only logged.
     */
    fun fetchLiangPingState() {
        val params = RequestParams.getObjectParams(BaseApplication.getAppContext())
        viewModelScope.launch {
            repo.getIdentity(params)
                .catch { IdentityErrorHandler().error(it) }
                .collect(IdentitySuccessHandler())
        }
    }

    /**
     * A failure posts the status code of an ApiException to appInfoErrorLiveData; any other
     * failure is only logged.
     */
    fun getAppInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getByIdAppInfo(map)
                .catch { AppInfoErrorHandler().error(it) }
                .collect(AppInfoSuccessHandler())
        }
    }

    /** isMain: the main comment (its header shows the result), not a reply row. */
    fun commentPraise(map: Map<String, Any>, isMain: Boolean) {
        // On success, praiseLiveData receives isMain, not the string the server returns.
        viewModelScope.launch {
            repo.appPraise(map)
                .catch { AppPraiseErrorHandler().error(it) }
                .collect(AppPraiseSuccessHandler(isMain))
        }
    }

    fun thematicPraise(map: Map<String, Any>, isMain: Boolean) {
        viewModelScope.launch {
            repo.specialPraise(map)
                .catch { SpecialPraiseErrorHandler(this@CommentDetailsVM).handle(it) }
                .collect(SpecialPraiseCollector(this@CommentDetailsVM, isMain))
        }
    }

    /**
     * Unlike the two praise calls, failures here go to the base class's handleError.
     */
    fun cancelPraise(map: MutableMap<String, Any>, isMain: Boolean) {
        viewModelScope.launch {
            repo.praiseCancel(map)
                .catch { PraiseCancelErrorHandler().error(it) }
                .collect(PraiseFlowCollector(isMain, this@CommentDetailsVM))
        }
    }

    fun requestIlluminateComment(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // map { } turns each emission into Unit, so the Unit-typed
            // LightCommentAddSuccessHandler can collect it whatever lightCommentAdd emits.
            repo.lightCommentAdd(map).map { }
                .catch { LightCommentAddErrorHandler().error(it) }
                .collect(LightCommentAddSuccessHandler())
        }
    }

    fun cancelIlluminateComment(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Same mapping to Unit as requestIlluminateComment; success posts false.
            repo.lightCommentCancel(map).map { }
                .catch { LightCommentCancelErrorHandler().error(it) }
                .collect(LightCommentCancelSuccessHandler())
        }
    }

    /** Uploads the reply's pictures, if any, then sends the reply with their addresses. */
    fun addReply(paths: List<String>?, map: MutableMap<String, Any?>) {
        // With no paths, the upload step is skipped and the handler gets an empty list at once,
        // called directly rather than in a launched coroutine.
        if (paths.isNullOrEmpty()) {
            UploadedImagesHandler(map, this).invoke(emptyList())
            return
        }
        // Reset before each upload because the single ossUpload instance is reused across replies.
        ossUpload.reset()
        ossUpload.getUploadOssInfo(viewModelScope) {
            // Bucket and path are replaced only when both come back non-empty. Otherwise the
            // constructor's values stay, which also happens when the info object is null.
            if (!it?.imagesBucket.isNullOrEmpty() && !it?.imagesUploadPath.isNullOrEmpty()) {
                ossUpload.bucket = it?.imagesBucket.orEmpty()
                ossUpload.uploadPath = it?.imagesUploadPath.orEmpty()
            }
            // Upload starts at index 0. The lambda reports, for each index, whether that entry
            // begins with http, and a null entry counts as not. onComplete hands the resulting
            // urls to UploadedImagesHandler and onError calls ImageUploadErrorHandler, each in a
            // new viewModelScope coroutine.
            ossUpload.upload(paths.toMutableList<String?>(), 0,
                { list, p -> list[p]?.startsWith("http") ?: false },
                onComplete = { urls -> viewModelScope.launch { UploadedImagesHandler(map, this@CommentDetailsVM).invoke(urls) } },
                onError = { viewModelScope.launch { ImageUploadErrorHandler(this@CommentDetailsVM).invoke() } })
        }
    }

    fun submitAppReply(params: Map<String, Any?>) {
        viewModelScope.launch {
            // Null values are dropped first, so the !! cannot throw and the key is left out of the
            // request. Example: content to "hi" and images to null sends only content.
            repo.addAppReply(params.filterValues { it != null }.mapValues { it.value!! })
                .catch { AddAppReplyErrorHandler().error(it) }
                .collect(AddAppReplySuccessHandler())
        }
    }

    fun submitSpecialReply(params: Map<String, Any?>) {
        viewModelScope.launch {
            // Same null filtering as submitAppReply.
            repo.addSpecialReply(params.filterValues { it != null }.mapValues { it.value!! })
                .catch { AddSpecialReplyErrorHandler().error(it) }
                .collect(AddSpecialReplySuccessHandler())
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching one. Because the handlers set
     * LiveData.value, it must run on the main thread. Takes the id as a string and goes through
     * commentUseCase, yet feeds the same LiveData as getAppInfo.
     */
    suspend fun getByIdAppInfo(appId: String) {
        commentUseCase.getAppInfo(appId)
            .catch { AppInfoErrorHandler().error(it) }
            .collect(AppInfoSuccessHandler())
    }

    suspend fun getIdentity(appId: String) {
        commentUseCase.getGroupIdentity(appId)
            .catch { IdentityErrorHandler().error(it) }
            .collect(IdentitySuccessHandler())
    }

    suspend fun lightCommentAdd(gameId: String) {
        commentUseCase.addLightComment(gameId)
            .catch { LightCommentAddErrorHandler().error(it) }
            .collect(LightCommentAddSuccessHandler())
    }

    suspend fun lightCommentCancel(gameId: String) {
        commentUseCase.cancelLightComment(gameId)
            .catch { LightCommentCancelErrorHandler().error(it) }
            .collect(LightCommentCancelSuccessHandler())
    }

    /**
     * Unlike loadReplies, this neither sets nor rolls back pageIndex, so the success handler
     * branches on whatever pageIndex already holds.
     */
    suspend fun appReplyList(commentId: String, pageIndex: Int, pageSize: Int) {
        commentUseCase.getReplyList(commentId, pageIndex, pageSize)
            .catch { AppReplyListErrorHandler().error(it) }
            .collect(AppReplyListSuccessHandler())
    }

    /**
     * Here praiseLiveData receives isPraise itself.
     */
    suspend fun appPraise(isPraise: Boolean, commentId: String) {
        commentUseCase.praiseSubmit(isPraise, commentId)
            .catch { AppPraiseErrorHandler().error(it) }
            .collect(AppPraiseSuccessHandler(isPraise))
    }

    suspend fun addAppReply(commentId: String, content: String, userId: String, token: String) {
        commentUseCase.addAppReply(commentId, content, userId, token)
            .catch { AddAppReplyErrorHandler().error(it) }
            .collect(AddAppReplySuccessHandler())
    }

    suspend fun addSpecialReply(commentId: String, content: String, userId: String, token: String, grade: String, versionId: String) {
        commentUseCase.addSpecialReply(commentId, content, userId, token, grade, versionId)
            .catch { AddSpecialReplyErrorHandler().error(it) }
            .collect(AddSpecialReplySuccessHandler())
    }

    /**
     * catch only intercepts upstream failures, so an exception thrown inside an emit here does not
     * reach the error handlers.
     */
    inner class AppInfoSuccessHandler : FlowCollector<AppInfoEntity?> {
        override suspend fun emit(data: AppInfoEntity?) {
            appInfoLiveData.value = data
        }
    }

    inner class AppInfoErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            // Only an ApiException reaches the view, as its status code in text form.
            if (t is ApiException) {
                appInfoErrorLiveData.value = t.statusCode.toString()
            }
        }
    }

    inner class IdentitySuccessHandler : FlowCollector<LiangPingGroupEntity?> {
        override suspend fun emit(data: LiangPingGroupEntity?) {
            identityLiveData.value = data
        }
    }

    inner class IdentityErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
        }
    }

    inner class LightCommentAddSuccessHandler : FlowCollector<Unit> {
        override suspend fun emit(data: Unit) {
            lightCommentLiveData.value = true
        }
    }

    /**
     * Logs the failure, then passes it to handleError from LoadMoreVM.
     */
    inner class LightCommentAddErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            handleError(t)
        }
    }

    inner class LightCommentCancelSuccessHandler : FlowCollector<Unit> {
        override suspend fun emit(data: Unit) {
            lightCommentLiveData.value = false
        }
    }

    inner class LightCommentCancelErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            handleError(t)
        }
    }

    inner class AppReplyListSuccessHandler : FlowCollector<CommentReplyInfo?> {
        override suspend fun emit(data: CommentReplyInfo?) {
            // Branches on the current pageIndex, not on the page the request was made for.
            if (pageIndex == 1) {
                setLoadingMore(false)
                if (data != null) {
                    replyListLiveData.value = data
                } else {
                    // A null first page shows a fixed toast, while a first page with an empty list
                    // is still posted.
                    toastLiveData.value = "数据加载失败，请稍后再试~"
                }
            } else {
                setLoadingMore(false)
                // Null data or a null list counts as size COMMON_ZERO, so it ends the list just
                // like an empty page.
                if ((data?.replyList?.size ?: AppConfig.COMMON_ZERO) > AppConfig.COMMON_ZERO) {
                    replyListLiveData.value = data
                } else {
                    replyEndLiveData.value = Unit
                }
            }
        }
    }

    inner class AppReplyListErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            if (pageIndex == 1) {
                if (t is ApiException) {
                    toastLiveData.value = t.errorMsg
                }
            } else {
                // A failed later page calls setLoadingMore(false), as success does, and signals
                // replyRefresh. A failed first page only shows the server message, and only for
                // ApiException.
                setLoadingMore(false)
                replyRefreshLiveData.value = Unit
            }
        }
    }

    /**
     * Ignores the server's string; only whether the request emitted matters.
     */
    inner class AppPraiseSuccessHandler(private val isPraise: Boolean) : FlowCollector<String?> {
        override suspend fun emit(data: String?) {
            praiseLiveData.value = isPraise
        }
    }

    inner class AppPraiseErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            if (t is ApiException) {
                // An empty message posts nothing, so the view gets no tip.
                if (!TextUtils.isEmpty(t.errorMsg)) {
                    tipsLiveData.value = t.errorMsg
                }
            }
        }
    }

    /**
     * Logs the failure, then passes it to handleError, as the light-comment handlers do.
     */
    inner class PraiseCancelErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            handleError(t)
        }
    }

    inner class AddAppReplySuccessHandler : FlowCollector<CommentSuccessInfo?> {
        override suspend fun emit(data: CommentSuccessInfo?) {
            tipsSuccessLiveData.value = data?.tipsContent
        }
    }

    /**
     * Every failure posts a tip: the server's message when it is an ApiException with a non-empty
     * message, and a fixed fallback otherwise.
     */
    inner class AddAppReplyErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                tipsLiveData.value = t.errorMsg
            } else {
                tipsLiveData.value = "回复失败，请稍后再试~"
            }
        }
    }

    inner class AddSpecialReplySuccessHandler : FlowCollector<CommentSuccessInfo?> {
        override suspend fun emit(data: CommentSuccessInfo?) {
            tipsSuccessLiveData.value = data?.tipsContent
        }
    }

    /**
     * Same rule as AddAppReplyErrorHandler.
     */
    inner class AddSpecialReplyErrorHandler {
        suspend fun error(t: Throwable) {
            t.printStackTrace()
            if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                tipsLiveData.value = t.errorMsg
            } else {
                tipsLiveData.value = "回复失败，请稍后再试~"
            }
        }
    }
}
