package com.torvenix.accounttransaction.bean;

/** A game in the trading game search: its name, icon and index letter. */
public class AtSearchEntity {
    private String appName;
    private String letters;
    private String icon;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
