package com.torvenix.pellanix.valrito.ui.activity;

import com.torvenix.pellanix.valrito.ui.rvadapter.CommentTaskAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Initializer for the Kotlin lazy adapter field. The lazy holder calls it once, so only one
 * adapter exists per activity.
 */
public final class CommentAdapterFactory extends Lambda<CommentTaskAdapter> implements Function0<CommentTaskAdapter> {
      public static final CommentAdapterFactory INSTANCE = new CommentAdapterFactory();

      public CommentAdapterFactory() {
            super(0);
      }

      @Override
      @NotNull
      public final CommentTaskAdapter invoke() {
            return new CommentTaskAdapter();
      }
}
