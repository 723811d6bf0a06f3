/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. It asks the owner
 * producer for the owner and uses that owner's default factory when it offers one, otherwise the
 * fragment's own default factory.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Function0 ownerProducer;
   public final Fragment fragment;
 
   public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
   }
 
   @Override
   @NotNull
   public final ViewModelProvider.Factory invoke() {
      Object owner = this.ownerProducer.invoke();
      ViewModelProvider.Factory factory;
      // An owner without a default factory, or one whose default is null, falls back to the
      // fragment's factory.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory();
      } else {
         factory = null;
      }

      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
