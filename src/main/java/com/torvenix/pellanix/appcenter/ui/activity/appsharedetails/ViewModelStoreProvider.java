/*
 * Wraps a ComponentActivity in a zero-argument Kotlin function that returns the activity's
 * ViewModelStore on each invoke, letting a lazy holder reach the store later.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/** Supplies the activity's view-model store to the lazy view-model holder. */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity activity;

   @Override
   @NotNull
   public final ViewModelStore invoke() {
      return this.activity.getViewModelStore();
   }

   public ViewModelStoreProvider(ComponentActivity activity) {
      // Arity 0, matching Function0's invoke.
      super(0);
      this.activity = activity;
   }
}
