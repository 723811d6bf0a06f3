package app.forum.post.publish;

import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;

/**
 * A comment's page as its views and pop-ups act on it: audits of comments and replies (AuditPopup
 * type "2", "3"), deleting, god replies, likes and the linked game.
 */
public interface AuditCallback {
    void onAuditResult(String targetId, String auditType, String auditResult);

    void deleteCommentByRole(Comment comment, String userRole);

    void deleteCommentByType(int type, Comment comment);

    void deleteReplyByRole(ReplyComment reply, String userRole);

    void deleteReplyByType(int type, ReplyComment reply);

    void setGodReply(String commentId, String flag);

    /** The comment's linked game or post was tapped. */
    void onCommentClick();

    /** Likes ("1") or unlikes ("0") the comment. */
    void onVoteChanged(String commentId, String upvoteState);
}
