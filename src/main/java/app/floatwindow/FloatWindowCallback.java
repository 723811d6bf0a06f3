/*
 * LifecycleListener that, when CommonConstants reports the float window enabled, shows a new
 * FloatingWindowManager on each resumed activity and releases it on pause. Its other callbacks do
 * nothing.
 */
package app.floatwindow;

import android.app.Activity;
import android.app.Application;

import app.lifecycle.LifecycleListener;
import app.common.constant.CommonConstants;

public class FloatWindowCallback implements LifecycleListener {
    public FloatingWindowManager floatWindow;



    @Override
    public void onAppCreate(Application app) {

    }

    @Override
    public void onActivityStart(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
        if(CommonConstants.Companion.isFloatWindowEnabled()){
            if (floatWindow != null) {
                floatWindow.release();
                // Nulling after release keeps a later pause or resume from releasing the same
                // window twice.
                floatWindow = null;
            }

        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        if(CommonConstants.Companion.isFloatWindowEnabled()){

            if (floatWindow != null) {
                // Releases any window still held before creating one for this activity, so the
                // listener holds at most one.
                floatWindow.release();
                floatWindow = null;
            }

            floatWindow = new FloatingWindowManager(activity);
            floatWindow.show();
        }
    }

    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void onActivityDestroy(Activity activity) {

    }
}
