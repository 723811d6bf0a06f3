package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A video found by search (search_video). */
public class GVSearchVideoBean implements Serializable {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
