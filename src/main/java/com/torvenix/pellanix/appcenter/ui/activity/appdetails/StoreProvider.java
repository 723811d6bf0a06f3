/*
 * Hands the activity's ViewModelStore to the report view model's lazy holder, so repeated lookups
 * return the instance kept there.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public StoreProvider(ComponentActivity componentActivity) {
        // Zero arity for the Kotlin Lambda base.
        super(0);
        this.activity = componentActivity;
    }
}
