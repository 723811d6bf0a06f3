/*
 * Plain holder of one label: an int id, a display name and the int id of the custom category it
 * belongs to, through getters and setters.
 */
package com.torvenix.pellanix.basecommons.bean;

/** A game feature (label) to filter games by. */
public class GameCharacteristicEntity {
    public int id;
    public String name;
    /**
     * Reads 0 when never set, like any int field.
     */
    public int customCategoryId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCustomCategoryId() {
        return customCategoryId;
    }

    public void setCustomCategoryId(int customCategoryId) {
        this.customCategoryId = customCategoryId;
    }
}
