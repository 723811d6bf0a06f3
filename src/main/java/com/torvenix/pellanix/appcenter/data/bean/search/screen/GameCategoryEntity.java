/*
 * Holds a category's numeric id, display name and code as plain fields with getters and setters.
 * Until set, id is 0 and the strings are null.
 */
package com.torvenix.pellanix.appcenter.data.bean.search.screen;

/** A game category to filter by. */
public class GameCategoryEntity {
    public int id;
    public String name;
    public String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
