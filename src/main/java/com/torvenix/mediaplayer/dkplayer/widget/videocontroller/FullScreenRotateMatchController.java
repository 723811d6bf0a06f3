/*
 * A gesture controller whose full-screen toggle lets the video's size decide the orientation: wide
 * videos go landscape and tall ones stay portrait. Back while in full screen forces portrait and
 * leaves full screen, and otherwise defers to the base class.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * 全屏时按视频宽高决定是否横屏的控制器：横向视频转为横屏，竖向视频保持竖屏
 */
public class FullScreenRotateMatchController extends GestureVideoController {

    public FullScreenRotateMatchController(@NonNull Context context) {
        super(context);
    }

    public FullScreenRotateMatchController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenRotateMatchController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void toggleFullScreen() {
        // Passes the activity so the wrapper can rotate it to match the video's width and height.
        mControlWrapper.toggleFullScreenByVideoSize(mActivity);
    }

    @Override
    public boolean onBackPressed() {
        // Only handles back in full screen, and returns true so the activity stays open.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            if (mActivity != null && !mActivity.isFinishing()) {
                // Sets portrait first so a landscape full screen rotates back; it is skipped when
                // the activity is missing or already finishing.
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mControlWrapper.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }
}
