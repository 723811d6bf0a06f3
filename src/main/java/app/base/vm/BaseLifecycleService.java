/*
 * Lets a Service act as a LifecycleOwner by turning service callbacks into LifecycleRegistry
 * events: onCreate gives ON_CREATE, onStart ON_START, onBind ON_RESUME, onUnbind ON_STOP and
 * onDestroy ON_DESTROY. The registry is created in onCreate, so getLifecycle returns null before
 * then. On destruction the subclass's host, if there is one, is notified after the DESTROYED event
 * has been sent.
 */
package app.base.vm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.home.callback.LifecycleHandler;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BaseLifecycleService extends Service implements LifecycleOwner {
    public LifecycleRegistry mLifecycleRegistry;

    @Override
    @org.jetbrains.annotations.NotNull
    public Lifecycle getLifecycle() {
        return this.mLifecycleRegistry;
    }

    @Override
    @Nullable
    @org.jetbrains.annotations.Nullable
    public IBinder onBind(@org.jetbrains.annotations.Nullable Intent intent) {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // No IBinder is returned, so clients that bind get no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mLifecycleRegistry = new LifecycleRegistry(this);
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        LifecycleHandler host = getHost();
        if (host != null) {
            host.onLifecycleChanged(this);
        }
        super.onDestroy();
    }

    @org.jetbrains.annotations.Nullable
    public abstract BaseServiceHost getHost();

    @Override
    public void onStart(@org.jetbrains.annotations.Nullable Intent intent, int startId) {
        // The platform's default onStartCommand calls onStart, so each start request sends
        // ON_START.
        super.onStart(intent, startId);
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public boolean onUnbind(@org.jetbrains.annotations.Nullable Intent intent) {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }
}
