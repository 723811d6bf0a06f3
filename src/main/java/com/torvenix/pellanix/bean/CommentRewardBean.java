/*
 * Holds one text string, read directly or through its accessors.
 */
package com.torvenix.pellanix.bean;

public class CommentRewardBean {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
