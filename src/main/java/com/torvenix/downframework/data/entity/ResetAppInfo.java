package com.torvenix.downframework.data.entity;

/** A newer download link for an app (read by the update service). */
public class ResetAppInfo {
    public long appId;
    public String downloadUrl;
}
