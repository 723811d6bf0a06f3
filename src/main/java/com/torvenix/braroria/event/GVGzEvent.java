package com.torvenix.braroria.event;

/** Posted when the user follows or unfollows an author: userId names the author, follow tells which. */
public class GVGzEvent {
    public String userId;
    public boolean follow;

    public GVGzEvent() {
    }

    public GVGzEvent(String userId, boolean follow) {
        this.userId = userId;
        this.follow = follow;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getFollow() {
        return follow;
    }
}
