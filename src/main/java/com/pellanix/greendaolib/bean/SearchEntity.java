/*
 * Keeps one search keyword and the time it was searched.
 */
package com.pellanix.greendaolib.bean;

/** 搜索历史, 以关键字为主键 */
public class SearchEntity {
    private String key;
    private long searchTime;

    /**
     * Stamps the current epoch time in milliseconds, while the two-argument constructor takes the
     * time as given. key stays null until it is set.
     */
    public SearchEntity() {
        this.searchTime = System.currentTimeMillis();
    }

    public SearchEntity(String key, long searchTime) {
        this.key = key;
        this.searchTime = searchTime;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getSearchTime() {
        return this.searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
