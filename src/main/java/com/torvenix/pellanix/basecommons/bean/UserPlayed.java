package com.torvenix.pellanix.basecommons.bean;

/** A game account (child user) the user played, as cached on the device. */
public class UserPlayed {
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
