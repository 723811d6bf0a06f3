/*
 * Wraps one picture address as a String and is Serializable like the comment classes that list it.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;

/** A picture attached to a comment. */
public class CommentFileListInfo implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
