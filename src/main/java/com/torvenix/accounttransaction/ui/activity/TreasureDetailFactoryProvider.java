/*
 * Supplies the activity's default ViewModel factory to the ViewModelLazy for
 * TreasureDetailViewModel. The lazy calls it when getViewModel first reads the delegate.
 */
package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TreasureDetailFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }


    public TreasureDetailFactoryProvider(ComponentActivity activity) {
        super(0);
        // The superclass gets arity zero, which matches Function0, and the activity is kept for
        // that later factory call.
        this.activity = activity;
    }
}
