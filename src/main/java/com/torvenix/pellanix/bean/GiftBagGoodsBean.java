/*
 * Holds a gift bag item's name and icon string, with pass-through accessors.
 */
package com.torvenix.pellanix.bean;

public class GiftBagGoodsBean {
    public String name;
    public String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
