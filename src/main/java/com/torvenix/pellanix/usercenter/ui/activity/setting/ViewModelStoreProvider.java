/*
 * Gives the BindThirdAccountVM lazy the activity's ViewModelStore at first resolution, so the view
 * model is kept there across configuration changes.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    /**
     * super(0) sets the function's arity to zero, matching invoke.
     */
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
