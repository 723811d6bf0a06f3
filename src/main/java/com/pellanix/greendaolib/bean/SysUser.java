/*
 * Holds only a nullable id for user info and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 用户信息 */
public class SysUser {
    private Long id;

    public SysUser() {
    }

    public SysUser(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
