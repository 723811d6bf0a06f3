/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that returns the activity's default
 * ViewModel factory, so ViewModelLazy looks the factory up only when the view model is first read.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/** Supplies the activity's default ViewModel factory to the lazy ViewModel. */
public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity activity;

   @Override
   @NotNull
   public final ViewModelProvider.Factory invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryProvider(ComponentActivity activity) {
      // Arity 0 matches Function0, because invoke takes no arguments.
      super(0);
      this.activity = activity;
   }
}
