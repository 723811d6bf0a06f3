/*
 * Builds each comment-screen request map and returns the repository's flow, reshaping some
 * results: the light add and cancel calls are mapped to Unit, and a praise cancel is mapped to
 * null so that both praise branches share the type Flow<String?>. Nothing is kept between calls
 * except the repository.
 */
package app.appdetails.comment

import app.base.vm.BaseApplication
import app.repo.AppRepo
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The comment page's requests by their values: each adds the public parameters and asks the
 * comment service through the app's repository.
 */
class CommentUseCase(private val repo: AppRepo = AppRepo()) {

    /**
     * The common parameters come first and the pairs are added after them, so a pair whose key is
     * already in the map replaces that value.
     */
    private fun params(vararg pairs: Pair<String, Any>): MutableMap<String, Any> {
        val map = RequestParams.getObjectParams(BaseApplication.getAppContext())
        map.putAll(pairs)
        return map
    }

    /**
     * resultVersion is the current time in milliseconds, and includes is fixed to "android".
     */
    suspend fun getAppInfo(appId: String): Flow<AppInfoEntity?> =
        repo.getByIdAppInfo(params("appId" to appId, "resultVersion" to System.currentTimeMillis(), "includes" to "android"))

    suspend fun getGroupIdentity(appId: String): Flow<LiangPingGroupEntity?> =
        repo.getIdentity(params("appId" to appId))

    /**
     * The empty map drops the repository's value, so a collector sees only completion or a thrown
     * error.
     */
    suspend fun addLightComment(commentId: String): Flow<Unit> =
        repo.lightCommentAdd(params("commentId" to commentId)).map { }

    /**
     * Like addLightComment, the result is reduced to Unit.
     */
    suspend fun cancelLightComment(commentId: String): Flow<Unit> =
        repo.lightCommentCancel(params("commentId" to commentId)).map { }

    /**
     * pageIndex is sent as pageNum.
     */
    suspend fun getReplyList(commentId: String, pageIndex: Int, pageSize: Int): Flow<CommentReplyInfo?> =
        repo.appReplyList(params("commentId" to commentId, "pageNum" to pageIndex, "pageSize" to pageSize))

    /** isPraise: praise the comment, else take the praise back. */
    suspend fun praiseSubmit(isPraise: Boolean, commentId: String): Flow<String?> =
        if (isPraise) repo.appPraise(params("id" to commentId))
        else repo.praiseCancel(params("id" to commentId)).map { null }

    /**
     * userId is sent as targetUserId, and the token goes in with the other fields.
     */
    suspend fun addAppReply(commentId: String, content: String, userId: String, token: String): Flow<CommentSuccessInfo?> =
        repo.addAppReply(params("commentId" to commentId, "content" to content, "targetUserId" to userId, "token" to token))

    /**
     * Sends the same fields as addAppReply plus grade and versionId, to the special-reply
     * endpoint.
     */
    suspend fun addSpecialReply(
        commentId: String, content: String, userId: String, token: String, grade: String, versionId: String
    ): Flow<CommentSuccessInfo?> =
        repo.addSpecialReply(
            params("commentId" to commentId, "content" to content, "targetUserId" to userId, "token" to token,
                "grade" to grade, "versionId" to versionId)
        )
}
