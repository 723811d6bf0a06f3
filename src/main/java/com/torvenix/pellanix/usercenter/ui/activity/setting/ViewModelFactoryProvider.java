/*
 * Supplies the activity's default ViewModelProvider factory to the ViewModelLazy for
 * BindThirdAccountVM, which calls invoke only when that view model is first resolved.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    /**
     * super(0) sets the function's arity to zero, matching invoke, which takes no arguments.
     */
    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
