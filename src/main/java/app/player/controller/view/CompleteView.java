/*
 * An overlay shown when playback completes, offering a replay button and, in full screen, a button
 * that leaves full screen and returns the activity to portrait. attach stores the ControlWrapper
 * that both click handlers and both state callbacks use, so attach must run before any click or
 * state change reaches this view. onPlayStateChanged shows the overlay only for the completed
 * state. onPlayerStateChanged toggles the exit button and shifts it clear of a display cutout in
 * landscape.
 */
package app.player.controller.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torvenix.mediaplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放结束的时候显示
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    /**
     * Set only by attach. The click listeners and state callbacks dereference it without a null
     * check.
     */
    public ControlWrapper controlWrapper;
    public ImageView stopFullscreenButton;

    public CompleteView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Kept hidden from construction until a completed play state arrives.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.replay(true);
            }
        });

        stopFullscreenButton = findViewById(R.id.stop_fullscreen);
        stopFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper.isFullScreen()) { // 只有在全屏模式下才退出全屏
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    // Skipped when no activity is found or it is finishing. The orientation is
                    // requested before stopFullScreen is called.
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controlWrapper.stopFullScreen();
                    }
                }
            }
        });

        //拦截触摸事件
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // The exit button's visibility is recomputed from the wrapper on completion, because
            // the player state may have changed while the overlay was hidden.
            stopFullscreenButton.setVisibility(controlWrapper.isFullScreen() ? View.VISIBLE : View.GONE);
            // bringToFront places the overlay above its sibling components in the parent, so it
            // covers the finished video.
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player states other than normal and full screen, such as tiny screen, leave the button's
        // visibility as it was.
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                stopFullscreenButton.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                stopFullscreenButton.setVisibility(VISIBLE);
                break;
        }
        // 适配刘海屏
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Only landscape shifts the button. For a cutout height of 80 px the left margin becomes
        // 80, so the button clears a cutout on the left edge. Portrait and reverse landscape reset
        // the margins to zero, and any other orientation value leaves them unchanged.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            FrameLayout.LayoutParams lp = (LayoutParams) stopFullscreenButton.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * Progress and lock changes do not affect this overlay.
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
