package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModelLazy calls invoke only when the view model is first read, so the activity's default
 * factory is fetched then.
 */
public final class DefaultViewModelFactoryProvider extends Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public final ComponentActivity activity;
    
    @Override
    @NotNull
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
    
    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }
}
