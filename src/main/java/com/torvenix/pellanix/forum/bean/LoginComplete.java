package com.torvenix.pellanix.forum.bean;

/** Posted (sticky) when a sign-in finished; complete tells it succeeded. */
public class LoginComplete {
    public boolean complete;

    public LoginComplete() {
    }

    public LoginComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
