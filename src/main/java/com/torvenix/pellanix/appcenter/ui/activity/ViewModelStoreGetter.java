/*
 * Gives ViewModelLazy its store when it asks: invoke returns the held activity's ViewModelStore,
 * so a view model built through it lives as long as that store, not as one activity instance.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

public final class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public final androidx.activity.ComponentActivity activity;
    
    public ViewModelStoreGetter(androidx.activity.ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final androidx.lifecycle.ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
