/*
 * Keeps one comment-reply draft: its own id, the comment id it belongs to, the text and a separate
 * span string.
 */
package com.pellanix.greendaolib.bean;

/** 评论回复草稿 */
public class AuditCommTable {
    private Long id;
    private Long b_comment_id;
    /**
     * The text and commentContentSpans are two independent strings. Nothing here checks that the
     * spans still fit the text, so a caller that edits one should rewrite the other.
     */
    private String b_comment_content;
    private String commentContentSpans;

    public AuditCommTable() {
    }

    public AuditCommTable(Long id, Long b_comment_id, String b_comment_content, String commentContentSpans) {
        this.id = id;
        this.b_comment_id = b_comment_id;
        this.b_comment_content = b_comment_content;
        this.commentContentSpans = commentContentSpans;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getB_comment_id() {
        return this.b_comment_id;
    }

    public void setB_comment_id(Long b_comment_id) {
        this.b_comment_id = b_comment_id;
    }

    public String getB_comment_content() {
        return this.b_comment_content;
    }

    public void setB_comment_content(String b_comment_content) {
        this.b_comment_content = b_comment_content;
    }

    public String getCommentContentSpans() {
        return this.commentContentSpans;
    }

    public void setCommentContentSpans(String commentContentSpans) {
        this.commentContentSpans = commentContentSpans;
    }
}
