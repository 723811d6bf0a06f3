package app.ui.callback;

/**
 * The answer of one request: onSuccess with the parsed body, or onFailure with a message.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
