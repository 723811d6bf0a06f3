package com.torvenix.pellanix.basecommons.event;

/** Posted after a login so the screens refresh. */
public class LoginRefreshEvent {
}
