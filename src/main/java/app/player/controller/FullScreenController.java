/*
 * A controller whose only job is to switch the player in and out of full screen and set the
 * hosting activity's requested orientation to match. The portrait flag picks the orientation used
 * when entering full screen, while leaving full screen always requests portrait.
 */
package app.player.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 仅含全面屏切换功能的简单控制器
 */
public class FullScreenController extends BaseController{

    public boolean portrait;
    public FullScreenController(@NonNull Context context) {
        super(context);
    }

    public FullScreenController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    @Override
    public void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // If the context cannot be resolved to an activity, the toggle does nothing, so neither
        // the orientation nor the full-screen state changes.
        if (activity == null) {
            return;
        }
        if (mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {

            // The orientation is requested before startFullScreen is called. For example, with
            // portrait false the activity is asked for landscape and then the player is enlarged.
            if (portrait){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }


            mControlWrapper.startFullScreen();
        }
    }

}
