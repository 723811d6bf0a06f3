/*
 * A stateless initializer for the activity's lazy comment adapter. Each invoke builds a new
 * TaskCenterCommentAdapter, and INSTANCE is handed to LazyKt.lazy so the adapter is created on
 * first access.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import welfare.rebate.ui.adapter.TaskCenterCommentAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CommentAdapterFactory extends Lambda<TaskCenterCommentAdapter> implements Function0<TaskCenterCommentAdapter> {
      public static final CommentAdapterFactory INSTANCE = new CommentAdapterFactory();

      public CommentAdapterFactory() {
            super(0);
      }

      @Override
      @NotNull
      public final TaskCenterCommentAdapter invoke() {
            return new TaskCenterCommentAdapter();
      }
}
