package accounttransaction.eventbus;

/**
 * Asks the trading tab to switch to its activity (treasure) page.
 */
public class IntentTreasureBus extends com.torvenix.pellanix.basecommons.eventbus.app.IntentTransactionEvent {
}
