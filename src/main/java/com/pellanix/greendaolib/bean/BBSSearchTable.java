/*
 * Holds only a nullable id for a forum search record and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 论坛搜索记录 */
public class BBSSearchTable {
    private Long id;

    public BBSSearchTable() {
    }

    public BBSSearchTable(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
