/*
 * Zero-argument function that returns the held activity's default ViewModelProvider.Factory. The
 * recovery activity pairs it with ThirdViewModelStoreProvider so that ViewModelLazy creates
 * AtVerifyCodeViewModel in the activity's own store on first access.
 */
package com.melvoto.mvp.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ThirdViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ThirdViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
