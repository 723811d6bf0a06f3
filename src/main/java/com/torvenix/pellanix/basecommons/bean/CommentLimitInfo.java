/*
 * Holds one snake_case string, kept with the same name in its field and accessors; nothing here
 * splits or parses it.
 */
package com.torvenix.pellanix.basecommons.bean;

public class CommentLimitInfo {
    public String comment_authority_list;

    public String getComment_authority_list() {
        return comment_authority_list;
    }

    public void setComment_authority_list(String comment_authority_list) {
        this.comment_authority_list = comment_authority_list;
    }
}
