/*
 * Holds one int state, with its getter and setter.
 */
package com.torvenix.pellanix.bean;

public class VipStatusBean {
    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
