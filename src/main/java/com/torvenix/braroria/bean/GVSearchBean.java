package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A game in the video-publish game picker: from the collected games or the download records. */
public class GVSearchBean implements Serializable {
    public String appName;
    public String gameId;
    public String icon;
    /** The index letter the list is grouped and sorted by ("@" first, "#" last). */
    public String letters;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
