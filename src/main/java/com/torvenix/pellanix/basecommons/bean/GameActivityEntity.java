package com.torvenix.pellanix.basecommons.bean;

/** An activity of a game (its name) and how its reward is gained and applied for. */
public class GameActivityEntity {
    public String name;
    public int gainWay;
    public int applicationState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGainWay() {
        return gainWay;
    }

    public void setGainWay(int gainWay) {
        this.gainWay = gainWay;
    }

    public int getApplicationState() {
        return applicationState;
    }

    public void setApplicationState(int applicationState) {
        this.applicationState = applicationState;
    }
}
