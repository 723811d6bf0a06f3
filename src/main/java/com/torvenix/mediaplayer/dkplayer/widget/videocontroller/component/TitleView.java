/*
 * Shows the top bar, with a back button and the video title, while the player is in full screen.
 * Starting hidden, it becomes visible through three callbacks from the attached ControlWrapper:
 * the controller showing or hiding, the player entering full screen, and the screen being
 * unlocked. Any non-full-screen player state, a lock, or a play state with nothing playing hides
 * it. Every visibility decision reads the wrapper's isFullScreen, isShowing or isLocked, so attach
 * must run before they can show the bar.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 全屏时顶部的标题栏：返回按钮和视频标题
 */
public class TitleView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private TextView mTitle;

    public TitleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Hidden from the start, so it never appears in the normal (non-full-screen) layout until
        // a full-screen callback shows it.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view, this, true);
        mTitle = findViewById(R.id.title);
        // The back button acts only in full screen with a live host activity. It first forces
        // portrait orientation, then leaves full screen. Outside full screen the click does
        // nothing.
        findViewById(R.id.back).setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper != null && mControlWrapper.isFullScreen()
                    && activity != null && !activity.isFinishing()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mControlWrapper.stopFullScreen();
            }
        });
    }

    /**
     * mTitle is bound in initView, so the title can be set any time after construction, even
     * before attach.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // 只在全屏时显示
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) return;
        // Comparing with the current visibility first means the animation starts only on a real
        // change, not on repeated show or hide calls.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) startAnimation(anim);
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States where nothing is playing hide the bar. Playing, paused and buffering fall to
        // default, so the bar keeps whatever visibility it had.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // On entering full screen, the bar appears only if the controller is currently showing and
        // the screen is not locked. Every other player state hides it.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            if (mControlWrapper != null && mControlWrapper.isShowing() && !mControlWrapper.isLocked()) {
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The title bar shows no progress.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking in full screen shows the bar even if the controller is hidden, because
        // isShowing is not checked here.
        if (isLocked) {
            setVisibility(GONE);
        } else if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            setVisibility(VISIBLE);
        }
    }
}
