package com.torvenix.pellanix.basecommons.network;

import android.app.Activity;

import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent;
import app.util.ActivityStack;

import o.i0;
import o.u2.y;

import s.b.a.c_2;
import s.d.a.d_2;

@i0(d1 = "\0&\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\u001a\u0006\u0010\u000e\u001a\u00020\u000f\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007\"!\u0010\b\u001a\u0012\u0012\u0004\u0012\u00020\n0\tj\b\u0012\u0004\u0012\u00020\n`\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0010", d2 = {"interval",
        "", "lastTime", "", "getLastTime", "()J", "setLastTime", "(J)V", "whiteList", "Ljava/util/ArrayList;", "",
        "Lkotlin/collections/ArrayList;", "getWhiteList", "()Ljava/util/ArrayList;", "tokenFail", "",
        "baseCommons_release"}, k = 2, mv = {1, 6, 0}, xi = 48)
public final class ApiResponseKt {
    public static final int interval = 3000;
    public static long lastTime = 0L;
    @d_2()
    public static final java.util.ArrayList<java.lang.String> whiteList = y.a(new String[]{"LoadingActivity", "LoginActivity"});
    
    public static final long getLastTime() {
        return lastTime;
    }
    
    public static final void setLastTime(long lastTime) {
        ApiResponseKt.lastTime = lastTime;
    }
    
    @d_2()
    public static final java.util.ArrayList<java.lang.String> getWhiteList() {
        return whiteList;
    }
    
    public static final void tokenFail() {
        long now = System.currentTimeMillis();
        // ignore repeated token failures within the interval
        if (lastTime != 0L && now - lastTime < interval) {
            return;
        }
        Activity activity = ActivityStack.Companion.currentActivity();
        if (activity != null && whiteList.contains(activity.getClass().getSimpleName())) {
            return;
        }
        lastTime = now;
        c_2.f().c(new OneKeyLoginEvent());
    }
}
