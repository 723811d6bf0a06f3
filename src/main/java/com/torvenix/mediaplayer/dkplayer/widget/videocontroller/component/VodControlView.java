/*
 * Drives the bottom bar of on-demand playback. The bar holds a play/pause button, a seek bar,
 * current and total time, and a full-screen button; a thin progress bar takes its place while the
 * controls are hidden. The controller attaches a ControlWrapper and then feeds in play states,
 * player states, lock changes and periodic setProgress calls. Taps and drags go back out through
 * the same wrapper: togglePlay, toggleFullScreenByVideoSize, and seekTo. A drag pauses both the
 * progress updates and the fade-out. mIsDragging keeps setProgress from moving the seek bar under
 * the finger until the drag ends.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播底部控制栏：播放/暂停、进度、时间和全屏按钮；控制栏隐藏时底部显示细进度条
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Protected so subclasses can reach the wrapper; null until attach, so every use is guarded.
     */
    protected ControlWrapper mControlWrapper;
    private LinearLayout mBottomContainer;
    private ImageView mPlayButton;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private SeekBar mSeekBar;
    private ImageView mFullScreen;
    private ProgressBar mBottomProgress;
    /**
     * True from the first touch of the seek bar until release; while it is set, setProgress
     * changes nothing.
     */
    private boolean mIsDragging;

    public VodControlView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Hidden until the first STATE_PLAYING makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPlayButton = findViewById(R.id.iv_play);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mSeekBar = findViewById(R.id.seekBar);
        mFullScreen = findViewById(R.id.fullscreen);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mSeekBar.setOnSeekBarChangeListener(this);
        mPlayButton.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
        // The activity found from the context is passed to the wrapper so it can change
        // orientation based on the video's size.
        mFullScreen.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper != null) mControlWrapper.toggleFullScreenByVideoSize(activity);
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
     * Exactly one of the full bar and the thin progress line is visible at a time. The same
     * animation is played on the bar for both showing and hiding.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            mBottomContainer.setVisibility(VISIBLE);
            if (anim != null) mBottomContainer.startAnimation(anim);
            mBottomProgress.setVisibility(GONE);
        } else {
            mBottomContainer.setVisibility(GONE);
            if (anim != null) mBottomContainer.startAnimation(anim);
            mBottomProgress.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle and completion clear both bars' progress and buffer marks, so the next video
            // starts from an empty bar.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            // Playing shows this view. The thin line is shown only if the controller is hidden.
            // The wrapper is then asked to start the progress updates that drive setProgress.
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                setVisibility(VISIBLE);
                if (mControlWrapper != null) {
                    mBottomProgress.setVisibility(mControlWrapper.isShowing() ? GONE : VISIBLE);
                    mControlWrapper.startProgress();
                }
                break;
            // Pausing only deselects the button; visibility and progress updates are left as they
            // are.
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering the button follows whether the player still reports playing.
                if (mControlWrapper != null) mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The full-screen icon is selected only in PLAYER_FULL_SCREEN; every other player state
        // deselects it.
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) return;
        // A duration of 0 or less disables seeking and leaves the bar's progress where it was;
        // buffer and time text are still updated.
        if (duration > 0) {
            mSeekBar.setEnabled(true);
            // Computed in double so position times max cannot overflow int. For example, position
            // 30000 of duration 120000 with max 1000 gives 0.25 × 1000 = 250.
            int pos = (int) (position * 1.0 / duration * mSeekBar.getMax());
            mSeekBar.setProgress(pos);
            mBottomProgress.setProgress(pos);
        } else {
            mSeekBar.setEnabled(false);
        }
        if (mControlWrapper != null) {
            int percent = mControlWrapper.getBufferedPercentage();
            // A buffer of 95% or more counts as full. Below that it is scaled in integer maths:
            // 50% with max 1000 gives 500, and 96% gives 1000.
            int secondary = percent >= 95 ? mSeekBar.getMax() : percent * mSeekBar.getMax() / 100;
            mSeekBar.setSecondaryProgress(secondary);
            mBottomProgress.setSecondaryProgress(secondary);
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and shows the thin line; unlocking shows the bar again. Both
        // happen without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text; the actual seek waits for release in
        // onStopTrackingTouch.
        if (!fromUser || mControlWrapper == null) return;
        // Multiplying before dividing keeps precision: duration 120000, progress 250, max 1000
        // gives 30000.
        long newPosition = mControlWrapper.getDuration() * progress / mSeekBar.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates and the auto fade-out are stopped so the bar neither jumps nor
        // disappears during the drag.
        mIsDragging = true;
        if (mControlWrapper != null) {
            mControlWrapper.stopProgress();
            mControlWrapper.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the released position, then restarts progress and fade-out. mIsDragging is
        // cleared after this block, even when no wrapper is attached.
        if (mControlWrapper != null) {
            long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / mSeekBar.getMax();
            mControlWrapper.seekTo(newPosition);
            mControlWrapper.startProgress();
            mControlWrapper.startFadeOut();
        }
        mIsDragging = false;
    }
}
