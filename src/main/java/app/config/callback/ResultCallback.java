package app.config.callback;

/** Hands one result of type T back to the caller (a chosen popup item, a loaded value, ...). */
public interface ResultCallback<T> {
    void onResult(T result);
}
