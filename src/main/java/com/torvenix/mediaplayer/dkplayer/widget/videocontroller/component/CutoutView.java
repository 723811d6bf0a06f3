/*
 * A black bar that covers the display cutout while the player is in landscape full screen. It
 * keeps the wrapper from attach(). It reacts only to player-state changes and resizes itself to
 * the cutout height. The other component callbacks are left empty.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 全屏横屏时用黑色填充刘海区域
 */
public class CutoutView extends View implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public CutoutView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CutoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Starts hidden, so nothing shows until a full-screen state arrives.
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Hides when there is no wrapper, the device has no cutout, or the player has left full
        // screen.
        if (mControlWrapper == null || !mControlWrapper.hasCutout()
                || playerState != VideoView.PLAYER_FULL_SCREEN) {
            setVisibility(GONE);
            return;
        }
        // Compares the display size rather than the requested orientation. For example, 2400 by
        // 1080 pixels counts as landscape, and 1080 by 2400 hides the bar.
        boolean landscape = getResources().getDisplayMetrics().widthPixels
                > getResources().getDisplayMetrics().heightPixels;
        if (!landscape) {
            setVisibility(GONE);
            return;
        }
        // Width is the cutout height, because in landscape the cutout sits along a short side; the
        // bar spans the full height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mControlWrapper.getCutoutHeight(), FrameLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setVisibility(VISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
