package com.torvenix.pellanix.appcenter.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/** Supplies the activity's ViewModelStore to the lazy ViewModel. */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity activity;

   @Override
   @NotNull
   public final ViewModelStore invoke() {
      // The store outlives configuration changes, so a recreated activity receives the same
      // view model.
      return this.activity.getViewModelStore();
   }

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
