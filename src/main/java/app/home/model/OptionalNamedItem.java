/*
 * Holds an item id and an optional title.
 */
package app.home.model;

import org.jetbrains.annotations.Nullable;

public final class OptionalNamedItem {
    /**
     * With no declared constructor, a new instance starts with id 0 and a null title until the
     * setters run.
     */
    public int itemId;
    public @Nullable String itemTitle;

    public int getItemId() {
        return itemId;
    }

    @Nullable
    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemTitle(@Nullable String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
