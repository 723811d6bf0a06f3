package com.torvenix.accounttransaction.bean;

/** An entry of a title-bar menu: its icon, its text and the text's colour. */
public class MenuItem {
    private final int imgId;
    private final String name;
    private final int textColor;

    public MenuItem(int imgId, String name) {
        this(imgId, name, 0xFF333333);
    }

    public MenuItem(int imgId, String name, int textColor) {
        this.imgId = imgId;
        this.name = name;
        this.textColor = textColor;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }
}
