/*
 * Adds a one-shot override to the library VideoView's mobile-network warning. A user tap sets
 * clickToPlay, and the next warning check returns false and clears the flag, so only that one
 * playback skips the prompt.
 */
package com.torvenix.mediaplayer.dkplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 应用内统一使用的播放器
 */
public class BmVideoView extends VideoView {

    /**
     * 用户主动点击播放时置为 true：本次播放不再弹出移动网络提示
     */
    public static boolean clickToPlay;

    public BmVideoView(@NonNull Context context) {
        super(context);
    }

    public BmVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BmVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean showNetWarning() {
        // The flag is static, so the next warning check from any player instance consumes it,
        // whichever one was tapped.
        if (clickToPlay) {
            clickToPlay = false;
            return false;
        }
        return super.showNetWarning();
    }
}
