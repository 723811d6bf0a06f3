/*
 * Tests whether a value is null or holds nothing, across strings, arrays, standard collections and
 * maps, and the Android sparse and array-map containers. The work lives in the Companion
 * singleton. The static isEmpty and isNotEmpty on the outer class forward to its Object overloads,
 * which walk a chain of type checks. The typed overloads let callers with a known static type skip
 * that chain, and each isNotEmpty is the negation of the matching isEmpty.
 */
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ObjectUtils {
   @NotNull
   public static final ObjectUtils.Companion Companion = new ObjectUtils.Companion((DefaultConstructorMarker)null);

   public static boolean isEmpty(@Nullable Object obj) {
      // Passes the value through as Object, so even a String argument goes through the full
      // type-check chain in Companion.isEmpty(Object).
      return Companion.isEmpty(obj);
   }

   public static boolean isNotEmpty(@Nullable Object obj) {
      return Companion.isNotEmpty(obj);
   }

   public ObjectUtils() {
      // Always throws, so the class is used only through its static members and Companion.
      throw new UnsupportedOperationException("u can't instantiate me...");
   }
   public static final class Companion {
      public final boolean equals(@Nullable Object o1, @NotNull Object o2) {
         Intrinsics.checkNotNullParameter(o2, "o2");
         // Intrinsics.areEqual is true when both values are null or when o1.equals(o2) holds.
         // Because o2 is checked non-null first, a null o1 gives false, and a null o2 throws
         // before any comparison.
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
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && obj instanceof SparseLongArray && ((SparseLongArray)obj).size() == 0) {
            return true;
         } else {
            // Any other non-null type falls through to false, so an Integer 0 or an empty custom
            // object counts as not empty.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && obj instanceof LongSparseArray && ((LongSparseArray)obj).size() == 0;
         }
      }

      public final boolean isNotEmpty(@Nullable Object obj) {
         return !this.isEmpty(obj);
      }

      public final boolean isNotEmpty(@Nullable CharSequence obj) {
         // The argument's static type picks isEmpty(CharSequence) here rather than the Object
         // chain; the typed overloads below follow the same pattern.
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
