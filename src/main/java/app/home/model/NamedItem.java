/*
 * Pairs an integer item id with a non-null name, both set by the constructor and changeable later
 * through setters.
 */
package app.home.model;

import org.jetbrains.annotations.NotNull;

public final class NamedItem {
    /**
     * The fields are public, and the accessors add no checks beyond plain reads and writes.
     */
    public int itemId;
    public @NotNull String itemName;

    public NamedItem(int itemId, @NotNull String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    @NotNull
    public String getItemName() {
        return itemName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(@NotNull String itemName) {
        this.itemName = itemName;
    }
}
