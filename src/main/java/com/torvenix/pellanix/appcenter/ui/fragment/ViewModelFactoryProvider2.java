package com.torvenix.pellanix.appcenter.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Function0 $ownerProducer;
   public final Fragment $this_createViewModelLazy;
 
   public ViewModelFactoryProvider2(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.$ownerProducer = ownerProducer;
      this.$this_createViewModelLazy = fragment;
   }
 
   @Override
   @NotNull
   public final ViewModelProvider.Factory invoke() {
      Object owner = this.$ownerProducer.invoke();
      ViewModelProvider.Factory factory;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory();
      } else {
         factory = null;
      }

      if (factory == null) {
         factory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
