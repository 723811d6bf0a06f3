package app.forum.post.publish;

/**
 * 评论、回复审核结果的接收方（AuditPopup 类型 "2"、"3"）
 */
public interface AuditCallback {
    void onAuditResult(String targetId, String auditType, String auditResult);
}
