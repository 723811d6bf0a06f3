package com.torvenix.braroria.bean;

/** Posted when a video was published (status 0) or its upload state changed, so the user's lists reload. */
public class ReleaseToMyBus {
    public int status;

    public ReleaseToMyBus(int status) {
        this.status = status;
    }
}
