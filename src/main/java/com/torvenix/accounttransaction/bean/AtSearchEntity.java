package com.torvenix.accounttransaction.bean;

/** A game in the trading game search: its name and its index letter. */
public class AtSearchEntity {
    private String appName;
    private String letters;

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
}
