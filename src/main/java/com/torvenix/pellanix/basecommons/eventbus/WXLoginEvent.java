package com.torvenix.pellanix.basecommons.eventbus;

/** Posted when WeChat hands back an authorisation code (text). */
public class WXLoginEvent {
    public String text;

    public WXLoginEvent() {
    }

    public WXLoginEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
