/*
 * Lifecycle hooks a task owner implements: prepare, start, stop, reset, release.
 */
package app.login.ui;

public interface TaskCallback {
    void prepare() ;
    void start() ;
    void stop() ;
    void reset() ;
    void release() ;
}
