package app.base.vm;

import android.app.Application;
import android.content.Context;

import e.w.MultiDexApplication;

/**
 * Holds process-wide static state. baseApplication is set only through Companion, never by this
 * class.
 */
public class BaseApplication extends MultiDexApplication {

    public static Application baseApplication;

    @s.d.a.NotNull
    public static final Companion companion = new Companion();
    /**
     * Starts at 1. Both setters write this one static field, so their changes are shared.
     */
    public static int state = 1;

    public static final int getState() {
        return state;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // onTerminate runs only in emulated environments, so this cleanup should not be relied on
        // for devices.
        h.c.a.a.e.a.f().a();
    }

    public static final void setState(int i2) {
        BaseApplication.state = i2;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void setBaseApplication(@s.d.a.NotNull Application application) {
            BaseApplication.baseApplication = application;
        }

        @s.d.a.NotNull
        public final Application getBaseApplication() {
            return BaseApplication.baseApplication;
        }

        public final int getState() {
            return BaseApplication.state;
        }

        @s.d.a.NotNull
        public final Context getAppContext() {
            // Returns the stored application, so it is valid only after setBaseApplication has
            // run.
            return getBaseApplication();
        }

        public final void setState(int i2) {
            BaseApplication.state = i2;
        }
    }
}
