package app.lifecycle;

import android.app.Activity;
import android.app.Application;

/** Receives the app's and its activities' lifecycle events (see app.floatwindow.AppLifecycleMonitor). */
public interface LifecycleListener {
    void onAppCreate(Application app);

    void onActivityStart(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);
}
