/*
 * Plain data for the dialog that explains one VIP privilege: its code and name, a title and text
 * about opening it, table rows, the level it needs, the user's level and a link. Public fields and
 * accessors reach the same values.
 */
package com.torvenix.pellanix.usercenter.bean;

import java.util.List;

/** What a VIP privilege gives and how it is opened; currentVipLevel is the level the user holds. */
public class OpenDetails {
    public String code;
    public String privilegeName;
    public String openTitle;
    public String openIntroduce;
    /**
     * tableViews is null until set, and the getter returns the stored list itself.
     */
    public List<TableView> tableViews;
    /**
     * level and currentVipLevel are both plain ints. This class does not compare them, so deciding
     * whether the privilege is open is left to callers.
     */
    public int level;
    public int currentVipLevel;
    public String newJumpUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getOpenTitle() {
        return openTitle;
    }

    public void setOpenTitle(String openTitle) {
        this.openTitle = openTitle;
    }

    public String getOpenIntroduce() {
        return openIntroduce;
    }

    public void setOpenIntroduce(String openIntroduce) {
        this.openIntroduce = openIntroduce;
    }

    public List<TableView> getTableViews() {
        return tableViews;
    }

    public void setTableViews(List<TableView> tableViews) {
        this.tableViews = tableViews;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public void setCurrentVipLevel(int currentVipLevel) {
        this.currentVipLevel = currentVipLevel;
    }

    public String getNewJumpUrl() {
        return newJumpUrl;
    }

    public void setNewJumpUrl(String newJumpUrl) {
        this.newJumpUrl = newJumpUrl;
    }
}
