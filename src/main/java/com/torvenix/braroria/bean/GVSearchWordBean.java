package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A hot search word (hot_search_word_list). */
public class GVSearchWordBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
