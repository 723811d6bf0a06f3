/*
 * Carries the identity, naming, display and mode values of one app as a Serializable bean. Every
 * field is public and has a plain getter and setter that store and return the value unchanged,
 * with no checks. AppInfoEntity refers to this type twice, through app and appVo.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The app part of a game entry. */
public class AppEntity implements Serializable {
    /**
     * id and gmGameId are ints while taurusGameId is a long, so copying between them needs a cast,
     * and narrowing a long above Integer.MAX_VALUE changes the value.
     */
    public int id;
    /**
     * name, masterName and nameSuffix are separate strings; nothing here joins them, so any
     * combined display name is built by the caller.
     */
    public String name;
    public String icon;
    public String masterName;
    public String nameSuffix;
    public String summary;
    public String jumpUrl;
    /**
     * The int codes from ageRating down to showHide have no constants or checks here. Each
     * defaults to 0 when absent, so a 0 may mean either unset or a real value.
     */
    public int ageRating;
    public int antiAddictionGameFlag;
    public int categoryId;
    public int speedMode;
    public int startMode;
    public int supportSecondPlay;
    public int gmGameId;
    public int state;
    public int showHide;
    public long taurusGameId;
    /**
     * needNetwork also exists on AppDetailEntity; the two are separate fields and nothing keeps
     * them in step.
     */
    public int needNetwork;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getAgeRating() {
        return ageRating;
    }

    public void setAgeRating(int ageRating) {
        this.ageRating = ageRating;
    }

    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSpeedMode() {
        return speedMode;
    }

    public void setSpeedMode(int speedMode) {
        this.speedMode = speedMode;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public int getSupportSecondPlay() {
        return supportSecondPlay;
    }

    public void setSupportSecondPlay(int supportSecondPlay) {
        this.supportSecondPlay = supportSecondPlay;
    }

    public int getGmGameId() {
        return gmGameId;
    }

    public void setGmGameId(int gmGameId) {
        this.gmGameId = gmGameId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getShowHide() {
        return showHide;
    }

    public void setShowHide(int showHide) {
        this.showHide = showHide;
    }

    public long getTaurusGameId() {
        return taurusGameId;
    }

    public void setTaurusGameId(long taurusGameId) {
        this.taurusGameId = taurusGameId;
    }

    public int getNeedNetwork() {
        return needNetwork;
    }

    public void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork;
    }
}
