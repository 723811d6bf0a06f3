/*
 * Holds only a nullable id for a head-icon record and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 头像记录 */
public class HeadIconEntity {
    private Long id;

    public HeadIconEntity() {
    }

    public HeadIconEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
