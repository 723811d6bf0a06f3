package com.torvenix.accounttransaction.bean;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

/** A screenshot of a goods: its id and where it loads from. */
public class ImageBean implements PatternEntity {
    private int id;
    private String image_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
