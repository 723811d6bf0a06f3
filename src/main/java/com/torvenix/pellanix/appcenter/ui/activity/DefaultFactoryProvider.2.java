package com.torvenix.pellanix.appcenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the activity's default view model factory to ViewModelLazy. It is called only when the
 * view model is first created.
 */
public final class DefaultFactoryProvider
extends Lambda<ViewModelProvider.Factory>
implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_defaultViewModelProviderFactory;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_defaultViewModelProviderFactory = componentActivity;
    }
}
