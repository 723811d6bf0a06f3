package com.torvenix.pellanix.appcenter.data.bean.search.screen;

/** A size range to filter games by (in bytes; maxSize Long.MAX_VALUE means no limit). */
public class GameSizeEntity {
    public String name;
    public long minSize;
    public long maxSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMinSize() {
        return minSize;
    }

    public void setMinSize(long minSize) {
        this.minSize = minSize;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }
}
