package com.torvenix.pellanix.appcenter.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentOwnerProvider2 extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment $this_viewModels;
 
   public FragmentOwnerProvider2(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }
 
   @Override
   @NotNull
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
