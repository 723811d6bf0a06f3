package com.torvenix.pellanix.appcenter.data.event;

/**
 * Posted when a gift was claimed on its details page, so the gift lists mark it: type 1 for a
 * gift code (also bought with points), 2 for a recharge gift.
 */
public class ReceiveGiftEvent {
    private final int type;
    private boolean received;

    public ReceiveGiftEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
