/*
 * Supplies an activity's default ViewModel factory as a no-argument Kotlin function, so a
 * ViewModelLazy can fetch the factory only when the view model is first requested; invoke reads
 * the factory from the stored activity on each call and fails with a null-check error if the
 * activity returns null.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
