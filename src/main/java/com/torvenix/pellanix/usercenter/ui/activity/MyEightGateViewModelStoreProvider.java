/*
 * Hands ViewModelLazy the activity's own ViewModelStore, so the view model it creates is kept and
 * reused for that activity.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyEightGateViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public MyEightGateViewModelStoreProvider(ComponentActivity activity) {
        // An arity of 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
