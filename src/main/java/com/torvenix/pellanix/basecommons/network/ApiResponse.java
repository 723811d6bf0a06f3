package com.torvenix.pellanix.basecommons.network;

import app.common.constant.CommonConstants;

import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0007\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\r\u0010\u000e\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0002\u0010\u000fR\u0012\u0010\u0004\u001a\u0004\u0018\u00018\0X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0005R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\b\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u0006\u0010", d2 = {"Lcom/torvenix/pellanix/basecommons/network/ApiResponse;",
        "T", "", "()V", "content", "Ljava/lang/Object;", "msg", "", "status", "", "getStatus", "()I", "setStatus",
        "(I)V", "data", "()Ljava/lang/Object;", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class ApiResponse<T extends java.lang.Object> {
    @e_2()
    public T content;
    @d_2()
    public java.lang.String msg = "";
    public int status = 0;
    
    public ApiResponse() {
        super();
    }
    
    @e_2()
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
