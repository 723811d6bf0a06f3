/*
 * Zero-argument function object that returns the held activity's ViewModelStore. The
 * BindThirdAccountVM lazy in UserInfoActivity uses it, so that view model lives in the same store
 * as UserInfoVM and is reused on later lookups.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UserInfoVmStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public UserInfoVmStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
