package braroria.player;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a piece of work on a background thread and reports its result or error on the main thread.
 */
public final class AsyncRunner {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncRunner() {
    }

    public static <T> void execute(final AsyncCallback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                final T result = callback.doInBackground();
                MAIN.post(() -> callback.onResult(result));
            } catch (final Throwable e) {
                MAIN.post(() -> callback.onError(e));
            }
        });
    }

    public interface AsyncCallback<T> {
        T doInBackground();

        void onResult(T result);

        void onError(Throwable e);
    }
}
