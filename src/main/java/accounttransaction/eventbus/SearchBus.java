package accounttransaction.eventbus;

/**
 * The game picked in the trading game filter: the list shows that game's accounts only.
 */
public class SearchBus {
    private final int itemId;
    private final String itemName;

    public SearchBus(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
