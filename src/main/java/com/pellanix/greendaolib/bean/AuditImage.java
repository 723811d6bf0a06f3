/*
 * Records one image in a post or reply draft: nullable links to either draft, the image url, its
 * width and height as text, and an upload url.
 */
package com.pellanix.greendaolib.bean;

/** 帖子/回复草稿里的图片 */
public class AuditImage {
    private Long id;
    /**
     * Rows with auditReplyId set are the ones AuditReplyTable.getAuditImages loads for a reply.
     */
    private Long auditPostId;
    private Long auditReplyId;
    /**
     * Unlike the other fields, i_img_url is public, so code can read or write it directly without
     * going through getI_img_url or setI_img_url.
     */
    public String i_img_url;
    /**
     * Width and height are Strings, not numbers, so callers must parse them and cope with null or
     * non-numeric text; nothing here validates them.
     */
    private String i_width;
    private String i_height;
    private String i_upload_image_url;

    public AuditImage() {
    }

    public AuditImage(Long id, Long auditPostId, Long auditReplyId, String i_img_url, String i_width, String i_height, String i_upload_image_url) {
        this.id = id;
        this.auditPostId = auditPostId;
        this.auditReplyId = auditReplyId;
        this.i_img_url = i_img_url;
        this.i_width = i_width;
        this.i_height = i_height;
        this.i_upload_image_url = i_upload_image_url;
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

    public String getI_img_url() {
        return this.i_img_url;
    }

    public void setI_img_url(String i_img_url) {
        this.i_img_url = i_img_url;
    }

    public String getI_width() {
        return this.i_width;
    }

    public void setI_width(String i_width) {
        this.i_width = i_width;
    }

    public String getI_height() {
        return this.i_height;
    }

    public void setI_height(String i_height) {
        this.i_height = i_height;
    }

    public String getI_upload_image_url() {
        return this.i_upload_image_url;
    }

    public void setI_upload_image_url(String i_upload_image_url) {
        this.i_upload_image_url = i_upload_image_url;
    }
}
