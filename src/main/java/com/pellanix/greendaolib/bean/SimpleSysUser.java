/*
 * Holds only a nullable id for brief user info and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 用户简要信息 */
public class SimpleSysUser {
    private Long id;

    public SimpleSysUser() {
    }

    public SimpleSysUser(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
