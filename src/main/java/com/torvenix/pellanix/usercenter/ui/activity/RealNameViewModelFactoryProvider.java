/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, so ViewModelLazy builds
 * RealNameAntiAddictionVM with the factory the activity itself uses.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealNameViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public RealNameViewModelFactoryProvider(ComponentActivity activity) {
        // An arity of 0 matches the no-argument Function0 contract.
        super(0);
        this.activity = activity;
    }

}
