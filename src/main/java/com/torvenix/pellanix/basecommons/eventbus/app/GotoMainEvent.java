package com.torvenix.pellanix.basecommons.eventbus.app;

/** Asks the pages above the main screen to close. */
public class GotoMainEvent {
}
