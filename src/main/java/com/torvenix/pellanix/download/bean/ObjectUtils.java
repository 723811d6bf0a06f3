package com.torvenix.pellanix.download.bean;

import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.RequiresApi;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 6, 0},
   k = 1,
   xi = 48,
   d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
   d2 = {"Lcom/torvenix/pellanix/download/bean/ObjectUtils;", "", "()V", "Companion", "baseCommons_release"}
)
public final class ObjectUtils {
   @NotNull
   public static final ObjectUtils.Companion Companion = new ObjectUtils.Companion((DefaultConstructorMarker)null);

   public ObjectUtils() {
      throw new UnsupportedOperationException("u can't instantiate me...");
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      xi = 48,
      d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\r\n\u0002\u0010\u001e\n\u0002\u0010$\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0006\u001a\u00020\u0001J\u0016\u0010\u0007\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\tH\u0007J\u0014\u0010\u0007\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\nJ\u0010\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u000bJ\u0010\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\fJ\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\rH\u0007J\u0018\u0010\u0007\u001a\u00020\u00042\u0010\u0010\b\u001a\f\u0012\u0002\b\u0003\u0012\u0002\b\u0003\u0018\u00010\u000eJ\u0010\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u0001J\u0010\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u000fJ\u0014\u0010\u0007\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0010J\u0018\u0010\u0007\u001a\u00020\u00042\u0010\u0010\b\u001a\f\u0012\u0002\b\u0003\u0012\u0002\b\u0003\u0018\u00010\u0011J\u0016\u0010\u0012\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\tH\u0007J\u0014\u0010\u0012\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\nJ\u0010\u0010\u0012\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u000bJ\u0010\u0010\u0012\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\fJ\u0012\u0010\u0012\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\rH\u0007J\u0018\u0010\u0012\u001a\u00020\u00042\u0010\u0010\b\u001a\f\u0012\u0002\b\u0003\u0012\u0002\b\u0003\u0018\u00010\u000eJ\u0010\u0010\u0012\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u0001J\u0010\u0010\u0012\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u000fJ\u0014\u0010\u0012\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0010J\u0018\u0010\u0012\u001a\u00020\u00042\u0010\u0010\b\u001a\f\u0012\u0002\b\u0003\u0012\u0002\b\u0003\u0018\u00010\u0011\u00a8\u0006\u0013",
      d2 = {"Lcom/torvenix/pellanix/download/bean/ObjectUtils$Companion;", "", "()V", "equals", "", "o1", "o2", "isEmpty", "obj", "Landroid/util/LongSparseArray;", "Landroid/util/SparseArray;", "Landroid/util/SparseBooleanArray;", "Landroid/util/SparseIntArray;", "Landroid/util/SparseLongArray;", "Landroidx/collection/SimpleArrayMap;", "", "", "", "isNotEmpty", "baseCommons_release"}
   )
   public static final class Companion {
      public final boolean equals(@Nullable Object o1, @NotNull Object o2) {
         Intrinsics.checkNotNullParameter(o2, "o2");
         return Intrinsics.areEqual(o1, o2) || o1 != null && Intrinsics.areEqual(o1, o2);
      }

      public final boolean isEmpty(@Nullable Object obj) {
         if (obj == null) {
            return true;
         } else if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
         } else if (obj instanceof CharSequence && obj.toString().length() == 0) {
            return true;
         } else if (obj instanceof Collection && ((Collection)obj).isEmpty()) {
            return true;
         } else if (obj instanceof Map && ((Map)obj).isEmpty()) {
            return true;
         } else if (obj instanceof SimpleArrayMap && ((SimpleArrayMap)obj).isEmpty()) {
            return true;
         } else if (obj instanceof SparseArray && ((SparseArray)obj).size() == 0) {
            return true;
         } else if (obj instanceof SparseBooleanArray && ((SparseBooleanArray)obj).size() == 0) {
            return true;
         } else if (obj instanceof SparseIntArray && ((SparseIntArray)obj).size() == 0) {
            return true;
         } else if (Build.VERSION.SDK_INT >= 18 && obj instanceof SparseLongArray && ((SparseLongArray)obj).size() == 0) {
            return true;
         } else {
            return Build.VERSION.SDK_INT >= 16 && obj instanceof LongSparseArray && ((LongSparseArray)obj).size() == 0;
         }
      }

      public final boolean isNotEmpty(@Nullable Object obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable CharSequence obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable Collection<?> obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable Map<?, ?> obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable SimpleArrayMap<?, ?> obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable SparseArray<?> obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable SparseBooleanArray obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable SparseIntArray obj) {
         return !this.isEmpty(obj);
      }

      @RequiresApi(
         api = 18
      )
      public final boolean isNotEmpty(@Nullable SparseLongArray obj) {
         return !this.isEmpty(obj);
      }

      @RequiresApi(
         api = 16
      )
      public final boolean isNotEmpty(@Nullable LongSparseArray<?> obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isEmpty(@Nullable CharSequence obj) {
         return obj == null || obj.toString().length() == 0;
      }

      public final boolean isEmpty(@Nullable Collection<?> obj) {
         return obj == null || obj.isEmpty();
      }

      public final boolean isEmpty(@Nullable Map<?, ?> obj) {
         return obj == null || obj.isEmpty();
      }

      public final boolean isEmpty(@Nullable SimpleArrayMap<?, ?> obj) {
         return obj == null || obj.isEmpty();
      }

      public final boolean isEmpty(@Nullable SparseArray<?> obj) {
         return obj == null || obj.size() == 0;
      }

      public final boolean isEmpty(@Nullable SparseBooleanArray obj) {
         return obj == null || obj.size() == 0;
      }

      public final boolean isEmpty(@Nullable SparseIntArray obj) {
         return obj == null || obj.size() == 0;
      }

      @RequiresApi(
         api = 18
      )
      public final boolean isEmpty(@Nullable SparseLongArray obj) {
         return obj == null || obj.size() == 0;
      }

      @RequiresApi(
         api = 16
      )
      public final boolean isEmpty(@Nullable LongSparseArray<?> obj) {
         return obj == null || obj.size() == 0;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
