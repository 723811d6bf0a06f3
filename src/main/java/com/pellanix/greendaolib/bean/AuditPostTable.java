/*
 * Stores a post draft's id and four text fields. Unlike the reply draft, it keeps no cached image
 * list and no DAO session, so its images must be queried separately.
 */
package com.pellanix.greendaolib.bean;

/** 帖子草稿: the board, the title and the text; its pictures are AuditImage rows with this id as auditPostId */
public class AuditPostTable {
    private Long id;
    /**
     * forum_id is kept as a String, so any lookup by it compares text, while the draft ids are
     * Longs.
     */
    private String forum_id;
    private String forum_name;
    private String post_title;
    private String post_content;

    public AuditPostTable() {
    }

    /**
     * Sets only the id; the forum and post fields stay null until their setters run.
     */
    public AuditPostTable(Long id) {
        this.id = id;
    }

    public AuditPostTable(Long id, String forum_id, String forum_name, String post_title, String post_content) {
        this.id = id;
        this.forum_id = forum_id;
        this.forum_name = forum_name;
        this.post_title = post_title;
        this.post_content = post_content;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getForum_id() {
        return this.forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getForum_name() {
        return this.forum_name;
    }

    public void setForum_name(String forum_name) {
        this.forum_name = forum_name;
    }

    public String getPost_title() {
        return this.post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_content() {
        return this.post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }
}
