package com.torvenix.pellanix.basecommons.eventbus.usercenter;

/** Asks for the one-key sign-in page (the session ended). */
public class OneKeyLoginEvent {
}
