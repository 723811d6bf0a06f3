/*
 * Draws the layer shown before and while a video starts: the cover picture, a start button, a
 * spinner and the mobile-network warning. The player's controller calls attach once, and then
 * reports each play state to onPlayStateChanged, which decides which of these children to show.
 * The warning's button is the only path back into playback from here. It writes the shared
 * VideoViewManager flag and then asks the attached wrapper to start. Show/hide, player, progress
 * and lock callbacks are ignored, so the view's visibility depends only on play state.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 准备播放界面：封面、播放按钮、加载中和移动网络提示
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * Stays null until attach runs, so the warning button checks it before starting playback.
     */
    private ControlWrapper mControlWrapper;
    private ImageView mThumb;
    private ImageView mStartPlay;
    private ProgressBar mLoading;
    private View mNetWarning;

    public PrepareView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated with attachToRoot true, so the findViewById calls below search
        // this frame's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        mThumb = findViewById(R.id.thumb);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mNetWarning = findViewById(R.id.net_warning_layout);
        // The warning button hides the warning, then sets the play-on-mobile flag on the
        // VideoViewManager singleton. That flag is shared by every player in the process. Only
        // after that does it start, so the start that follows already sees the flag.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            mNetWarning.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            if (mControlWrapper != null) {
                mControlWrapper.start();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Ignored: this layer does not follow the controller's show/hide, only the play state below.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // While preparing, the view is raised above the other components and the start button
            // is swapped for the spinner; the cover keeps its current visibility.
            case VideoView.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            // Once playback is under way or has ended, the whole layer is hidden. STATE_PREPARED
            // is not listed, so it falls to default and the preparing layout stays until playing
            // begins.
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            // Idle restores the full start screen: cover and start button shown, spinner and
            // warning hidden.
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            // A start aborted for mobile data shows only the warning. Unlike the other cases, the
            // whole view is not brought to front; the warning is raised only inside this frame.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(VISIBLE);
                mNetWarning.bringToFront();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
