/*
 * Supplies the ViewModelProvider factory that BuyNowActivity's ViewModelLazy needs. Each invoke()
 * asks the wrapped activity for its default factory when the lazy first builds the view model.
 */
package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        // super(0) gives the Kotlin Lambda base its arity: zero arguments.
        super(0);
        this.activity = activity;
    }
}
