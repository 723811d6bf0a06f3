package com.torvenix.downframework.data.entity;

/** A package was added on the device; the MOD list adds it. */
public class MODLocalAddAppEvent {
    public String packageName;

    public MODLocalAddAppEvent() {
    }

    public MODLocalAddAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
