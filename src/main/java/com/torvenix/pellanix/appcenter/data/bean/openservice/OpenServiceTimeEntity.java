/*
 * Holds one date as an unparsed string with a plain getter and setter.
 */
package com.torvenix.pellanix.appcenter.data.bean.openservice;

/** A date that has servers opening. */
public class OpenServiceTimeEntity {
    public String openServiceDate;

    public String getOpenServiceDate() {
        return openServiceDate;
    }

    public void setOpenServiceDate(String openServiceDate) {
        this.openServiceDate = openServiceDate;
    }
}
