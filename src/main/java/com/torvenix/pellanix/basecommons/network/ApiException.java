package com.torvenix.pellanix.basecommons.network;

import org.jetbrains.annotations.NotNull;

public final class ApiException extends java.lang.Throwable {
    @NotNull
    public final java.lang.String errorMsg;
    public final int statusCode;
    
    public ApiException(@NotNull
    java.lang.String errorMsg, int statusCode) {
        super();
        this.errorMsg = errorMsg;
        this.statusCode = statusCode;
    }
    
    @NotNull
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
