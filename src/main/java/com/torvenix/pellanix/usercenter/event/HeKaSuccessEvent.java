package com.torvenix.pellanix.usercenter.event;

/**
 * Posted after cards were merged, so the card lists reload and show the merged card.
 */
public class HeKaSuccessEvent {
}
