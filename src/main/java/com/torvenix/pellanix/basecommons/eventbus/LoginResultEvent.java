/*
 * Carries a single success flag; the no-argument constructor leaves it false, so an event built
 * that way reads as a failure.
 */
package com.torvenix.pellanix.basecommons.eventbus;

public class LoginResultEvent {
    public boolean success;

    public LoginResultEvent() {
    }

    public LoginResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
