/*
 * Wraps a ComponentActivity as a zero-argument Kotlin function, so ViewModelLazy reads the store
 * only on first access to the view model.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the activity's view model store to a lazily created view model.
 */
public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreGetter(final ComponentActivity componentActivity) {
        // Declares arity 0, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
