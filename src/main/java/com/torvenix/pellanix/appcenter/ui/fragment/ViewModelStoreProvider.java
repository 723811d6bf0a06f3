/*
 * Supplies the ViewModelStore for a lazily created view model by calling the owner producer on
 * each invoke and casting its result to ViewModelStoreOwner, so the producer must return one.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 ownerProducer;
 
   public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
 
   @Override
   @NotNull
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
   }
}
