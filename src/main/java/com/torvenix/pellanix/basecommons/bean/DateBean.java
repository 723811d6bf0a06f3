/*
 * Holds a start and end time pair and a status, all as nullable strings. The two constructors fill
 * separate fields: the two-argument form leaves mstatus null, and the one-argument form leaves
 * both times null, so readers must handle whichever part was not set.
 */
package com.torvenix.pellanix.basecommons.bean;


import org.jetbrains.annotations.Nullable;

public final class DateBean {
    @Nullable
    public String starttime;
    @Nullable
    public String endtime;
    @Nullable
    public String mstatus;


    public DateBean(@Nullable String starttime, @Nullable String endtime) {
        this.starttime = starttime;
        this.endtime = endtime;
    }

    @Nullable
    public final String getMstatus() {
        return this.mstatus;
    }

    public final void setMstatus(@Nullable String mstatus) {
        this.mstatus = mstatus;
    }

    @Nullable
    public final String getStarttime() {
        return this.starttime;
    }

    public final void setStarttime(@Nullable String starttime) {
        this.starttime = starttime;
    }

    @Nullable
    public final String getEndtime() {
        return this.endtime;
    }

    public final void setEndtime(@Nullable String endtime) {
        this.endtime = endtime;
    }

    /**
     * Both constructors take Strings, so a single-argument call always means the status form.
     */
    public DateBean(@Nullable String mstatus) {
        this.mstatus = mstatus;
    }
}
