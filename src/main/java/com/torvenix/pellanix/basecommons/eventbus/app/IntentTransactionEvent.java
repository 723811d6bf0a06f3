package com.torvenix.pellanix.basecommons.eventbus.app;

/** Asks the main screen to switch to the trading tab. */
public class IntentTransactionEvent {
}
