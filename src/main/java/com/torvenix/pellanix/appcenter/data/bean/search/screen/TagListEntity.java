/*
 * Describes one selectable tag or sort rule with two integer identifiers, a display name, rule
 * text, a special code and a selection flag. All fields are public and mutable, and the setters
 * store values as given. Nothing here keeps only one entry flagged, so clearing the other entries
 * is left to the caller.
 */
package com.torvenix.pellanix.appcenter.data.bean.search.screen;

/** A tag (or a sort rule) to list games by; flag marks the chosen one. */
public class TagListEntity {
    public int id;
    public int dataId;
    public String name;
    public String rule;
    public String specialCode;
    public boolean flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getSpecialCode() {
        return specialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
