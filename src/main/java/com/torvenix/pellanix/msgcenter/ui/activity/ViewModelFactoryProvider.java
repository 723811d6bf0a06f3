/*
 * A zero-argument Kotlin function object that returns the given activity's default
 * ViewModelProvider.Factory each time it is invoked; MsgSubListActivity passes it to ViewModelLazy
 * as the factory producer.
 */
package com.torvenix.pellanix.msgcenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        // The 0 is the function's arity.
        super(0);
        this.activity = activity;
    }
}
