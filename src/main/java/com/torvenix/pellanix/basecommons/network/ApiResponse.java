package com.torvenix.pellanix.basecommons.network;

import app.common.constant.CommonConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiResponse<T extends java.lang.Object> {
    @Nullable
    public T content;
    @NotNull
    public java.lang.String msg = "";
    public int status = 0;
    
    public ApiResponse() {
        super();
    }
    
    public final T data() {
        int status = this.status;
        if (status == CommonConstants.Companion.getSuccessCode()) {
            return content;
        }
        if (status == 40100) {
            // the login token is no longer valid
            ApiResponseKt.tokenFail();
        }
        // ApiException is a checked Throwable that callers do not declare
        throw ApiResponse.<RuntimeException>sneakyThrow(new ApiException(msg, status));
    }
    
    @NotNull
    public final String getMsg() {
        return msg;
    }

    @Nullable
    public final T getContent() {
        return content;
    }

    /**
     * The content as received, whatever the status: null when the response carries none. Unlike
     * data(), this neither checks the status nor throws.
     */
    @Nullable
    public final T getData() {
        return content;
    }

    public final int getStatus() {
        return status;
    }
    
    public final void setStatus(int status) {
        this.status = status;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
