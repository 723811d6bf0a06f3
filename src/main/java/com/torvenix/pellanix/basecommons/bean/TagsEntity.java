package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class TagsEntity implements Serializable {
    public int id;
    public String name;
    /** The tag's parent tag; above 0 for a sub-tag, whose games list under the tag's own page. */
    public int parentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
