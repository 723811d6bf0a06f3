/*
 * Gives ViewModelLazy its factory when it asks: invoke returns the held activity's default
 * ViewModelProvider factory, and ViewModelLazy calls it only when the view model is first read,
 * not at construction.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

public final class ViewModelFactoryGetter extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public final androidx.activity.ComponentActivity activity;
    
    public ViewModelFactoryGetter(androidx.activity.ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
