/*
 * A plain holder whose one field is reachable directly or through its getter and setter.
 */
package com.torvenix.pellanix.forum.bean;

/** A hot search word. */
public class HotWordsInfo {
    public String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
