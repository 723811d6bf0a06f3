/*
 * Declares view callbacks for comment threads: loaded comment lists and replies, and the results
 * of posting, deleting, liking and reporting. It also delivers audit data, failures as a message
 * string, and argument-free empty-state and refresh signals. An implementer also supplies the
 * LoadingView hooks.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import forum.model.CommentWrapper;
import forum.model.ReplyListResult;

public interface CommentListener extends LoadingView {
    void onCommentLoaded(MsgInfo msgInfo);

    void onCommentEmpty();

    void onCommentReplyAdded(MsgInfo msgInfo, Comment comment);

    void onCommentAudited(AuditBean data);

    void onReplyLoaded(ReplyComment msg, MsgInfo msgInfo);

    void onCommentItemLoaded(ReplyListResult selectedTabStr);

    void onCommentListLoaded(CommentWrapper refresh);

    /**
     * Delivers two strings in one call; their order must match between the caller and the
     * implementer.
     */
    void onCommentPosted(String msg, String refundEscrowId);

    void onCommentDeleted(MsgInfo msgInfo);

    void onCommentLiked(MsgInfo msgInfo);

    void onCommentReported(MsgInfo msgInfo);

    void onCommentFailed(String errorMessage);

    void onCommentRefresh();

    void onCommentSent(String escrowId);
}
