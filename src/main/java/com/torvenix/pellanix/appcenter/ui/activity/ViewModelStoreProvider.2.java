package com.torvenix.pellanix.appcenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Gives ViewModelLazy the activity's own store, so the view model lives as long as that store
 * does.
 */
public final class ViewModelStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    /**
     * Kept so the store is fetched from the activity when needed rather than at construction.
     */
    public final ComponentActivity $this_viewModelStore;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModelStore.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModelStore = componentActivity;
    }
}
