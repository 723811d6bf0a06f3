package com.torvenix.accounttransaction.eventbus;

/** Posted when the goods screens are to close (e.g. after a purchase). */
public class ActivityCloseBus {
}
