/*
 * Holds only a nullable id for a comment draft and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 评论草稿 */
public class AuditCommentTable {
    private Long id;

    public AuditCommentTable() {
    }

    public AuditCommentTable(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
