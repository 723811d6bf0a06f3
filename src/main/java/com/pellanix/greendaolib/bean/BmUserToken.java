/*
 * Stores a token string with an int expiresIn beside a nullable id; nothing here checks or
 * computes expiry.
 */
package com.pellanix.greendaolib.bean;

/** 登录令牌 */
public class BmUserToken {
    private Long id;
    private String token;
    /**
     * expiresIn is a plain int stored as given. Its unit and starting point are not fixed here, so
     * callers must agree on them.
     */
    private int expiresIn;

    public BmUserToken() {
    }

    public BmUserToken(Long id, String token, int expiresIn) {
        this.id = id;
        this.token = token;
        this.expiresIn = expiresIn;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiresIn() {
        return this.expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
