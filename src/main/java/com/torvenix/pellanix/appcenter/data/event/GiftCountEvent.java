package com.torvenix.pellanix.appcenter.data.event;

/**
 * Posted by the gift list of a game's detail page with the gift bag red dot: whether "my gifts"
 * shows it, and the badge code to cancel when the user opens them.
 */
public class GiftCountEvent {
    private final String code;
    private final boolean showRedDot;

    public GiftCountEvent(String code, boolean showRedDot) {
        this.code = code;
        this.showRedDot = showRedDot;
    }

    public String getCode() {
        return code;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
