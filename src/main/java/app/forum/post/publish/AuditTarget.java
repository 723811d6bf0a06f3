package app.forum.post.publish;

import com.torvenix.pellanix.forum.bean.Comment;

/**
 * The post page as its views and pop-ups act on it: audits (AuditPopup type "1", "2"), tips,
 * likes, a comment's replies, deleting and the moderators' settings.
 */
public interface AuditTarget {
    void onAudit(String targetId, String auditType, String auditResult);

    /** Tips a post (type "1") or a reply (type "2"); userState "1" when it is the user's own. */
    void reward(String id, String type, String userState);

    /** Likes ("1") or unlikes ("0") a comment. */
    void upvoteComment(String commentId, String upvoteState);

    /** Opens a comment's replies. */
    void openCommentDetail(String type, String commentId);

    void deletePostByRole(String postId, String userRole);

    void deletePostByType(int type, String postId);

    void deleteCommentByRole(Comment comment, String userRole);

    void deleteCommentByType(int type, Comment comment);

    void setTop(String postId, String flag);

    void setEssence(String postId, String flag);

    void setSift(String postId, String flag);

    void setGodReply(String commentId, String flag);
}
