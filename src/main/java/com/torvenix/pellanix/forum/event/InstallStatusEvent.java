package com.torvenix.pellanix.forum.event;

/** An app's install state changed. */
public class InstallStatusEvent {
}
