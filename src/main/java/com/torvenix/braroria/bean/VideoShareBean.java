/*
 * Holds what one share shows as text fields with plain getters and setters and no checks. Each
 * field is null until set. id is a String, unlike the int id of GVVideoDetailsBean, so a video's
 * id must be turned into text to fill it.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;

/** What is shared for a video or post: title, text, picture and link. */
public class VideoShareBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public String image_url;
    public String share_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
