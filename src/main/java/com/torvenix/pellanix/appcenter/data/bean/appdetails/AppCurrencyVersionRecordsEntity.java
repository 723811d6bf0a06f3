/*
 * Holds one row of an app's version history as private fields behind getters and setters.
 * Serializable, so a row can be passed whole through Java serialization, for example inside an
 * Intent or Bundle. Serializing a row with a non-null androidPackage succeeds only if
 * AppPackageEntity is itself Serializable.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

import java.io.Serializable;

/**
 * One row of the update history: a version of the game or of a shared app (with its review state),
 * when it came out, what changed, and the package to download it.
 */
public class AppCurrencyVersionRecordsEntity implements Serializable {
    private int id;
    private String icon;
    private String name;
    /**
     * The publish time is display text, not a parsed date.
     */
    private String publishTime;
    private String updateContent;
    private String stateStr;
    private String jumpUrl;
    /**
     * An int passed through unchanged; its values are not defined here.
     */
    private int startMode;
    /**
     * The package used to download this version; it may be null.
     */
    private AppPackageEntity androidPackage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(AppPackageEntity androidPackage) {
        this.androidPackage = androidPackage;
    }
}
