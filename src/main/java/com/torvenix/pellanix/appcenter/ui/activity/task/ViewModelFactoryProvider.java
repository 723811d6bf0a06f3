/*
 * Returns the activity's default ViewModelProvider.Factory on demand, and TimeLimitTaskActivity
 * passes it to ViewModelLazy as the factory supplier.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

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
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        // The 0 passed to Lambda is the function's argument count, since invoke takes no
        // arguments.
        super(0);
        this.activity = activity;
    }
}
