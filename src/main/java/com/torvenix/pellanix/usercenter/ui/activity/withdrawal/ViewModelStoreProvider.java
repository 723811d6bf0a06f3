/*
 * Gives ViewModelLazy the activity's own ViewModelStore, so the withdrawal view model is kept in
 * and looked up from that store.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
