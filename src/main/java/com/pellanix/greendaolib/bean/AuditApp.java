/*
 * Stores one app referenced from a post or reply draft: nullable links back to either draft, an
 * app id, a name and a status int.
 */
package com.pellanix.greendaolib.bean;

/** 帖子/回复草稿里引用的应用 */
public class AuditApp {
    private Long id;
    /**
     * Both draft ids are boxed Longs and can be null, and nothing here requires exactly one of
     * them to be set. AuditReplyTable.getAuditApps loads rows of this type for a reply.
     */
    private Long auditPostId;
    private Long auditReplyId;
    private String a_app_id;
    private String a_name;
    /**
     * status is stored as given; no value is checked here.
     */
    private int status;

    public AuditApp() {
    }

    public AuditApp(Long id, Long auditPostId, Long auditReplyId, String a_app_id, String a_name, int status) {
        this.id = id;
        this.auditPostId = auditPostId;
        this.auditReplyId = auditReplyId;
        this.a_app_id = a_app_id;
        this.a_name = a_name;
        this.status = status;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuditPostId() {
        return this.auditPostId;
    }

    public void setAuditPostId(Long auditPostId) {
        this.auditPostId = auditPostId;
    }

    public Long getAuditReplyId() {
        return this.auditReplyId;
    }

    public void setAuditReplyId(Long auditReplyId) {
        this.auditReplyId = auditReplyId;
    }

    public String getA_app_id() {
        return this.a_app_id;
    }

    public void setA_app_id(String a_app_id) {
        this.a_app_id = a_app_id;
    }

    public String getA_name() {
        return this.a_name;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
