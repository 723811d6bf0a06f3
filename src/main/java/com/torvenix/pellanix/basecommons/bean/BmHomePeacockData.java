/*
 * Carries one advert record: an int id, a name, image and jump addresses, and three int codes. It
 * is Serializable with no custom logic, so each accessor simply reads or replaces its field.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** One advert: its image, where it leads, and how long the splash shows it. */
public class BmHomePeacockData implements Serializable {
    public int id;
    public String name;
    public String imgUrl;
    public String jumpUrl;
    /**
     * jumpType and openBamenSource are raw int codes with no constants here; 0 is what an unset
     * code reads as.
     */
    public int jumpType;
    /**
     * overTime has no unit fixed in this class; confirm the unit where it is consumed before
     * scaling it.
     */
    public int overTime;
    public int openBamenSource;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getOpenBamenSource() {
        return openBamenSource;
    }

    public void setOpenBamenSource(int openBamenSource) {
        this.openBamenSource = openBamenSource;
    }
}
