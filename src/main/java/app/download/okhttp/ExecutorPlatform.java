package app.download.okhttp;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 6, 0},
   k = 1,
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 \n2\u00020\u0001:\u0002\t\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u0010\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\u000b"},
   d2 = {"Lcom/torvenix/pellanix/download/utils/Platform;", "", "()V", "defaultCallbackExecutor", "Ljava/util/concurrent/Executor;", "execute", "", "runnable", "Ljava/lang/Runnable;", "Android", "Companion", "baseCommons_release"},
   xi = 48
)
public class ExecutorPlatform {
   @NotNull
   public static final ExecutorPlatform platform;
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

   public final void execute(@Nullable Runnable runnable) {
      this.createExecutor().execute(runnable);
   }

   static {
      platform = ExecutorPlatform.Companion.createPlatform(factory);
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001:\u0001\u0005B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016\u00a8\u0006\u0006"},
      d2 = {"Lcom/torvenix/pellanix/download/utils/Platform$Android;", "Lcom/torvenix/pellanix/download/utils/Platform;", "()V", "defaultCallbackExecutor", "Ljava/util/concurrent/Executor;", "MainThreadExecutor", "baseCommons_release"},
      xi = 48
   )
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
         Log.e("OkHttpUtils", ExecutorPlatform.getPlatform().getClass().toString());
         return ExecutorPlatform.getPlatform();
      }

      private final ExecutorPlatform detectPlatform() {
         boolean result = false;

         try {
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
