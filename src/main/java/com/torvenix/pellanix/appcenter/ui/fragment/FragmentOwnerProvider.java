/*
 * Wraps a fragment as a no-argument function that returns that fragment, used as the owner
 * producer when the fragment creates its view-model delegates.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;
 
   public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
 
   @Override
   @NotNull
   public final Fragment invoke() {
      return this.fragment;
   }
}
