/*
 * Holds only a nullable id for a collected item and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 收藏记录 */
public class CollectedEntity {
    private Long id;

    public CollectedEntity() {
    }

    public CollectedEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
