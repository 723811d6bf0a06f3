/*
 * Pairs a username with a password in a Serializable holder, so the pair can be written out and
 * read back by Java serialization; the no-argument constructor leaves both fields null.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** An account remembered on this device for quick sign-in. */
public class SimpleUser implements Serializable {
    public String username;
    public String password;

    public SimpleUser() {
    }

    public SimpleUser(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
