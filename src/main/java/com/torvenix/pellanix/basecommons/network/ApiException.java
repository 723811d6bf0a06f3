package com.torvenix.pellanix.basecommons.network;

import o.i0;

import s.d.a.d_2;

@i0(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0003\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u000b\u001a\u00020\fH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\r", d2 = {"Lcom/torvenix/pellanix/basecommons/network/ApiException;",
        "", "errorMsg", "", "statusCode", "", "(Ljava/lang/String;I)V", "getErrorMsg", "()Ljava/lang/String;",
        "getStatusCode", "()I", "printStackTrace", "", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class ApiException extends java.lang.Throwable {
    @d_2()
    public final java.lang.String errorMsg;
    public final int statusCode;
    
    public ApiException(@d_2()
    java.lang.String errorMsg, int statusCode) {
        super();
        this.errorMsg = errorMsg;
        this.statusCode = statusCode;
    }
    
    @d_2()
    public final java.lang.String getErrorMsg() {
        return errorMsg;
    }
    
    public final int getStatusCode() {
        return statusCode;
    }
    
    @java.lang.Override
    public void printStackTrace() {
        super.printStackTrace();
    }
}
