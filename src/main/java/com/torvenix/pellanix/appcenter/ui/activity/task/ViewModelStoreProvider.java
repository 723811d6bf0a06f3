/*
 * Returns the activity's ViewModelStore on demand, and TimeLimitTaskActivity passes it to
 * ViewModelLazy so the view model lives in that activity's store.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    /**
     * Stores the activity only; its store is looked up when invoke is called, not here.
     */
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
