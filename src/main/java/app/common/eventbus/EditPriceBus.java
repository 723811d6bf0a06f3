package app.common.eventbus;

/**
 * Posted after the price of a listing changed; enabled asks the trading list to reload at once.
 */
public class EditPriceBus {
    private final boolean enabled;

    public EditPriceBus(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
