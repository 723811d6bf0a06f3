package com.torvenix.pellanix.basecommons.eventbus;

/** Posted when the user's info changed and must be read again. */
public class RefreshUserInfoEvent {
}
