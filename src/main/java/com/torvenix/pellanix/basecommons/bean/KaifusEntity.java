/*
 * Serializable record of one server opening: area code and name, the opening time as text and a
 * start time as a long.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** An opening server of a game. */
public class KaifusEntity implements Serializable {
    public String area;
    public String areaName;
    public String openTime;
    /**
     * Numeric twin of the openTime text, suited to sorting; long, so large timestamps fit, and 0
     * when unset.
     */
    public long startTime;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
