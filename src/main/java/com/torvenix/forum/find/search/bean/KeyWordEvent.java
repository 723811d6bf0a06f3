package com.torvenix.forum.find.search.bean;

/** The keyword typed on the search page, posted sticky to its result lists. */
public class KeyWordEvent {
    public String keyWord;

    public KeyWordEvent(String keyWord) {
        this.keyWord = keyWord;
    }
}
