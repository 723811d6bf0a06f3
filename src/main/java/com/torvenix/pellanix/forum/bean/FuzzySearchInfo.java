package com.torvenix.pellanix.forum.bean;

/** A search suggestion: a game's name and master name. */
public class FuzzySearchInfo {
    public String name;
    public String masterName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }
}
