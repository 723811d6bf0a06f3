/*
 * Holds a tag name and an int order, which reads 0 when never set; Serializable, so it can go
 * through Java serialization whole.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class TagAppTop implements Serializable {
    public String tagName;
    public int order;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
