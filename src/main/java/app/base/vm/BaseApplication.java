/*
 * Publishes the running application through static accessors and sets up process-wide services.
 * onCreate stores this instance through the Companion before it registers the load-page callbacks.
 * All the static getters and Companion getters read that same field, so each returns null until
 * onCreate has run. state is a plain static int that starts at 1, and both the class and the
 * Companion read and write it without synchronization.
 */
package app.base.vm;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.util.LoadViewHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Holds process-wide static state. onCreate stores the running application in baseApplication.
 */
public class BaseApplication extends MultiDexApplication {

    public static Application baseApplication;

    @NotNull
    public static final Companion companion = new Companion();
    public static int state = 1;

    public static final int getState() {
        return state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        companion.setBaseApplication(this);
        // The loading, empty, error, no-network and timeout pages every screen's LoadSir shows
        LoadViewHelper.INSTANCE.registerCallbacks();
    }

    public static Application getApplication() {
        return baseApplication;
    }

    public static Application getBaseApplication() {
        return baseApplication;
    }

    public static Context getContext() {
        return baseApplication;
    }

    public static Context getAppContext() {
        return baseApplication;
    }

    public static Application getInstance() {
        return baseApplication;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the ARouter instance; Android calls onTerminate only in emulated process
        // environments, not on production devices.
        ARouter.getInstance().destroy();
    }

    public static final void setState(int state) {
        BaseApplication.state = state;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void setBaseApplication(@NotNull Application application) {
            BaseApplication.baseApplication = application;
        }

        /**
         * Returns null if called before BaseApplication.onCreate has set the field.
         */
        @NotNull
        public final Application getBaseApplication() {
            return BaseApplication.baseApplication;
        }

        public final int getState() {
            return BaseApplication.state;
        }

        @NotNull
        public final Context getContext() {
            return getBaseApplication();
        }

        @NotNull
        public final Context getAppContext() {
            return getBaseApplication();
        }

        public final void setState(int state) {
            BaseApplication.state = state;
        }
    }
}
