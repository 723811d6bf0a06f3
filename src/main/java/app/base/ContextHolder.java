/*
 * Holds one static Application. getApplication fills it through reflection on
 * ActivityThread.currentApplication when init has not set it, and getAppContext returns that same
 * object.
 */
package app.base;

import android.app.Application;
import android.content.Context;

/**
 * 进程内的 Application 引用. 未显式 init 时取当前进程的 Application.
 */
public final class ContextHolder {

    private static Application application;

    private ContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            // If reflection throws, the error is printed and null is returned, and the next call
            // tries again.
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }

    public static Context getAppContext() {
        return getApplication();
    }
}
