/*
 * A zero-argument Kotlin function object that returns the given activity's ViewModelStore on each
 * invoke; MsgSubListActivity gives it to ViewModelLazy, so its view model is kept in that
 * activity's store.
 */
package com.torvenix.pellanix.msgcenter.ui.activity;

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
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
