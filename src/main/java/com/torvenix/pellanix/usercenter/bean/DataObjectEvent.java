/*
 * Holds the outcome of an account operation: a status code, a message and a type. The type is
 * expected to be one of the TYPE_ constants, such as getting a code, registering, logging out or
 * binding a phone. All three fields are set by the constructor and can be changed later through
 * the setters. Companion has no members, so it only provides a shared static instance.
 */
package com.torvenix.pellanix.usercenter.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class DataObjectEvent {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * The thirteen codes are listed out of numeric order but are distinct and cover 1 to 13, so
     * each type maps to one operation.
     */
    public static final int TYPE_BIND_PHONE = 12;
    public static final int TYPE_CHECK_CODE = 2;
    public static final int TYPE_CHECK_ISEXIST = 4;
    public static final int TYPE_GET_CODE = 1;
    public static final int TYPE_LOGOUT = 10;
    public static final int TYPE_REGISTER = 3;
    public static final int TYPE_RESET_PASSWORD = 6;
    public static final int TYPE_SET_PASSWORD = 11;
    public static final int TYPE_UNBIND_PHONE = 13;
    public static final int TYPE_UPDATE_EMAIL = 9;
    public static final int TYPE_UPDATE_PASSWORD = 5;
    public static final int TYPE_UPDATE_TEL = 8;
    public static final int TYPE_UPDATE_USERNAME = 7;
    public int status;
    @NotNull
    public String msg;
    public int type;

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final void setMsg(@NotNull String msg) {
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Nothing here checks that type is one of the TYPE_ constants; any int is accepted.
     */
    public DataObjectEvent(int status, @NotNull String msg, int type) {
        super();
        this.status = status;
        this.msg = msg;
        this.type = type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
