package com.torvenix.pellanix.basecommons.bean;

/** A game feature (label) to filter games by. */
public class GameCharacteristicEntity {
    public int id;
    public String name;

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
}
