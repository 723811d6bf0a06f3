/*
 * Holds only a nullable id for a video draft, with nothing else stored.
 */
package com.pellanix.greendaolib.bean;

/** 视频草稿 */
public class AuditVideo {
    private Long id;

    public AuditVideo() {
    }

    public AuditVideo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
