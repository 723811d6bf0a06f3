/*
 * Returns the activity's own ViewModelStore when invoked. IWantSellActivity gives it to
 * sellViewModel's ViewModelLazy, so IWantSellViewModel is kept in and reused from that store.
 */
package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreForSellVm extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreForSellVm(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
