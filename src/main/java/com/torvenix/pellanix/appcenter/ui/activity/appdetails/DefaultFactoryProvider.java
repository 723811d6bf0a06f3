/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function, so
 * ViewModelLazy looks the factory up only when the view model is first needed.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @NotNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        // Zero arity for the Kotlin Lambda base.
        super(0);
        this.activity = componentActivity;
    }
}
