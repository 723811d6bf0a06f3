/*
 * Picks, once at class initialisation, where submitted work runs. If android.os.Build loads and
 * reports a non-zero SDK_INT, platform is an AndroidPlatform whose executor posts each Runnable to
 * a Handler on the main looper. Otherwise it is the base class, backed by a cached thread pool.
 * Callers reach that instance through getPlatform and hand work to execute, which asks
 * createExecutor for a fresh executor on every call.
 */
package app.download.okhttp;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class ExecutorPlatform {
   @NotNull
   public static final ExecutorPlatform platform;
   /**
    * Declared before the static block, so it is already set when the block passes it to
    * createPlatform.
    */
   @NotNull
   public static final ExecutorPlatform.Companion factory = new ExecutorPlatform.Companion((DefaultConstructorMarker)null);
   public static final ExecutorPlatform getPlatform() {
      return platform;
   }
   @NotNull
   public Executor createExecutor() {
      ExecutorService service = Executors.newCachedThreadPool();
      Intrinsics.checkNotNullExpressionValue(service, "newCachedThreadPool()");
      return service;
   }

   /**
    * On the base class each call creates a new cached thread pool; on AndroidPlatform it creates a
    * new main-looper Handler, so the Runnable runs later on the main thread, not inline.
    */
   public final void execute(@Nullable Runnable runnable) {
      this.createExecutor().execute(runnable);
   }

   static {
      platform = ExecutorPlatform.Companion.createPlatform(factory);
   }
   public static final class AndroidPlatform extends ExecutorPlatform {
      @Override
      @NotNull
      public Executor createExecutor() {
         return new ExecutorPlatform.AndroidPlatform.MainThreadExecutor();
      }

      public static final class MainThreadExecutor implements Executor {
         @NotNull
         public final Handler handler;

         @Override
         public void execute(@NotNull Runnable r) {
            Intrinsics.checkNotNullParameter(r, "r");
            this.handler.post(r);
         }

         public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public static final ExecutorPlatform createPlatform(Companion companion) {
         return companion.detectPlatform();
      }

      @NotNull
      public final ExecutorPlatform getPlatform() {
         // Logs the chosen class at error level on every call.
         Log.e("OkHttpUtils", ExecutorPlatform.getPlatform().getClass().toString());
         return ExecutorPlatform.getPlatform();
      }

      private final ExecutorPlatform detectPlatform() {
         boolean result = false;

         try {
            // Off Android this lookup throws, the exception is swallowed and the base platform is
            // returned.
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
               result = true;
            }

            if (result) {
               return new ExecutorPlatform.AndroidPlatform();
            }
         } catch (ClassNotFoundException ignored) {
         }

         return new ExecutorPlatform();
      }
   }
}
