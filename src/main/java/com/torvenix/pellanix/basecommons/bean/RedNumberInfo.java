package com.torvenix.pellanix.basecommons.bean;

/** The unread number of a menu function (read by the mine page). */
public class RedNumberInfo {
    public String code;
    public int number;

    public String getCode() {
        return code;
    }

    public int getNumber() {
        return number;
    }
}
