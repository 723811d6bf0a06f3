/*
 * Holds only a nullable id for a login result and stores nothing else.
 */
package com.pellanix.greendaolib.bean;

/** 登录结果 */
public class LoginResultEntity {
    private Long id;

    public LoginResultEntity() {
    }

    public LoginResultEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
