/*
 * Reports an asynchronous outcome: a typed value on success, or only a message string on failure.
 */
package app.callback;

public interface Callback<T> {
    void onSuccess(T t);
    void onError(String errorMessage);
}
