/*
 * Runs work off and on the main thread: a fixed-size pool with a bounded queue for background
 * tasks, a main-thread Handler for UI work, and one lazily started HandlerThread for tasks that
 * must run one after another. The pool and handlers are static, so every caller shares them.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 线程工具类
 */
public final class ThreadUtils {
    @NotNull
    public static final ThreadUtils instance = new ThreadUtils();

    public ThreadUtils() {
    }

    /**
     * The pool size is the larger of this and 5, e.g. 4 CPUs give 5 threads and 8 give 8. Core and
     * maximum sizes are equal, so the pool never grows past that; once 128 tasks wait with every
     * thread busy, further tasks are rejected with RejectedExecutionException.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors(); //获取CPU核心数
    /**
     * 核心线程池大小 (表示线程池中一直保存的线程数量)
     */
    public static final int corePoolSize = RangesKt.coerceAtLeast(cpuCount, 5);
    /**
     * 非核心线程闲置超时时长
     */
    public static final int keepAliveSeconds = 30;
    /**
     * 缓冲队列中最大数量
     */
    public static final int queueCapacity = 128;

    /**
     * 根据CPU数量决定核心数量
     */
    @NotNull
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            corePoolSize,
            corePoolSize,
            keepAliveSeconds,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue(queueCapacity)
    );
    @Nullable
    public static Handler subHandler;

    public final void execute(@Nullable Runnable runnable) {
        executor.execute(runnable);
    }

    @NotNull
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    @NotNull
    public final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Always posts, even on the main thread, so the runnable runs after the current message;
     * runOnUiThread runs inline there instead.
     */
    public static final void runOnMain(Runnable runable) {
        if (runable != null)
            mainHandler.post(runable);
    }

    public final void setMainHandler(@NotNull Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        // Replaces the handler for every later runOnMain, runOnUiThread and
        // runInBackgroundThenMain call.
        mainHandler = handler;
    }

    /**
     * 在主线程中执行指定的Runnable
     * 如果当前在主线程中就直接执行，不发送message
     */
    public final void runOnUiThread(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Thread curThread = Thread.currentThread();
        Looper mainLooper = Looper.getMainLooper();
        if (curThread == mainLooper.getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
    public final void runInBackgroundThenMain(@Nullable Runnable finishCallback){
        // The pool task only posts the callback, so it reaches the main thread after a hop through
        // the pool and its queue.
        executor.execute(()->{
            if (finishCallback != null){
                runOnMain(finishCallback);
            }
        });
    }

    @NotNull
    public final <T> Future<T> submit(@NotNull Callable<T> callable) {
        Intrinsics.checkNotNullParameter(callable, "callable");
        Future<T> tFuture = executor.submit(callable);
        Intrinsics.checkNotNullExpressionValue(tFuture, "mThreadPoolExecutor.submit(callable)");
        return tFuture;
    }

    /**
     * 使用单例的 Handler 去执行任务
     */
    public final void postToSubThread(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // The null check is repeated inside the lock so concurrent first callers start one
        // HandlerThread; later tasks queue on it and run one at a time in post order.
        if (subHandler == null) {
            synchronized (ThreadUtils.class) {
                if (subHandler == null) {
                    HandlerThread h_thread = new HandlerThread("sub_thread");
                    h_thread.start();
                    subHandler = new Handler(h_thread.getLooper());
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Handler handler = subHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
