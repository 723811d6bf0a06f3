/*
 * Zero-argument function that returns the held activity's ViewModelStore. The recovery activity
 * uses it so that TrumpetRecoveryViewModel, obtained through ViewModelLazy, lives in that
 * activity's own store.
 */
package com.melvoto.mvp.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
