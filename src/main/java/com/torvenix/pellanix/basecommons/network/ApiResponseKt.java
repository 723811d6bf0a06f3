package com.torvenix.pellanix.basecommons.network;

import android.app.Activity;

import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent;
import app.util.ActivityStack;


import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class ApiResponseKt {
    public static final int interval = 3000;
    public static long lastTime = 0L;
    @NotNull
    public static final java.util.ArrayList<java.lang.String> whiteList = new java.util.ArrayList<>(java.util.Arrays.asList("LoadingActivity", "LoginActivity"));
    
    public static final long getLastTime() {
        return lastTime;
    }
    
    public static final void setLastTime(long lastTime) {
        ApiResponseKt.lastTime = lastTime;
    }
    
    @NotNull
    public static final java.util.ArrayList<java.lang.String> getWhiteList() {
        return whiteList;
    }
    
    public static final void tokenFail() {
        long now = System.currentTimeMillis();
        // ignore repeated token failures within the interval
        if (lastTime != 0L && now - lastTime < interval) {
            return;
        }
        Activity activity = ActivityStack.instance.getTopActivity();
        if (activity != null && whiteList.contains(activity.getClass().getSimpleName())) {
            return;
        }
        lastTime = now;
        EventBus.getDefault().post(new OneKeyLoginEvent());
    }
}
