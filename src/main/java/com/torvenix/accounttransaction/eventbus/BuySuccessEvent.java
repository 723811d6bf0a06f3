package com.torvenix.accounttransaction.eventbus;

/** Posted (sticky) when an account has been bought, so the trading screens refresh. */
public class BuySuccessEvent {
}
