package com.torvenix.pellanix.basecommons.eventbus.usercenter;

/**
 * Posted when the login token is no longer valid (or a signed-in user is needed): the screen that
 * subscribes opens the login page.
 */
public class OneKeyLoginEvent {
}
