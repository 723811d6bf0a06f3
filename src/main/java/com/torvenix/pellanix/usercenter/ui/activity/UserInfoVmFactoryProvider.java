/*
 * Zero-argument function object that hands back the held activity's default ViewModel factory.
 * UserInfoActivity gives it to the ViewModelLazy for BindThirdAccountVM, which asks for the
 * factory on first access rather than when the field is initialised.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UserInfoVmFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    @NotNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public UserInfoVmFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
