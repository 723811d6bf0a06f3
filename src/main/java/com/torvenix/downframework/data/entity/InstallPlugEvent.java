/*
 * Event payload with one flag. The no-argument constructor leaves it false, and the field and the
 * accessors read the same value.
 */
package com.torvenix.downframework.data.entity;

/** The sandbox plug-in was installed (installStatus true). */
public class InstallPlugEvent {
    public boolean installStatus;

    public InstallPlugEvent() {
    }

    public InstallPlugEvent(boolean installStatus) {
        this.installStatus = installStatus;
    }

    public boolean isInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }
}
