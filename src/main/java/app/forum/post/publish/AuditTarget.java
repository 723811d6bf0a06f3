package app.forum.post.publish;

/**
 * 帖子审核结果的接收方（AuditPopup 类型 "1"、"2"）
 */
public interface AuditTarget {
    void onAudit(String targetId, String auditType, String auditResult);
}
