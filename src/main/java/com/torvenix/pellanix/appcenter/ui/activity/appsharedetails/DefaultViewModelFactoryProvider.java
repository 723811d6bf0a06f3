/*
 * Wraps a ComponentActivity in a zero-argument Kotlin function that returns its default
 * ViewModelProvider.Factory, so the factory is looked up each time invoke runs rather than when
 * the wrapper is built.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/** Supplies the activity's default view-model factory to the lazy view-model holder. */
public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity activity;

   @Override
   @NotNull
   public final ViewModelProvider.Factory invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }

   public DefaultViewModelFactoryProvider(ComponentActivity activity) {
      // The 0 given to Lambda is the function's arity, matching Function0's no-argument invoke.
      super(0);
      this.activity = activity;
   }
}
