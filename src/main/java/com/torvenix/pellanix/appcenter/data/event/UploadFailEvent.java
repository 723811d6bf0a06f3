package com.torvenix.pellanix.appcenter.data.event;

/** Posted when an upload of a shared app failed. */
public class UploadFailEvent {
}
