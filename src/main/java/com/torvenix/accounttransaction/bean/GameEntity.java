/*
 * Plain holder of one game's trading data with getters and setters only; no method here derives
 * one field from another. Its numeric fields start at 0 and its strings at null until set.
 */
package com.torvenix.accounttransaction.bean;

/** A game the user played, as the trading pages list it: icon and name, its sub-account count, recharge totals (cents), and its state (state 2 with showHide 1: taken off). */
public class GameEntity {
    private long gameId;
    /**
     * A second game id stored next to gameId; nothing in this class links or compares the two
     * values.
     */
    private long bindGameId;
    private String icon;
    private String gameName;
    private int numberOfChildUser;
    /**
     * totalRecharge and userRecharge are independent fields; no code here checks that one bounds
     * the other.
     */
    private long totalRecharge;
    private long userRecharge;
    /**
     * The taken-off case depends on state and showHide together. For example, state 2 with
     * showHide 0 does not match it, so neither field decides it alone.
     */
    private int state;
    private int showHide;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getBindGameId() {
        return bindGameId;
    }

    public void setBindGameId(long bindGameId) {
        this.bindGameId = bindGameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getNumberOfChildUser() {
        return numberOfChildUser;
    }

    public void setNumberOfChildUser(int numberOfChildUser) {
        this.numberOfChildUser = numberOfChildUser;
    }

    public long getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public long getUserRecharge() {
        return userRecharge;
    }

    public void setUserRecharge(long userRecharge) {
        this.userRecharge = userRecharge;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getShowHide() {
        return showHide;
    }

    public void setShowHide(int showHide) {
        this.showHide = showHide;
    }
}
