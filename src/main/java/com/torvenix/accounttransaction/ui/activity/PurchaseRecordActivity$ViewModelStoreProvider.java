/*
 * Supplies the ViewModelStore for PurchaseRecordActivity's lazily created view model. invoke()
 * returns the held activity's store, which therefore owns the view model and keeps it for the
 * activity's lifetime.
 */
package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PurchaseRecordActivity$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public PurchaseRecordActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
