/*
 * Callback that receives a single URL string as a result.
 */
package app.relay;

public interface ResultCallback {
    void onResult(String url);
}
