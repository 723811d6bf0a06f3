package com.torvenix.accounttransaction.ui.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModelLazy reads the store through this on first access. The activity must be attached by
 * then, or getViewModelStore throws.
 */
public final class ViewModelStoreProvider extends Lambda<androidx.lifecycle.ViewModelStore> implements Function0<androidx.lifecycle.ViewModelStore> {
    public final ComponentActivity activity;
    
    @Override
    @NotNull
    public final androidx.lifecycle.ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
    
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
