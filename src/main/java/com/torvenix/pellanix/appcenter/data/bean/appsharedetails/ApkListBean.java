/*
 * Describes one installed package as a Serializable value with plain accessors. Every field except
 * the icon goes through Java serialization, so the object can be passed wherever Serializable is
 * required.
 */
package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

import android.graphics.drawable.Drawable;
import java.io.Serializable;

/** An app installed on the phone that the user can share (upload). */
public class ApkListBean implements Serializable {
    public String name;
    public String packageName;
    public String appVersion;
    /**
     * An int, while appVersion is a free String; nothing here keeps the two in step.
     */
    public int appVersionCode;
    /**
     * A long, so sizes above 2,147,483,647 bytes (the int limit, about 2 GB) fit without overflow.
     */
    public long appSize;
    public String path;
    public String md5;
    public String letters;
    public boolean fastOpen;
    /**
     * transient, so serialization skips the Drawable and a deserialized copy has icon null; the
     * receiving side must load the icon again before drawing it.
     */
    public transient Drawable icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isFastOpen() {
        return fastOpen;
    }

    public void setFastOpen(boolean fastOpen) {
        this.fastOpen = fastOpen;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
