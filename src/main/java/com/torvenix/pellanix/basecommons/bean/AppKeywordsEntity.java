/*
 * One keyword of an app, with its word and a color kept as a string; the color is stored as given
 * and not parsed here.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppKeywordsEntity implements Serializable {
    public String word;
    public String color;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
