package app.home.model;

/**
 * Posted when the user asks to go to the treasure (draw) page of the trading tab.
 */
public class EmptyBeanC extends accounttransaction.eventbus.IntentTreasureBus {
}
