/*
 * A title and a content string for one permission entry, stored in public fields with plain
 * accessors; both are free text and may be null.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A permission a game asks for, with its explanation. */
public class AppPermissionsEntity implements Serializable {
    public String title;
    public String content;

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
}
