/*
 * Pairs an integer entry id with a non-null name, both required by the constructor and changeable
 * afterwards through setters.
 */
package app.home.model;

import org.jetbrains.annotations.NotNull;

public final class NamedEntry {
    /**
     * The fields are public, and the accessors only read or write them with no checks.
     */
    public int entryId;
    public @NotNull String entryName;

    public NamedEntry(int entryId, @NotNull String entryName) {
        this.entryId = entryId;
        this.entryName = entryName;
    }

    public int getEntryId() {
        return entryId;
    }

    @NotNull
    public String getEntryName() {
        return entryName;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public void setEntryName(@NotNull String entryName) {
        this.entryName = entryName;
    }
}
