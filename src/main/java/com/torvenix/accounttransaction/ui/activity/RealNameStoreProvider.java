/*
 * Supplies the activity's ViewModelStore to the lazy ModuleRealNameViewModel, so that model
 * belongs to this activity and is reused on every read of the delegate.
 */
package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RealNameStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }


    public RealNameStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
