/*
 * Hands the activity's ViewModelStore to ViewModelLazy, so the card-details view model is stored
 * in and reused from that activity's store.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the activity's view model store to the lazy view model.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // Read at call time, so the store is fetched only when the view model is first resolved.
        return this.activity.getViewModelStore();
    }
}
