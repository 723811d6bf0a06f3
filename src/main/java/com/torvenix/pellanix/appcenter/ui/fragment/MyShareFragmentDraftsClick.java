/*
 * A click handler that opens the drafts screen by route. MyShareFragment uses its single shared
 * instance for the draft hint.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import android.view.View;

import app.util.ArouterUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 草稿箱
 */
public final class MyShareFragmentDraftsClick extends Lambda<Unit> implements Function1<View, Unit> {
   public static final MyShareFragmentDraftsClick INSTANCE = new MyShareFragmentDraftsClick();

   public final void onClick(@NotNull View it) {
      ArouterUtils.navigator.navigateTo("/appCenter/DraftsActivity");
   }

   @Override
   public Unit invoke(View view) {
      onClick(view);
      return Unit.INSTANCE;
   }

   public MyShareFragmentDraftsClick() {
      // super(1) declares an arity of one, matching Function1.
      super(1);
   }
}
