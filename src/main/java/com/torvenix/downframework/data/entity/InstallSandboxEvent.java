/*
 * Event payload with one flag. The no-argument constructor leaves it false, and the field and the
 * accessors read the same value.
 */
package com.torvenix.downframework.data.entity;

/** The sandbox app was installed (installStatus true). */
public class InstallSandboxEvent {
    public boolean installStatus;

    public InstallSandboxEvent() {
    }

    public InstallSandboxEvent(boolean installStatus) {
        this.installStatus = installStatus;
    }

    public boolean isInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }
}
