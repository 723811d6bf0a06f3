/*
 * Hands the activity's ViewModelStore to the CyviRioVm lazy holder, so that view model is kept in,
 * and reused from, the activity's store.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SecondStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public SecondStoreProvider(ComponentActivity componentActivity) {
        // Zero arity for the Kotlin Lambda base.
        super(0);
        this.activity = componentActivity;
    }
}
