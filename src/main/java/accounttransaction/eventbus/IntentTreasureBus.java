package accounttransaction.eventbus;

/**
 * Asks the trading tab to switch to its activity (treasure) page.
 */
public class IntentTreasureBus {
}
