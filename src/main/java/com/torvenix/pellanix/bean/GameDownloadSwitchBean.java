/*
 * Holds two switch values as strings, one for game download and one for game install, each with a
 * getter and setter that pass it through unchanged.
 */
package com.torvenix.pellanix.bean;

public class GameDownloadSwitchBean {
    public String gameDownloadSwitch;
    public String gameInstallSwitch;

    public String getGameDownloadSwitch() {
        return gameDownloadSwitch;
    }

    public void setGameDownloadSwitch(String gameDownloadSwitch) {
        this.gameDownloadSwitch = gameDownloadSwitch;
    }

    public String getGameInstallSwitch() {
        return gameInstallSwitch;
    }

    public void setGameInstallSwitch(String gameInstallSwitch) {
        this.gameInstallSwitch = gameInstallSwitch;
    }
}
